/*
 * Loads sticker images from the app's assets as downsampled RGB_565 bitmaps. The static loader
 * serves both the full image path and the icon file name, each at sample size 2.
 */
package app.sticker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.bitmap.BgType;

import java.io.InputStream;

public class StickerAssetBitmap extends BgType {

    /**
     * The image path.
     */
    protected String imagePath;

    /**
     * Returns null when imagePath is null or when opening or decoding throws. The exception is
     * printed and not rethrown. inSampleSize 2 halves each dimension, so a 400x400 asset decodes
     * to 200x200.
     */
    public static Bitmap loadAssetBitmap(Context context, String imagePath, int sampleSize) {
        Bitmap bitmap = null;
        InputStream imageStream = null;

        try {
            if (imagePath != null) {
                imageStream = context.getResources().getAssets().open(imagePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel and drops alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = sampleSize;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                imageStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap getAssetBitmap() {
        // Uses the context field inherited from the parent type.
        return loadAssetBitmap(context, getImagePath(), 2);
    }

    /**
     * Gets the image path.
     *
     * @return the image path
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Sets the image path.
     *
     * @param imagePath the new image path
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public Bitmap getIconBitmap() {
        // Decodes the icon file rather than imagePath, with the same half-size sampling.
        return loadAssetBitmap(context, getIconFileName(), 2);
    }
}
