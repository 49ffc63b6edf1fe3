package app.transport;

import java.util.concurrent.Executor;

import app.backend.BackendDirectory;
import app.di.InstanceFactory;
import app.guard.SyncGuard;
import app.provider.InstanceProvider;
import app.store.EventStore;
import app.upload.UploadScheduler;

/**
 * Builds a new TransportScheduler on every get(), pulling each dependency from its provider at
 * that moment.
 */
@SuppressWarnings("rawtypes")
public final class TransportSchedulerFactory implements InstanceFactory {

    private final InstanceProvider executorProvider;
    private final InstanceProvider backendsProvider;
    private final InstanceProvider uploaderProvider;
    private final InstanceProvider storeProvider;
    private final InstanceProvider schedulerProvider;

    public TransportSchedulerFactory(
            InstanceProvider executorProvider,
            InstanceProvider backendsProvider,
            InstanceProvider uploaderProvider,
            InstanceProvider storeProvider,
            InstanceProvider schedulerProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.uploaderProvider = uploaderProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static TransportSchedulerFactory create(
            InstanceProvider executorProvider,
            InstanceProvider backendsProvider,
            InstanceProvider uploaderProvider,
            InstanceProvider storeProvider,
            InstanceProvider schedulerProvider) {
        return new TransportSchedulerFactory(executorProvider, backendsProvider, uploaderProvider, storeProvider, schedulerProvider);
    }

    /**
     * Direct construction for callers that already hold the dependencies.
     */
    public static TransportScheduler createClient(Executor executor, BackendDirectory backends, UploadScheduler uploader, EventStore store, SyncGuard scheduler) {
        return new TransportScheduler(executor, backends, uploader, store, scheduler);
    }

    @Override
    public TransportScheduler get() {
        // The casts are unchecked; a provider yielding the wrong type fails here with
        // ClassCastException.
        return createClient((Executor) executorProvider.get(), (BackendDirectory) backendsProvider.get(), (UploadScheduler) uploaderProvider.get(), (EventStore) storeProvider.get(), (SyncGuard) schedulerProvider.get());
    }
}
