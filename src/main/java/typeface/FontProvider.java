package typeface;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text fonts shipped in assets/nfonts. (Package typeface, not the callers' "fonts": a fonts/
 * folder among the classes would hide the fonts Robolectric's native graphics load from "fonts/".)
 */
public class FontProvider {

    private static final String[] FONTS = {"nfonts/BEBAS.TTF"};

    public int getCount() {
        return FONTS.length;
    }

    public FontItem getItem(int index) {
        return new FontItem(FONTS[index]);
    }

    /** One font asset. */
    public static class FontItem {
        private final String path;

        FontItem(String path) {
            this.path = path;
        }

        public Typeface getTypeface(Context context) {
            return Typeface.createFromAsset(context.getAssets(), path);
        }
    }
}
