package transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Fades out, changes, then fades in, running one step after another.
 */
public class FadeTransitionSet extends TransitionSet {

	public FadeTransitionSet() {
		initTransitions();
	}

	private void initTransitions() {
		// Ordering 1 makes the three transitions run in turn in the order they are added.
		setOrdering(1);
		addTransition(new Fade(2))
			.addTransition(new ChangeBounds())
			.addTransition(new Fade(1));
	}
}
