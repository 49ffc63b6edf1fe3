package app.transport;

import app.di.Checks;
import app.di.InstanceFactory;
import app.provider.InstanceProvider;
import app.time.Clock;
import app.upload.UploadSchedulerConfig;

/**
 * Supplies the upload scheduler config from a clock provider, building a new one on each get().
 */
@SuppressWarnings("rawtypes")
public final class ClientProvider implements InstanceFactory {

    private final InstanceProvider provider;

    public ClientProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    public static UploadSchedulerConfig provideClient(Clock config) {
        // A null config fails here instead of reaching consumers.
        return Checks.checkNotNull(TransportModule.createClient(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientProvider create(InstanceProvider provider) {
        return new ClientProvider(provider);
    }

    @Override
    public UploadSchedulerConfig get() {
        return provideClient((Clock) provider.get());
    }
}
