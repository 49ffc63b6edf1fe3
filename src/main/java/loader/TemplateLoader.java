/*
 * Decodes a list of photo Uris on a new worker thread and hands the bitmaps to a listener on the
 * main thread. onLoadStarted runs at once on the caller's thread. After it, exactly one of
 * onLoaded or onLoadFailed follows through a main-looper Handler.
 */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BitmapLoader;

/**
 * Decodes the chosen photos on a worker thread, each to at most maxEdge on its longer side, and
 * reports the result on the main thread. Photos that cannot be read are left out.
 */
public class TemplateLoader {

    public interface LoadListener {
        void onLoadStarted();

        void onLoaded(List<Bitmap> bitmaps);

        void onLoadFailed();
    }

    public static void load(Context context, final List<Uri> uris, final int maxEdge, final LoadListener listener) {
        // The worker holds the application context rather than the one passed in.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onLoadStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    // uris is read on the worker thread, so the caller should not change the list
                    // until a callback arrives.
                    for (Uri uri : uris) {
                        Bitmap bitmap = BitmapLoader.decodeUri(appContext, uri, maxEdge);
                        // Skipped photos shorten the list, so a position in bitmaps need not match
                        // the same position in uris.
                        if (bitmap != null) bitmaps.add(bitmap);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoaded(bitmaps);
                        }
                    });
                } catch (Throwable e) {
                    // Any Throwable, including an OutOfMemoryError while decoding, drops the
                    // bitmaps decoded so far and reports failure instead.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadFailed();
                        }
                    });
                }
            }
        }, "TemplateLoader").start();
    }
}
