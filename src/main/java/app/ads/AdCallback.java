/*
 * Base callback whose ad event hooks all do nothing by default, so a subclass overrides only the
 * events it needs.
 */
package app.ads;

import ads.LoadAdError;

public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
