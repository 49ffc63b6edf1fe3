/*
 * Reports a tablet when DimenUtil's screen size is at least 960.
 */
package app.util;

import android.content.Context;

import util.DimenUtil;

public abstract class LayoutUtils {
    public static boolean isTablet(Context context) {
        return DimenUtil.getScreenSize(context) >= 960;
    }
}
