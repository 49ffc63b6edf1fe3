/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package app.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner: the given width, about a tenth of it high (50 to 90 dp). */
    public static AdSize getAdaptiveSize(Context context, int widthDp) {
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp / 10)));
    }
}
