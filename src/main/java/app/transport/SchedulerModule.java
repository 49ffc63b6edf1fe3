/*
 * Builds the upload work scheduler as a JobInfoScheduler from the context, event store and
 * scheduler config; SchedulerProvider calls it and null-checks the result.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerModule {


    static WorkScheduler createUploader(
            Context context, EventStore store, SchedulerConfig config, Clock clock) {
        return new JobInfoScheduler(context, store, config);
    }
}
