/*
 * Holds the ViewOverlay that a view returns, fetched once when the handle is made.
 */
package transition;

import android.view.View;
import android.view.ViewOverlay;

/**
 * A view's own ViewOverlay.
 */
class ViewOverlayHandle implements OverlayHandle {

	final ViewOverlay overlay;

	ViewOverlayHandle(View view) {
		overlay = view.getOverlay();
	}
}
