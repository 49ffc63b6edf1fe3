package work.delay;

import g2.j_2;
import g2.q_2;

import java.util.HashMap;
import java.util.Map;

import o2.p_2;

/**
 * A class that handles scheduling with a runnable scheduler
 * using {@link Runnable}s and tracks work that has already been scheduled
 */
public class DelayedWorkTracker {

    static final String TAG = j_2.f("DelayedWorkTracker");

    final Callback callback;
    private final q_2 scheduler;
    private final Map runnables;

    public DelayedWorkTracker(Callback callback, q_2 scheduler) {
        this.callback = callback;
        this.scheduler = scheduler;
        runnables = new HashMap<>();
    }

    /**
     * "Schedules" work and calls {@link Callback#startWork(p_2)} at the correct time.
     */
    public void schedule(final p_2 workSpec) {
        // Any runnable already held for this id is taken out first and passed to the scheduler's
        // b, so the map keeps at most one runnable per id.
        Runnable runnable = (Runnable) runnables.remove(workSpec.a);
        if (runnable != null) {
            scheduler.b(runnable);
        }

        // Create a new runnable for the work spec.
        runnable = new Runnable() {
            @Override
            public void run() {
                j_2.c().a(TAG, String.format("Scheduling work %s", workSpec.a));
                callback.startWork(workSpec);
            }
        };
        // Keyed by workSpec.a, which is the key cancel looks up.
        runnables.put(workSpec.a, runnable);

        long now = System.currentTimeMillis();
        // The delay is negative when workSpec.a() is already past, e.g. 1000 minus a current time
        // of 1500 gives -500.
        long delay = workSpec.a() - now;

        scheduler.a(delay, runnable);
    }

    /**
     * Cancels work with {@link String} {@code workSpecId}
     * @param workSpecId The {@link String} identifier for the work
     */
    public void cancel(String workSpecId) {
        Runnable runnable = (Runnable) runnables.remove(workSpecId);
        if (runnable != null) {
            scheduler.b(runnable);
        }
    }
}
