/*
 * Abstract ViewGroup that takes only a Context; subclasses must still implement onLayout.
 */
package app.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    protected BaseViewGroup(Context context) {
        super(context);
    }
}
