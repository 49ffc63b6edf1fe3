package typeface;

import android.graphics.Typeface;

import java.util.List;

/**
 * The loaded text typefaces, kept for the whole app.
 */
public class FontHolder {

    private static List<Typeface> tfList;

    public static void setTfList(List<Typeface> list) {
        // Keeps the given list itself in a static field for the whole process.
        tfList = list;
    }
}
