/*
 * Injection factory that supplies the transport SchedulerConfig: each get pulls a Clock from the
 * provider and builds the default config for it through TransportModule.createConfig.
 * provideConfig rejects a null config with the standard message for non-nullable provides methods.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

@SuppressWarnings("rawtypes")
public final class ClientProvider implements Factory {

    /**
     * Raw Provider; its result is cast to Clock in get, so a provider of the wrong type fails
     * there.
     */
    private final Provider clockProvider;

    public ClientProvider(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static SchedulerConfig provideConfig(Clock clock) {
        return Preconditions.checkNotNull(TransportModule.createConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientProvider create(Provider clockProvider) {
        return new ClientProvider(clockProvider);
    }

    @Override
    public SchedulerConfig get() {
        return provideConfig((Clock) clockProvider.get());
    }
}
