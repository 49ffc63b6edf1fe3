/*
 * Single-method callback through which a caller is handed a Bitmap.
 */
package app.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
