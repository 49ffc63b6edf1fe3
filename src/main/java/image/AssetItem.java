package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.bitmap.BgType;

/**
 * Image background: a tile from the assets (ASSERT) or from a saved file (CACHE), with its cover
 * image.
 */
public class AssetItem extends BgType {

    private String coverImageFileName;
    private Mode coverImageMode;

    public void setCoverImageFileName(String coverImageFileName) {
        this.coverImageFileName = coverImageFileName;
    }

    public void setCoverImageMode(Mode coverImageMode) {
        this.coverImageMode = coverImageMode;
    }

    /** The image file decoded by its mode; null for other modes. */
    @Override
    public Bitmap getBitmap() {
        // A CACHE image is a saved file, decoded from its path with no subsampling. Every other
        // mode goes through loadBitmap.
        if (getImageMode() == Mode.CACHE) return BitmapFactory.decodeFile(getImageFile());
        return loadBitmap();
    }
}
