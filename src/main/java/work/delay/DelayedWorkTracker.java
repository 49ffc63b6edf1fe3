package work.delay;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.model.WorkSpec;

/**
 * A class that handles scheduling with a runnable scheduler
 * using {@link Runnable}s and tracks work that has already been scheduled
 */
public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Callback callback;
    private final RunnableScheduler scheduler;
    private final Map runnables;

    public DelayedWorkTracker(Callback callback, RunnableScheduler scheduler) {
        this.callback = callback;
        this.scheduler = scheduler;
        runnables = new HashMap<>();
    }

    /**
     * "Schedules" work and calls {@link Callback#startWork(WorkSpec)} at the correct time.
     */
    public void schedule(final WorkSpec workSpec) {
        // Any runnable already held for this id is taken out first and passed to the scheduler's
        // cancel, so the map keeps at most one runnable per id.
        Runnable runnable = (Runnable) runnables.remove(workSpec.id);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }

        // Create a new runnable for the work spec.
        runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, String.format("Scheduling work %s", workSpec.id));
                callback.startWork(workSpec);
            }
        };
        // Keyed by workSpec.id, which is the key cancel looks up.
        runnables.put(workSpec.id, runnable);

        long now = System.currentTimeMillis();
        // The delay is negative when workSpec.calculateNextRunTime() is already past, e.g. 1000 minus a current time
        // of 1500 gives -500.
        long delay = workSpec.calculateNextRunTime() - now;

        scheduler.scheduleWithDelay(delay, runnable);
    }

    /**
     * Cancels work with {@link String} {@code workSpecId}
     * @param workSpecId The {@link String} identifier for the work
     */
    public void cancel(String workSpecId) {
        Runnable runnable = (Runnable) runnables.remove(workSpecId);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }
    }
}
