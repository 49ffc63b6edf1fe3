/*
 * Injection factory for TransportScheduler. It holds raw providers for the executor, backend
 * registry, upload scheduler, event store and synchronization guard. Each get resolves all five,
 * casts them and builds a new scheduler through newInstance, so every call returns a distinct
 * instance.
 */
package app.transport;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

@SuppressWarnings("rawtypes")
public final class TransportSchedulerFactory implements Factory {

    /**
     * Raw providers; a provider that yields the wrong type fails at the cast in get.
     */
    private final Provider executorProvider;
    private final Provider backendsProvider;
    private final Provider uploaderProvider;
    private final Provider storeProvider;
    private final Provider guardProvider;

    public TransportSchedulerFactory(
            Provider executorProvider,
            Provider backendsProvider,
            Provider uploaderProvider,
            Provider storeProvider,
            Provider guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.uploaderProvider = uploaderProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static TransportSchedulerFactory create(
            Provider executorProvider,
            Provider backendsProvider,
            Provider uploaderProvider,
            Provider storeProvider,
            Provider guardProvider) {
        return new TransportSchedulerFactory(executorProvider, backendsProvider, uploaderProvider, storeProvider, guardProvider);
    }

    /**
     * The argument order follows the TransportScheduler constructor; callers that already hold the
     * dependencies can use this directly.
     */
    public static TransportScheduler newInstance(Executor executor, BackendRegistry backends, WorkScheduler uploader, EventStore store, SynchronizationGuard guard) {
        return new TransportScheduler(executor, backends, uploader, store, guard);
    }

    @Override
    public TransportScheduler get() {
        // Each call queries every provider again.
        return newInstance((Executor) executorProvider.get(), (BackendRegistry) backendsProvider.get(), (WorkScheduler) uploaderProvider.get(), (EventStore) storeProvider.get(), (SynchronizationGuard) guardProvider.get());
    }
}
