/*
 * Every asset loader funnels into decodeAsset, which opens the path through the Resources'
 * AssetManager. It returns null for a null argument, a file that cannot be opened, or any
 * exception. decodeResource guards only against null Resources and leaves a bad id to
 * BitmapFactory.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes bitmaps from the app's assets and resources; null when the file is missing.
 */
public class AssetBitmapUtil {

    public static Bitmap decodeResource(Resources res, int resId) {
        if (res == null) return null;
        return BitmapFactory.decodeResource(res, resId);
    }

    public static Bitmap decodeAsset(Resources res, String path) {
        if (res == null || path == null) return null;
        try (InputStream in = res.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Despite its name, this reads from assets, like the two wrappers below.
     */
    public static Bitmap loadFromResources(Resources res, String path) {
        return decodeAsset(res, path);
    }

    public static Bitmap loadAssetBitmap(Resources res, String path) {
        return decodeAsset(res, path);
    }

    public static Bitmap loadFromAssets(Context context, String path) {
        return decodeAsset(context.getResources(), path);
    }

    /** Scales to the given width, keeping the aspect ratio. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0) return bitmap;
        // The height follows the width ratio: 400x300 scaled to width 200 gives 300·200/400 = 150.
        // A null bitmap or non-positive width returns the input unchanged.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
