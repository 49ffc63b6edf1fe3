/*
 * Decodes an image from a Uri in two passes. The first pass reads only the dimensions and picks a
 * power-of-two sample size. The second decodes at that reduced size and then scales exactly down
 * to the limit. A fresh stream is opened for each pass because the bounds pass consumes the first
 * one. Any exception in the process yields null. A separate routine centre-crops a bitmap to a
 * target size on a canvas, and the short wrappers delegate with the same arguments.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes images from a Uri within a size limit, and scales bitmaps to a fixed size.
 */
public class BitmapLoader {

    /**
     * Decodes the image so that its longer side is at most maxSize; null if it cannot be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxSize) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // If the content is unreadable or not an image, the bounds stay non-positive and the
            // method returns null here.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // The sampled decode can still exceed the limit, as the 2000 px in the example does.
            // It is scaled by maxSize/longer: 2000x1500 with s = 0.512 becomes 1024x768. The
            // Math.max(1, …) calls stop a very thin side from rounding to 0.
            if (longer > maxSize) {
                float s = maxSize / (float) longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)),
                        Math.max(1, Math.round(bitmap.getHeight() * s)), true);
                // createScaledBitmap can return the same object, so the intermediate is recycled
                // only when a new bitmap came back.
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadFromUri(Context context, Uri uri, int maxSize) {
        return decodeUri(context, uri, maxSize);
    }

    public static Bitmap load(Context context, Uri uri, int maxSize) {
        return decodeUri(context, uri, maxSize);
    }

    /**
     * Scales the centre of the bitmap to fill width x height (a centre crop); null for no bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        // Taking the larger ratio makes the image cover both target dimensions, and the overflow
        // is cut off by the centred offset. Example: 200x100 into 100x100 gives s = max(0.5, 1) =
        // 1 and an x offset of (100−200)/2 = −50, which keeps the middle 100 columns.
        float s = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // getConfig can return null, in which case the output falls back to ARGB_8888.
        Bitmap out = Bitmap.createBitmap(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((width - bitmap.getWidth() * s) / 2f, (height - bitmap.getHeight() * s) / 2f);
        canvas.drawBitmap(bitmap, m, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }
}
