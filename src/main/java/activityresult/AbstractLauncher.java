package activityresult;

import androidx.core.app.ActivityOptionsCompat;

/**
 * launch is the same as launchWithCallback with null LaunchOptions.
 */
public abstract class AbstractLauncher {

    public void launch(Object options) {
        launchWithCallback(options, (ActivityOptionsCompat) null);
    }

    public abstract void launchWithCallback(Object options, ActivityOptionsCompat callback);

    public abstract void close();
}
