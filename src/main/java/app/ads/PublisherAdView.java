package app.ads;

import android.content.Context;

/**
 * Builds the base view with the context and 0. The null check on the context runs only after
 * super() returns.
 */
public final class PublisherAdView extends AdLifecycle {
    public PublisherAdView(Context context) {
        super(context, 0);
        common.Checks.checkNotNull(context, "Context cannot be null");
    }

    public final VideoControls getVideoController() {
        // The delegate supplies the video controller.
        return delegate.getVideoController();
    }
}
