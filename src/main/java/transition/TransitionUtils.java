/*
 * Static helpers forward view operations for transitions to one ViewTransitionOps instance, chosen
 * once by Android version in the static initializer. These cover transition alpha, transition
 * visibility, matrix conversion and layout bounds. Two Property objects let animators drive
 * transition alpha and clip bounds. The overlay and window-id helpers instead wrap the view in a
 * new handle object.
 */
package transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

abstract class TransitionUtils {

	/**
	 * Assigned only in the static block below, which runs when the class is initialised, before
	 * any helper can be called.
	 */
	private static ViewTransitionOps transitionImpl;

	/**
	 * Animator property whose get and set both go through transitionImpl rather than the view's
	 * normal alpha.
	 */
	static final Property translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
		@Override
		public Float get(View view) {
			return getTransitionAlpha(view);
		}
		@Override
		public void set(View view, Float alpha) {
			setTransitionAlpha(view, alpha);
		}
	};

	/**
	 * Lets an animator read and write a view's clip bounds through ViewCompat.
	 */
	static final Property clipBoundsProperty = new Property<View, Rect>(Rect.class, "clipBounds") {
		@Override
		public Rect get(View view) {
			return ViewCompat.getClipBounds(view);
		}
		@Override
		public void set(View view, Rect clipBounds) {
			ViewCompat.setClipBounds(view, clipBounds);
		}
	};

	static void setTransitionAlpha(View view, float alpha) {
		transitionImpl.setTransitionAlpha(view, alpha);
	}

	static float getTransitionAlpha(View view) {
		return transitionImpl.getTransitionAlpha(view);
	}

	static void clearNonTransitionAlpha(View view) {
		transitionImpl.clearNonTransitionAlpha(view);
	}

	static void saveNonTransitionAlpha(View view) {
		transitionImpl.saveNonTransitionAlpha(view);
	}

	static void setTransitionVisibility(View view, int visibility) {
		transitionImpl.setTransitionVisibility(view, visibility);
	}

	static void transformMatrixToGlobal(View view, Matrix matrix) {
		transitionImpl.transformMatrixToGlobal(view, matrix);
	}

	static void transformMatrixToLocal(View view, Matrix matrix) {
		transitionImpl.transformMatrixToLocal(view, matrix);
	}

	static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		transitionImpl.setLeftTopRightBottom(view, left, top, right, bottom);
	}

	/**
	 * Returns a new wrapper on each call rather than a cached one.
	 */
	static OverlayHandle getViewOverlay(View view) {
		return new ViewOverlayHandle(view);
	}

	static WindowIdHandle getWindowId(View view) {
		return new ViewWindowIdHandle(view);
	}

	static {
		// Q is API level 29; newer devices get the API 29 implementation, and older ones get the
		// other one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			transitionImpl = new ViewTransitionOpsApi29();
		} else {
			transitionImpl = new ViewTransitionOpsPre29();
		}
	}
}
