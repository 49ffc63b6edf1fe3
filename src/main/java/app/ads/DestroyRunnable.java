/*
 * Runnable that destroys an ad view's delegate. An IllegalStateException is reported through the
 * view's context under the destroy tag and is not rethrown.
 */
package app.ads;

import ads.core.ErrorReporter;

public final class DestroyRunnable implements Runnable {
    public final BaseAdView adView;

    public DestroyRunnable(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    public final void run() {
        BaseAdView baseAdView = this.adView;
        try {
            baseAdView.delegate.destroy();
        } catch (IllegalStateException e) {
            ErrorReporter.forContext(baseAdView.getContext()).report(e, "BaseAdView.destroy");
        }
    }
}
