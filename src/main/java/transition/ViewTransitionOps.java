package transition;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

/**
 * Transition alpha, visibility, matrix and bounds of a view through the public View API of every
 * API level: the transition alpha is the view's own alpha, kept apart by saving the alpha before a
 * transition and restoring it after.
 */
class ViewTransitionOps {

	/**
	 * Weak keys, so a view that is gone doesn't stay in the map.
	 */
	private final WeakHashMap<View, Float> savedAlpha = new WeakHashMap<>();

	void setTransitionAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	float getTransitionAlpha(View view) {
		return view.getAlpha();
	}

	void saveNonTransitionAlpha(View view) {
		// Only the first save counts, so nested transitions restore the alpha from before the
		// first one rather than an alpha a transition set.
		if (!savedAlpha.containsKey(view)) {
			savedAlpha.put(view, view.getAlpha());
		}
	}

	void clearNonTransitionAlpha(View view) {
		// Removing the entry makes the restore happen once; with no saved value the alpha is left
		// as it is.
		Float alpha = savedAlpha.remove(view);
		if (alpha != null) {
			view.setAlpha(alpha);
		}
	}

	void setTransitionVisibility(View view, int visibility) {
		view.setVisibility(visibility);
	}

	void transformMatrixToGlobal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			// Parents are applied first, so the matrix maps the view's local points up to the
			// root. Each parent's scroll is taken off before the child's offset.
			transformMatrixToGlobal(vp, matrix);
			matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
		}
		matrix.preTranslate(view.getLeft(), view.getTop());
		Matrix vm = view.getMatrix();
		if (!vm.isIdentity()) {
			matrix.preConcat(vm);
		}
	}

	void transformMatrixToLocal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			// The inverse of the global case: the parents' steps come first, each appended after
			// what is already there.
			transformMatrixToLocal(vp, matrix);
			matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
		}
		matrix.postTranslate(-view.getLeft(), -view.getTop());
		Matrix vm = view.getMatrix();
		if (!vm.isIdentity()) {
			Matrix inverted = new Matrix();
			// A view matrix that cannot be inverted, e.g. scale 0, is skipped, and only the
			// offsets apply.
			if (vm.invert(inverted)) {
				matrix.postConcat(inverted);
			}
		}
	}

	void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		view.setLeft(left);
		view.setTop(top);
		view.setRight(right);
		view.setBottom(bottom);
	}
}
