/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
