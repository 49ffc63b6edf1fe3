/*
 * Receives the bitmap an item produced; FilterItem passes null when filtering fails.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onLoaded(Bitmap bitmap);
}
