package app.transport;

import android.content.Context;

import app.store.EventStore;
import app.time.Clock;
import app.upload.JobUploadScheduler;
import app.upload.UploadScheduler;
import app.upload.UploadSchedulerConfig;

public abstract class SchedulerModule {


    /**
     * Always builds a job-based uploader from the context, store and config.
     */
    static UploadScheduler createUploader(
            Context context, EventStore store, UploadSchedulerConfig client, Clock config) {
        return new JobUploadScheduler(context, store, client);
    }
}
