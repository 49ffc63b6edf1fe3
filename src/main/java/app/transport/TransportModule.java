/*
 * Supplies the default scheduler config for a given clock; ClientProvider uses it.
 */
package app.transport;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class TransportModule {

    static SchedulerConfig createConfig(Clock clock) {
        return SchedulerConfig.getDefault(clock);
    }
}
