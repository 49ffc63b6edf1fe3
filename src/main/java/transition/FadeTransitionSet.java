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
		// Sequential ordering makes the three transitions run in turn in the order they are added.
		setOrdering(ORDERING_SEQUENTIAL);
		addTransition(new Fade(Fade.OUT))
			.addTransition(new ChangeBounds())
			.addTransition(new Fade(Fade.IN));
	}
}
