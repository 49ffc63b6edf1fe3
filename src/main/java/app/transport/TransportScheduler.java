/*
 * Schedules events for upload without blocking the caller. send queues work on the executor, looks
 * up the backend named by the transport context and lets it decorate the event, then persists the
 * event and schedules an upload inside one guarded critical section. The callback receives null on
 * success or the exception on failure, from the executor's thread.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Default implementation of {@link EventSender}.
 *
 * <p>All work is performed using an {@link Executor}; events are persisted in the event store
 * and an upload is scheduled for them.
 */
public class TransportScheduler implements EventSender {

    /**
     * Logs under the TransportRuntime class name rather than under this class.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final BackendRegistry backends;
    private final WorkScheduler uploader;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;

    public TransportScheduler(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler uploader,
            EventStore eventStore,
            SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void send(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // Runs later on the executor, so send returns before the event is stored.
        executor.execute(() -> {
            try {
                TransportBackend backend = backends.get(transportContext.getBackendName());
                // An unknown backend name ends the task with an IllegalArgumentException passed to
                // the callback; nothing is stored or scheduled.
                if (backend == null) {
                    String errorMessage =
                            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    logger.warning(errorMessage);
                    callback.onSchedule(new IllegalArgumentException(errorMessage));
                    return;
                }

                // Decoration happens outside the critical section, so the guarded work is only the
                // store write and the schedule call.
                EventInternal decorated = backend.decorate(event);

                // Persisting and scheduling share one critical section, so the upload is scheduled
                // right after the event is stored, under the same guard.
                guard.runCriticalSection(() -> {
                    eventStore.persist(transportContext, decorated);

                    uploader.schedule(transportContext, 1);
                    return null;
                });

                callback.onSchedule(/*error=*/ null);

            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }
}
