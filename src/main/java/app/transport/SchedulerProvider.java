package app.transport;

import android.content.Context;

import app.di.Checks;
import app.di.InstanceFactory;
import app.provider.InstanceProvider;
import app.store.EventStore;
import app.time.Clock;
import app.upload.UploadScheduler;
import app.upload.UploadSchedulerConfig;

/**
 * Resolves its four providers on each get() and builds a new upload scheduler from them.
 */
@SuppressWarnings("rawtypes")
public final class SchedulerProvider implements InstanceFactory {

    private final InstanceProvider contextProvider;

    private final InstanceProvider eventStoreProvider;

    private final InstanceProvider clientProvider;

    private final InstanceProvider configProvider;

    public SchedulerProvider(
            InstanceProvider contextProvider,
            InstanceProvider eventStoreProvider,
            InstanceProvider clientProvider,
            InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static SchedulerProvider create(
            InstanceProvider contextProvider,
            InstanceProvider eventStoreProvider,
            InstanceProvider clientProvider,
            InstanceProvider configProvider) {
        return new SchedulerProvider(contextProvider, eventStoreProvider, clientProvider, configProvider);
    }

    /**
     * A null uploader from the module fails here instead of reaching consumers.
     */
    public static UploadScheduler provideUploader(
            Context context, EventStore store, UploadSchedulerConfig client, Clock config) {
        return Checks.checkNotNull(
                SchedulerModule.createUploader(context, store, client, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UploadScheduler get() {
        // Provider order must match the constructor: context, store, config, then clock.
        return provideUploader(
                (Context) contextProvider.get(),
                (EventStore) eventStoreProvider.get(),
                (UploadSchedulerConfig) clientProvider.get(),
                (Clock) configProvider.get());
    }
}
