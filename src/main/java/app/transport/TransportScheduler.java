package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.backend.Backend;
import app.backend.BackendDirectory;
import app.guard.SyncGuard;
import app.runtime.TransportDestination;
import app.runtime.TransportEvent;
import app.runtime.TransportService;
import app.schedule.ScheduleCallback;
import app.store.EventStore;
import app.upload.UploadScheduler;

/**
 * Default implementation of {@link EventSender}.
 *
 * <p>All work is performed using an {@link Executor}; events are persisted in the event store
 * and an upload is scheduled for them.
 */
public class TransportScheduler implements EventSender {

    private static final Logger logger = Logger.getLogger(TransportService.class.getName());

    private final Executor executor;
    private final BackendDirectory backends;
    private final UploadScheduler uploader;
    private final EventStore eventStore;
    private final SyncGuard scheduler;

    public TransportScheduler(
            Executor executor,
            BackendDirectory backends,
            UploadScheduler uploader,
            EventStore eventStore,
            SyncGuard scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /**
     * Returns at once; the backend lookup, storage and upload scheduling run on the executor and
     * report through the callback.
     */
    @Override
    public void send(TransportDestination event, TransportEvent transportContext, ScheduleCallback callback) {
        executor.execute(() -> {
            try {
                Backend backend = backends.getBackend(event.getBackendName());
                // An unknown backend is reported as IllegalArgumentException and nothing is stored
                // or scheduled.
                if (backend == null) {
                    String errorMessage =
                            String.format("Transport backend '%s' is not registered", event.getBackendName());
                    logger.warning(errorMessage);
                    callback.onScheduleResult(new IllegalArgumentException(errorMessage));
                    return;
                }

                // Decoration happens before the guard is entered, so backend work does not run
                // inside it.
                TransportEvent decorated = backend.decorate(transportContext);

                // The event is persisted before its upload is scheduled, both inside the guard, so
                // the upload can find it stored.
                scheduler.runGuarded(() -> {
                    eventStore.persist(event, decorated);

                    uploader.schedule(event, 1);
                    return null;
                });

                callback.onScheduleResult(/*error=*/ null);

            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onScheduleResult(e);
            }
        });
    }
}
