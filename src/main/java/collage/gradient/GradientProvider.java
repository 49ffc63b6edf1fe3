/*
 * Turns each colour pair in COLORS into a top-to-bottom CacheItem, once, in the constructor. The
 * items are named gradient_1 to gradient_12 in array order. getItems returns the live list, so
 * changes made through it are seen by getItem too. getItem throws IndexOutOfBoundsException
 * outside 0..11.
 */
package collage.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.gradient.CacheItem;

/**
 * The gradient backgrounds, one list shared by getItems and getItem.
 */
public class GradientProvider {

    /**
     * Each row becomes a CacheItem's colour array as it stands: full-alpha ARGB, with the first
     * colour at the top. Adding a row adds an item.
     */
    private static final int[][] COLORS = {
            {0xFFFF9A9E, 0xFFFAD0C4}, {0xFFA18CD1, 0xFFFBC2EB}, {0xFFFAD961, 0xFFF76B1C},
            {0xFF84FAB0, 0xFF8FD3F4}, {0xFF4FACFE, 0xFF00F2FE}, {0xFF43E97B, 0xFF38F9D7},
            {0xFFFA709A, 0xFFFEE140}, {0xFF30CFD0, 0xFF330867}, {0xFFFF0844, 0xFFFFB199},
            {0xFF667EEA, 0xFF764BA2}, {0xFF00C6FB, 0xFF005BEA}, {0xFFF83600, 0xFFF9D423},
    };

    private final List<BackgroundItem> items = new ArrayList<>();

    public GradientProvider(Context context) {
        for (int i = 0; i < COLORS.length; i++) {
            CacheItem item = new CacheItem(COLORS[i], GradientDrawable.Orientation.TOP_BOTTOM);
            item.setContext(context);
            item.setName("gradient_" + (i + 1));
            items.add(item);
        }
    }

    public List<BackgroundItem> getItems() {
        return items;
    }

    public BackgroundItem getItem(int index) {
        return items.get(index);
    }
}
