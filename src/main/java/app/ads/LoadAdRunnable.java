package app.ads;

import ads.core.ErrorReporter;

/**
 * Loads an ad with the request's wrapped RequestData.
 */
public final class LoadAdRunnable implements Runnable {
    public final AdLifecycle adView;
    public final AdRequest request;

    public LoadAdRunnable(AdLifecycle baseAdView, AdRequest adRequest) {
        this.adView = baseAdView;
        this.request = adRequest;
    }

    public final void run() {
        AdLifecycle baseAdView = this.adView;
        AdRequest adRequest = this.request;
        try {
            baseAdView.delegate.loadAd(adRequest.request);
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(baseAdView.getContext()).report(e, "BaseAdView.loadAd");
        }
    }
}
