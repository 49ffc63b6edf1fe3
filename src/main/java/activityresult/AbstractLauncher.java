package activityresult;

import androidx.core.app.ActivityOptionsCompat;

/**
 * launch(input) is the same as launch(input, null).
 */
public abstract class AbstractLauncher {

    public void launch(Object input) {
        launch(input, null);
    }

    public abstract void launch(Object input, ActivityOptionsCompat options);

    public abstract void close();
}
