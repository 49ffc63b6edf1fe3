/*
 * Blurs a bitmap with a separable box filter. blur copies it to a mutable ARGB_8888 bitmap, reads
 * its pixels into one array, and runs boxBlur over the rows and then the columns before writing
 * the array back. Each output channel is the integer mean of the pixels within radius of it along
 * the line.
 */
package w3;

import android.graphics.Bitmap;

public class BlurUtils {

    /** A mutable copy blurred with a box of the given radius, once across and once down. */
    public static Bitmap blur(Bitmap source, int radius) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth(), h = result.getHeight();
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        // The row pass has h lines of w pixels, with neighbours 1 apart and each line starting w
        // further on. The column pass swaps these, so column x starts at index x and its
        // neighbours are w apart.
        boxBlur(pixels, w, h, radius, 1, w);
        boxBlur(pixels, h, w, radius, w, 1);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Blurs every line of `length` pixels (step `step`); lines start `lineStep` apart. */
    private static void boxBlur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        // Each line is copied first, so the averages read unblurred values and not ones already
        // written in this pass.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends, so edge pixels average fewer neighbours: with
                // radius 1 on a line of 5, i=0 averages pixels 0–1 (n=2) and i=2 averages pixels
                // 1–3 (n=3). Radius 0 leaves pixels unchanged. A negative radius leaves the window
                // empty and n at 0, so the division throws.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0–255. A signed shift would turn alpha 255
                    // into a negative number.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
