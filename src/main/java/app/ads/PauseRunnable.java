/*
 * Runnable that pauses an ad view's delegate. An IllegalStateException is reported through the
 * view's context under the pause tag and is not rethrown.
 */
package app.ads;

import ads.core.ErrorReporter;

public final class PauseRunnable implements Runnable {
    public final BaseAdView adView;

    public PauseRunnable(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    public final void run() {
        BaseAdView baseAdView = this.adView;
        try {
            baseAdView.delegate.pause();
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(baseAdView.getContext()).report(e, "BaseAdView.pause");
        }
    }
}
