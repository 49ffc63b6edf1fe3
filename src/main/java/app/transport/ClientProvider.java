package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * Supplies the upload scheduler config from a clock provider, building a new one on each get().
 */
@SuppressWarnings("rawtypes")
public final class ClientProvider implements Factory {

    private final Provider provider;

    public ClientProvider(Provider provider) {
        this.provider = provider;
    }

    public static SchedulerConfig provideClient(Clock config) {
        // A null config fails here instead of reaching consumers.
        return Preconditions.checkNotNull(TransportModule.createClient(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientProvider create(Provider provider) {
        return new ClientProvider(provider);
    }

    @Override
    public SchedulerConfig get() {
        return provideClient((Clock) provider.get());
    }
}
