package app.view;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    /**
     * Passes null to ViewGroup in place of a context.
     */
    protected BaseViewGroup() {
        super(null);
    }
}
