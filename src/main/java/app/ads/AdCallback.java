package app.ads;

/**
 * Every callback is empty by default, so subclasses override only the events they need.
 */
public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(AdError2 fsObject) {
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
