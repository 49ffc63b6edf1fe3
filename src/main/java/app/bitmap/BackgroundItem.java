/*
 * Describes one selectable background: where its image comes from (a resource id, an asset name or
 * a held bitmap, chosen by the source Mode), plus display settings such as size limit, quality,
 * opacity and a text label with its colors. getBitmap and getIconBitmap decode on each call
 * through AssetBitmapUtil, using the Resources of the context given by setContext, so setContext
 * should come first for resource and asset sources. Subclasses override load(BitmapCallback) to
 * produce a bitmap later, and getAsyncIconBitmap forwards that result to an
 * app.callback.BitmapCallback.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import app.util.AssetBitmapUtil;

public abstract class BackgroundItem {

    /**
     * Set through setContext; while it is null, getResources returns null.
     */
    protected Context context;
    private int resId;
    private boolean ready = false;
    private String name;
    private Bitmap bitmap;
    private boolean loading = false;
    private String tag;
    private boolean fixedSize = false;
    private boolean opaque = false;
    private int sizeLimit = 0;
    private int quality = 0;
    private String label;
    /**
     * Chooses how getBitmap finds the image; null, like any mode besides RES and ASSERT, returns
     * the bitmap field.
     */
    private Mode source;

    /**
     * Boxed flag; FilterItem sets it to true when its getBitmap hands out the unfiltered original.
     */
    protected Boolean filtered = false;

    public Boolean getFiltered() {
        return filtered;
    }

    /**
     * Does nothing here, so the callback is called only when a subclass overrides this, as
     * FilterItem does.
     */
    public void load(BitmapCallback callback) {

    }

    public Bitmap getBitmap() {
        // A null name yields null even for RES, whose lookup uses resId rather than name.
        if (name == null) {
            return null;
        }
        else {
            if (source == Mode.RES) {
                // Decodes anew on every call, so callers that need the bitmap repeatedly should
                // keep it.
                return AssetBitmapUtil.decodeResource(getResources(), resId);
            }
            else if (source == Mode.ASSERT) {
                return AssetBitmapUtil.decodeAsset(getResources(), name);
            }
            else {
                return bitmap;
            }
        }
    }



    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Mode getSource() {
        return source;
    }

    public Boolean getOpaque() {
        return opaque;
    }

    public String getTag() {
        return tag;
    }

    public Resources getResources() {
        if (context != null)
            return context.getResources();
        else
            return null;
    }

    public String getLabel() {
        return label;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setSource(Mode source) {
        this.source = source;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSizeLimit(int value) {
        // A plain size limit is always marked fixed; setSizeLimitFixed sets a limit that is not.
        setSizeLimitFixed(value, true);
    }

    public void setSizeLimitFixed(int value, boolean fixed) {
        this.sizeLimit = value;
        this.fixedSize = fixed;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    private String showText;
    private boolean textFlag = false;
    private int textColor = 0;
    private int textBgColor = 0;
    private String iconFileName;
    private Mode iconType;

    public void setText(String text) {
        this.showText = text;
    }

    public String getShowText() {
        return showText;
    }

    /** Whether the text label is shown under the item. */
    public void setTextFlag(boolean show) {
        this.textFlag = show;
    }

    public boolean isShowText() {
        return textFlag;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextBgColor(int color) {
        this.textBgColor = color;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    public boolean hasTextBg() {
        // Zero is the only value read as no background, so fully transparent black counts as none.
        return textBgColor != 0;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconType(Mode iconType) {
        this.iconType = iconType;
    }

    /**
     * The icon from the assets (ASSERT, or no type set) or from a file (CACHE); null without a
     * file name.
     */
    public Bitmap getIconBitmap() {
        if (iconFileName == null) return null;
        // CACHE treats the icon name as a file system path.
        if (iconType == Mode.CACHE) return android.graphics.BitmapFactory.decodeFile(iconFileName);
        return AssetBitmapUtil.decodeAsset(getResources(), iconFileName);
    }

    /** Filtered items make their icon later and report it through getAsyncIconBitmap. */
    public boolean isAsyncIcon() {
        // Depends on the item's source, not on iconType.
        return source == Mode.FILTERED;
    }

    public void getAsyncIconBitmap(final app.callback.BitmapCallback callback) {
        // Adapts between the two callback interfaces; the outer callback fires only when this
        // item's load reports a bitmap.
        load(new BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
            }
        });
    }

    public boolean isCircle() {
        return false;
    }

    public enum Mode {
        RES,        // 资源图
        ASSERT,
        FILTERED,
        ONLINE,
        CACHE
    }
}
