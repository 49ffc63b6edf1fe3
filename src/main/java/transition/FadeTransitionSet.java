package transition;

/**
 * Fades out, changes, then fades in, running one step after another.
 */
public class FadeTransitionSet extends TransitionGroup {

	public FadeTransitionSet() {
		initTransitions();
	}

	private void initTransitions() {
		// Ordering 1 makes the three transitions run in turn in the order they are added.
		setOrdering(1);
		addTransition(new FadeTransition(2))
			.addTransition(new ChangeTransition())
			.addTransition(new FadeTransition(1));
	}
}
