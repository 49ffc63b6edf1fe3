package work.delay;

import androidx.work.impl.model.WorkSpec;

/**
 * Receives the work a DelayedWorkTracker hands over once its delay has run out.
 */
public interface Callback {
    /**
     * Called with each WorkSpec whose delay has run out, so it can start now.
     */
    void startWork(WorkSpec workSpec);
}
