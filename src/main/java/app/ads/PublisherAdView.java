/*
 * Ad view built from a context with a zero second argument, exposing the delegate's video
 * controller.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context, 0);
        // This check runs only after the superclass constructor has already received the context.
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final VideoController getVideoController() {
        return delegate.getVideoController();
    }
}
