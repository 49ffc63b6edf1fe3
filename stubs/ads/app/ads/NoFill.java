/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package app.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports every ad load as "no fill" on the main thread, as the ad SDK reports a failed load. */
public final class NoFill {
    public static final int CODE = 3;
    public static final String MESSAGE = "No fill.";

    private NoFill() {}

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
