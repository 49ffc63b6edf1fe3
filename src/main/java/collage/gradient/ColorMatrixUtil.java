/*
 * Builds a color matrix that rotates hue by an angle in degrees and can wrap it in a color filter.
 * createHueFilter starts from an identity matrix and passes it to applyHueRotation, which
 * post-concatenates the rotation onto whatever matrix it is given.
 */
package collage.gradient;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds hue rotation color filters.
 */
public abstract class ColorMatrixUtil {

    public static ColorFilter createHueFilter(float angle) {
        final ColorMatrix cm = new ColorMatrix();
        applyHueRotation(cm, angle);
        return new ColorMatrixColorFilter(cm);
    }

    public static void applyHueRotation(ColorMatrix cm, final float angle) {

        // The angle is clamped to -180..180 and then turned into radians, so 270 becomes 180 (pi)
        // and -45 becomes -pi/4.
        float radians = clamp(angle, 180f) / 180f * (float) Math.PI;

        // A zero angle leaves cm untouched.
        if (radians != 0) {
            final float cosVal = (float) Math.cos(radians);
            final float sinVal = (float) Math.sin(radians);
            final float lumR = 0.213f;
            final float lumG = 0.715f;
            final float lumB = 0.072f;

            // The three weights sum to 1, so in each color row the cos and sin terms cancel when
            // the row is summed, and every color row sums to 1; a gray pixel therefore stays gray.
            // The alpha row passes alpha through and all offsets are zero.
            float[] mat = new float[] {
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR),lumG + cosVal * (-lumG) + sinVal * (-lumG),lumB + cosVal * (-lumB) + sinVal * (1 - lumB),0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (0.143f),lumG + cosVal * (1 - lumG) + sinVal * (0.140f),lumB + cosVal * (-lumB) + sinVal * (-0.283f),0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)),lumG + cosVal * (-lumG) + sinVal * (lumG),lumB + cosVal * (1 - lumB) + sinVal * (lumB),0, 0,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f };
            // postConcat applies the rotation after any transform already in cm.
            cm.postConcat(new ColorMatrix(mat));
        }
    }

    /**
     * Limits value to [-threshold, threshold], for example clamp(200, 180) gives 180; a negative
     * threshold would invert the bounds.
     */
    protected static float clamp(float value, float threshold) {
        return Math.min(threshold, Math.max(-threshold, value));
    }

}
