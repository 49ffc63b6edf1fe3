/*
 * Runnable that keeps a view and a request from construction, then loads an ad by passing the
 * request's wrapped RequestData to the view's delegate.
 */
package app.ads;

import ads.core.ErrorReporter;

public final class LoadAdRunnable implements Runnable {
    public final BaseAdView adView;
    public final AdRequest request;

    public LoadAdRunnable(BaseAdView baseAdView, AdRequest adRequest) {
        this.adView = baseAdView;
        this.request = adRequest;
    }

    public final void run() {
        BaseAdView baseAdView = this.adView;
        AdRequest adRequest = this.request;
        try {
            // An IllegalStateException is reported under the view's context and swallowed, so run
            // never throws it.
            baseAdView.delegate.loadAd(adRequest.request);
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(baseAdView.getContext()).report(e, "BaseAdView.loadAd");
        }
    }
}
