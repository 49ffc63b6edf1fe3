/*
 * Adds a second image description to a background item: imageMode picks a resource id, an asset
 * path or a downloaded file under the app's files/material directory, and fitType records a TITLE
 * or SCALE fit. loadBitmap decodes synchronously for RES and ASSERT only, while load(Context,
 * LoadCallback) also reads ONLINE files from the download location. isAvailable tells whether the
 * image can be shown without a download.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.util.AssetBitmapUtil;

public abstract class BgType extends BackgroundItem {
    private Kind fitType;
    protected String path;

    protected Mode imageMode;


    // Path of the downloaded file files/material/<tag>/<tag>, or null if it is not there.
    private String cachedFilePath(Context context) {
        // Example: tag "wood" gives <files>/material/wood/wood. The material directory is created
        // if missing, but the tag directory is not.
        String path = context.getFilesDir().getAbsolutePath();
        String dirPath = path + "/" + "material";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdir();

        dirPath = path + "/" + "material" + "/" + getTag();

        if (new File(dirPath).exists()) {
            String filePath = path + "/" + "material" + "/" + getTag() + "/" + getTag();
            if (new File(filePath).exists())
                return filePath;
        }
        return null;
    }

    public Bitmap loadBitmap() {
        // Uses imageMode, not the inherited source; ONLINE, CACHE and FILTERED give null here.
        if (imageMode == null) {
            return null;
        }
        else {
            if (imageMode == Mode.RES) {
                return AssetBitmapUtil.decodeResource(getResources(), getResId());
            }
            else if (imageMode == Mode.ASSERT) {
                return AssetBitmapUtil.decodeAsset(getResources(), path);
            }
            return null;
        }
    }

    public boolean isAvailable(Context context) {
        // A null mode counts as available, and so does CACHE, without any file check.
        if (imageMode == Mode.RES || imageMode == Mode.ASSERT || imageMode == null || imageMode == Mode.CACHE) {
            return true;
        }
        else if (imageMode == Mode.ONLINE) {
            // ONLINE is available only once the downloaded file exists.
            if (cachedFilePath(context) != null)
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public void setImageFile(String path) {
        this.path = path;
    }

    public void setImageMode(Mode imageMode) {
        this.imageMode = imageMode;
    }
    
    public void setFitType(Kind fitType) {
        this.fitType = fitType;
    }
    
    public Kind getFitType() {
        return fitType;
    }


    /**
     * Overloads, rather than overrides, the inherited load(BitmapCallback).
     */
    public void load(Context context, final LoadCallback callback) {
        // No return follows onNoSource, but a null mode matches none of the later branches, so
        // nothing else runs.
        if (imageMode == null) {
            if (callback != null) {
                callback.onNoSource();
            }
        }

        if (imageMode == Mode.RES) {
            if (callback != null) {
                Bitmap bitmap = AssetBitmapUtil.decodeResource(getResources(), getResId());
                callback.onLoaded(bitmap);
            }
        }
        else if (imageMode == Mode.ASSERT) {
            if (callback != null) {
                Bitmap bitmap = AssetBitmapUtil.decodeAsset(getResources(), path);
                callback.onLoaded(bitmap);
            }
        }
        else if (imageMode == Mode.ONLINE) {
            String filePath = cachedFilePath(context);
            // The file is decoded even when no callback is given; CACHE and FILTERED reach no
            // branch and get no callback.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (callback != null) {
                callback.onLoaded(bitmap);
            }
        }
    }

    public String getImageFile() {
        return path;
    }

    public Mode getImageMode() {
        return imageMode;
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bm);

        void onNoSource();
    }
    
    /**
     * Kind is stored through setFitType/getFitType, Mode through
     * setImageMode/getImageMode.
     */
    public enum Kind {
        TITLE,
        SCALE
    }
}
