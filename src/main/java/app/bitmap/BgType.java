package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.util.AssetBitmapUtil;

/**
 * Background whose bitmap comes from a resource id, an asset path or a downloaded file, chosen by
 * its Mode.
 */
public abstract class BgType extends BackgroundItem {
    private Kind mode;
    protected String path;

    protected Mode kind;


    // Path of the downloaded file files/material/<tag>/<tag>, or null if it is not there.
    private String cachedFilePath(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        String dirPath = path + "/" + "material";
        File dir = new File(dirPath);
        // Creates the material directory as a side effect, even when the lookup then finds
        // nothing.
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

    /**
     * Decodes on the calling thread; any Mode other than RES or ASSERT, or none, gives null.
     */
    public Bitmap loadBitmap() {
        if (kind == null) {
            return null;
        }
        else {
            if (kind == Mode.RES) {
                return AssetBitmapUtil.decodeResource(getResources(), getResId());
            }
            else if (kind == Mode.ASSERT) {
                return AssetBitmapUtil.decodeAsset(getResources(), path);
            }
            return null;
        }
    }

    public boolean isAvailable(Context context) {
        // An unset Mode counts as available; only ONLINE depends on the downloaded file being
        // present.
        if (kind == Mode.RES || kind == Mode.ASSERT || kind == null || kind == Mode.CACHE) {
            return true;
        }
        else if (kind == Mode.ONLINE) {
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

    public void setImageMode(Mode kind) {
        this.kind = kind;
    }
    
    public void setFitType(Kind mode) {
        this.mode = mode;
    }
    
    public Kind getFitType() {
        return mode;
    }


    /**
     * With no Mode, onNoSource is reported and no other branch runs. ONLINE decodes even when the
     * callback is null.
     */
    public void load(Context context, final LoadCallback callback) {
        if (kind == null) {
            if (callback != null) {
                callback.onNoSource();
            }
        }

        if (kind == Mode.RES) {
            if (callback != null) {
                Bitmap bitmap = AssetBitmapUtil.decodeResource(getResources(), getResId());
                callback.onLoaded(bitmap);
            }
        }
        else if (kind == Mode.ASSERT) {
            if (callback != null) {
                Bitmap bitmap = AssetBitmapUtil.decodeAsset(getResources(), path);
                callback.onLoaded(bitmap);
            }
        }
        else if (kind == Mode.ONLINE) {
            // Null when nothing was downloaded for this tag.
            String filePath = cachedFilePath(context);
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
        return kind;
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
