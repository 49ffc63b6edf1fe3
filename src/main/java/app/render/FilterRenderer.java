/*
 * Builds a ColorMatrix for the chosen FilterType and draws the source once through it into a new
 * ARGB_8888 bitmap of the same size. The callback runs synchronously on the calling thread.
 * NOFILTER, and any type without a case, falls to the identity matrix, which produces a plain
 * copy.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.callback.BitmapCallback;
import app.effect.FilterType;

/**
 * Applies a colour filter to a bitmap on the CPU and hands the new bitmap to the callback before
 * returning; the source is left as it is.
 */
public class FilterRenderer {

    public static void applyFilter(Context context, Bitmap source, FilterType type, BitmapCallback callback) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrixFor(type)));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        callback.onBitmapLoaded(result);
    }

    /**
     * In the literal matrices, the fifth column adds an offset in 0..255 units after the channels
     * are multiplied, and the result is clamped. Example for FADE: 0 becomes 40, 200 becomes
     * 0.8·200 + 40 = 200, and 255 becomes 244, so contrast drops and blacks lift. INVERT maps c to
     * 255 − c, so 30 becomes 225. Every alpha row leaves alpha unchanged.
     */
    static ColorMatrix matrixFor(FilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case GRAY:
                m.setSaturation(0);
                break;
            case SEPIA:
                m.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1.07f, 0.74f, 0.43f, 1f);
                // postConcat applies the tint after desaturation, so a grey value g becomes
                // (1.07g, 0.74g, 0.43g). Grey 200 becomes 214, 148, 86, a brown tone, and red
                // clamps at 255 once g passes about 238.
                m.postConcat(tint);
                break;
            case INVERT:
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case WARM:
                m.setScale(1.15f, 1.0f, 0.85f, 1f);
                break;
            case COOL:
                m.setScale(0.85f, 1.0f, 1.15f, 1f);
                break;
            case VIVID:
                m.setSaturation(1.6f);
                break;
            case FADE:
                m.set(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0});
                break;
            case BRIGHT:
                m.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case DARK:
                m.setScale(0.7f, 0.7f, 0.7f, 1f);
                break;
            default:
                break;
        }
        return m;
    }
}
