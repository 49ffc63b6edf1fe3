package blur;

import android.graphics.Bitmap;

/**
 * Box blur run three times, close to a Gaussian of the given radius.
 */
public class BlurUtil {

    /**
     * Blurs into the given bitmap when reuse is set and it is mutable, else into a copy. A radius
     * below 1 gives the bitmap back unchanged.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean reuse) {
        if (source == null || radius < 1) return source;
        // copy yields a mutable ARGB_8888 bitmap, because setPixels below needs a mutable one.
        Bitmap bitmap = reuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows into tmp, then columns back into pixels, so the final result always
        // ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // One pass along rows (horizontal) or columns, averaging each channel over 2 * radius + 1
    // pixels, edges clamped.
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            // The window starts on pixel 0 of the line. Positions before the edge repeat the first
            // pixel, so pixel 0 counts radius + 1 times.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), len - 1) * step];
                // >>> keeps alpha in 0..255 instead of sign-extending.
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                // Pixel i is written from window i - radius..i + radius. Then one pixel leaves at
                // the back and one enters at the front, both clamped to the line. For radius 1,
                // div is 3 and pixel 0 averages p0, p0 and p1.
                out[start + i * step] = (int) (a / div) << 24 | (int) (r / div) << 16 | (int) (g / div) << 8 | (int) (b / div);
                int pOut = in[start + Math.max(i - radius, 0) * step];
                int pIn = in[start + Math.min(i + radius + 1, len - 1) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }
}
