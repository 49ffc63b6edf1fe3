package app.ads;

import ads.core.ErrorReporter;

/**
 * Destroys the ad view's delegate when run, usually posted to another thread.
 */
public final class DestroyRunnable implements Runnable {
    public final AdLifecycle adView;

    public DestroyRunnable(AdLifecycle baseAdView) {
        this.adView = baseAdView;
    }

    public final void run() {
        AdLifecycle baseAdView = this.adView;
        try {
            baseAdView.delegate.destroy();
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(baseAdView.getContext()).report(e, "BaseAdView.destroy");
        }
    }
}
