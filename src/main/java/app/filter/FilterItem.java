/*
 * A background item whose picture is the original bitmap run through a FilterType by
 * FilterRenderer. load returns the cached result while it is still usable; otherwise it filters
 * the original and caches whatever the renderer reports. setOriginalBitmap must be called before
 * load, and getBitmap returns that original, not the filtered result.
 */
package app.filter;

import android.graphics.Bitmap;

import app.bitmap.BgType;
import app.bitmap.BitmapCallback;
import app.effect.FilterType;
import app.render.FilterRenderer;
import app.util.AssetBitmapUtil;

public class FilterItem extends BgType {

    private FilterType filter = FilterType.NOFILTER;
    /**
     * Kept across calls; setFilter and setOriginalBitmap leave it as it is.
     */
    private Bitmap cachedBitmap = null;
    private Bitmap originalBitmap = null;

    public FilterType getFilter() {
        return filter;
    }

    public void setFilter(FilterType filter) {
        this.filter = filter;
    }

    public void setOriginalBitmap(Bitmap bitmap) {
        this.originalBitmap = bitmap;
    }


    @Override
    public void load(final BitmapCallback callback) {

        // A recycled cache is treated as absent and triggers a new filter run.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            callback.onLoaded(cachedBitmap);
            return;
        }

        try {
            // Locks the original for the duration of the filter call. With no original set this
            // throws, and the callback gets null.
            synchronized (originalBitmap) {
                FilterRenderer.applyFilter(context, originalBitmap, filter,
                        new app.callback.BitmapCallback() {
                            @Override
                            public void onBitmapLoaded(Bitmap bmp) {
                                cachedBitmap = bmp;
                                callback.onLoaded(cachedBitmap);
                            }
                        });
            }
        } catch (Throwable e) {
            // a filtering error gives no bitmap
            callback.onLoaded(null);
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Items that are not filtered decode their asset by name on every call.
        if (getSource() != Mode.FILTERED) {
            return AssetBitmapUtil.decodeAsset(getResources(), getName());
        }
        filtered = true;
        return originalBitmap;
    }
}
