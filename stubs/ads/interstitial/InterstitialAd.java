/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package interstitial;

import android.app.Activity;

import ads.FullScreenContentCallback;
import ads.LoadAdError;
import app.ads.AdRequest;
import app.ads.NoFill;

public abstract class InterstitialAd {
    /**
     * No interstitial is fetched, unlike the real SDK, so onAdLoaded never runs.
     */
    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        NoFill.post(() -> callback.onAdFailedToLoad(new LoadAdError(NoFill.CODE, NoFill.MESSAGE, "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
