/*
 * Injection factory for the upload WorkScheduler. It keeps four raw providers, for the context,
 * event store, scheduler config and clock. Each get resolves all four anew, casts them and passes
 * them to provideUploader, which delegates to SchedulerModule.createUploader and throws if that
 * returns null. create and the constructor are interchangeable ways to build it.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

@SuppressWarnings("rawtypes")
public final class SchedulerProvider implements Factory {

    /**
     * Raw providers: the casts in get fail with ClassCastException if a provider yields the wrong
     * type.
     */
    private final Provider contextProvider;

    private final Provider eventStoreProvider;

    private final Provider configProvider;

    private final Provider clockProvider;

    public SchedulerProvider(
            Provider contextProvider,
            Provider eventStoreProvider,
            Provider configProvider,
            Provider clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    public static SchedulerProvider create(
            Provider contextProvider,
            Provider eventStoreProvider,
            Provider configProvider,
            Provider clockProvider) {
        return new SchedulerProvider(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    /**
     * Static, so callers that already hold the four values can skip the providers.
     */
    public static WorkScheduler provideUploader(
            Context context, EventStore store, SchedulerConfig config, Clock clock) {
        return Preconditions.checkNotNull(
                SchedulerModule.createUploader(context, store, config, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // The argument order must match provideUploader: context, store, config, clock.
        return provideUploader(
                (Context) contextProvider.get(),
                (EventStore) eventStoreProvider.get(),
                (SchedulerConfig) configProvider.get(),
                (Clock) clockProvider.get());
    }
}
