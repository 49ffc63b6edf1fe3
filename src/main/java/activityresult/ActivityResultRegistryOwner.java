package activityresult;

import androidx.activity.result.ActivityResultRegistry;

/**
 * A class's interface for accessing an ActivityResultRegistry.
 */
public interface ActivityResultRegistryOwner {
    /**
     * Implementers supply the registry that activity result launchers register with.
     */
    ActivityResultRegistry getActivityResultRegistry();
}
