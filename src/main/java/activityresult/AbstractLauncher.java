package activityresult;

import activityoptions.LaunchOptions;

/**
 * launch is the same as launchWithCallback with null LaunchOptions.
 */
public abstract class AbstractLauncher {

    public void launch(Object options) {
        launchWithCallback(options, (LaunchOptions) null);
    }

    public abstract void launchWithCallback(Object options, LaunchOptions callback);

    public abstract void close();
}
