package typeface;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text fonts shipped under assets/nfonts, the default BEBAS first. (Not in a package named
 * "fonts": a classes folder of that name hides Robolectric's system fonts from the tests.)
 */
public class FontProvider {

    private static final String[] FONTS = {"nfonts/BEBAS.TTF", "nfonts/URWGothic-Demi.otf"};

    public int getCount() {
        return FONTS.length;
    }

    public Font getItem(int index) {
        // The index must be from 0 to getCount() - 1. Each call makes a new Font.
        return new Font(FONTS[index]);
    }

    public static class Font {
        private final String path;

        Font(String path) {
            this.path = path;
        }

        public Typeface getTypeface(Context context) {
            // Creates a new Typeface from the asset on each call; a caller that wants reuse must
            // keep it.
            return Typeface.createFromAsset(context.getAssets(), path);
        }
    }
}
