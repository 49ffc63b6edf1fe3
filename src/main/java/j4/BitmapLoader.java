/*
 * Both loaders decode twice. A bounds-only pass reads the source size, sampleSize picks a
 * power-of-two step from it, and a second pass decodes the pixels at that step.
 */
package j4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes assets and resources, subsampled by powers of two to fit a {maxWidth, maxHeight} box. */
public class BitmapLoader {

    public static Bitmap loadFromAsset(Context context, int[] maxSize, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, maxSize);
            options.inJustDecodeBounds = false;
            in = context.getAssets().open(path);
            // The bounds pass has already consumed the first stream, so the asset is opened again.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // Asset read failures surface as an unchecked exception, so callers never get null for
            // a missing asset.
            throw new RuntimeException(e);
        }
    }

    public static Bitmap loadFromResource(Context context, int[] maxSize, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int[] maxSize) {
        int sample = 1;
        // Halves only while both halved sides stay at or above their limits. Example: 4000x3000
        // into {1000, 1000} passes at sample 2 (2000x1500). At sample 4 it would be 1000x750, and
        // 750 is below the limit, so the result is 2.
        while (options.outWidth / (sample * 2) >= maxSize[0] && options.outHeight / (sample * 2) >= maxSize[1]) {
            sample *= 2;
        }
        return sample;
    }
}
