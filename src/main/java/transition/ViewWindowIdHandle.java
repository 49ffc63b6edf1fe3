/*
 * Holds the WindowId that a view reports when the handle is made. It is null if the view is not
 * attached to a window at that time.
 */
package transition;

import android.view.View;
import android.view.WindowId;

/**
 * A view's WindowId.
 */
class ViewWindowIdHandle implements WindowIdHandle {

	final WindowId windowId;

	ViewWindowIdHandle(View view) {
		windowId = view.getWindowId();
	}
}
