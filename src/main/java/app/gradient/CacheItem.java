/*
 * Builds a fresh GradientDrawable from the stored colours and the current orientation on every
 * request. A changed orientation therefore affects only drawables created afterwards, not ones
 * already handed out. The starting direction is kept apart so callers can still read it after
 * changes.
 */
package app.gradient;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.bitmap.BackgroundItem;

/**
 * Gradient background: its colours and a direction that starts at the default one.
 */
public class CacheItem extends BackgroundItem {

    /**
     * The array is held, not copied, so later changes to it by its creator reach every drawable
     * built afterwards.
     */
    private final int[] colors;
    private final GradientDrawable.Orientation defaultOrientation;
    private GradientDrawable.Orientation orientation;

    public CacheItem(int[] colors, GradientDrawable.Orientation defaultOrientation) {
        this.colors = colors;
        this.defaultOrientation = defaultOrientation;
        this.orientation = defaultOrientation;
    }

    public GradientDrawable getGradient() {
        return new GradientDrawable(orientation, colors);
    }

    public Drawable getDrawable() {
        return getGradient();
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public GradientDrawable.Orientation getDefaultOrientation() {
        return defaultOrientation;
    }
}
