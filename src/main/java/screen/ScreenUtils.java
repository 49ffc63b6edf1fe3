/*
 * Reads display metrics from the context's resources. The width is in px and follows the current
 * orientation.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen-size helper.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }
}
