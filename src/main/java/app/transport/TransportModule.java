package app.transport;

import app.time.Clock;
import app.upload.UploadSchedulerConfig;

public abstract class TransportModule {

    /**
     * Default upload configuration built from the given clock.
     */
    static UploadSchedulerConfig createClient(Clock config) {
        return UploadSchedulerConfig.createDefault(config);
    }
}
