package transition;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * From API 29 on, View itself has a transition alpha apart from its alpha, a transition
 * visibility, the matrix transforms and setLeftTopRightBottom.
 */
@RequiresApi(29)
class ViewTransitionOpsApi29 extends ViewTransitionOps {

	@Override
	void setTransitionAlpha(View view, float alpha) {
		// Kept apart from the view's alpha, so there is nothing to save or restore.
		view.setTransitionAlpha(alpha);
	}

	@Override
	float getTransitionAlpha(View view) {
		return view.getTransitionAlpha();
	}

	@Override
	void saveNonTransitionAlpha(View view) {
		// the transition alpha never touches the view's alpha: nothing to save
	}

	@Override
	void clearNonTransitionAlpha(View view) {
		// nothing was saved
	}

	@Override
	void setTransitionVisibility(View view, int visibility) {
		view.setTransitionVisibility(visibility);
	}

	@Override
	void transformMatrixToGlobal(View view, Matrix matrix) {
		// The platform walks the parents itself.
		view.transformMatrixToGlobal(matrix);
	}

	@Override
	void transformMatrixToLocal(View view, Matrix matrix) {
		view.transformMatrixToLocal(matrix);
	}

	@Override
	void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		// Sets all four edges in one call, so none of the in-between bounds of the four single
		// setters arise.
		view.setLeftTopRightBottom(left, top, right, bottom);
	}
}
