package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

/**
 * The collage's settings: the stored output size of a saved collage, the pro licence flag and the
 * long-screen check.
 */
public class AppSettings {

    /** Set only by a purchase; nothing in this app sells one, so it stays false. */
    public static boolean isPro = false;

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("collage_settings", Context.MODE_PRIVATE);
    }

    /**
     * Width in px of a saved collage for the stored quality ("low", "middle" or "high"); the given
     * value is the default when none is stored.
     */
    public static int getOutputSize(String defaultQuality) {
        // Before init() there are no prefs, and the given default quality is used.
        String quality = prefs == null ? defaultQuality : prefs.getString("output_size", defaultQuality);
        if ("low".equals(quality)) return 720;
        if ("high".equals(quality)) return 1600;
        // "middle" and any unknown value give 1080.
        return 1080;
    }

    /** A screen longer than 19:10 (e.g. 19.5:9 and 20:9 phones). */
    public static boolean isLongScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // A zero side gives false instead of dividing by zero. 2400x1080 is 2.22, so it is long;
        // 1920x1080 is 1.78, so it is not.
        return shortSide > 0 && longSide / (float) shortSide > 1.9f;
    }
}
