/*
 * Converts dp to px and gives the screen size in px or dp, all from the context's display metrics,
 * which follow the current orientation.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions. The callers use several names for the same conversion.
 */
public class DimenUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 and then truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.625 is 26.25, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The same rounding in the other direction: 1080 px at density 2.625 is 411.4 dp, which
        // gives 411.
        return (int) (dm.widthPixels / dm.density + 0.5f);
    }

    public static int screenHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density + 0.5f);
    }

    /** The longer screen side in dp. */
    public static int getScreenSize(Context context) {
        // The result is in dp, not px.
        return Math.max(getScreenWidthDp(context), screenHeightDp(context));
    }

    /** Height of the sticker chooser panel below the collage. */
    public static int stickerPanelHeight(Context context) {
        // 250 dp, for example 750 px at density 3.
        return dpToPx(context, 250);
    }
}
