/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package appopen;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenContentCallback;
import ads.LoadAdError;
import app.ads.AdRequest;
import app.ads.NoFill;

public abstract class AppOpenAd {
    /**
     * Nothing is fetched, unlike the real SDK, so onAdLoaded never runs.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback callback) {
        NoFill.post(() -> callback.onAdFailedToLoad(new LoadAdError(NoFill.CODE, NoFill.MESSAGE, "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public void onAdLoaded(Object ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
