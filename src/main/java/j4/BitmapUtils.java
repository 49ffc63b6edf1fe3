package j4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapUtils {

    /** A new bitmap: the base with the overlay stretched over it in overlay blend mode. */
    public static Bitmap applyOverlay(Context context, Bitmap base, Bitmap overlay) {
        // The mutable ARGB_8888 copy leaves the base untouched and gives Canvas a bitmap it can
        // draw into.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        // A null source rect takes the whole overlay and stretches it to the result's size,
        // whatever its aspect ratio.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The mask-sized piece of src whose top-left corner is at (x, y), kept only where the mask is opaque. */
    public static Bitmap cutWithMask(Bitmap src, Bitmap mask, int x, int y) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The shift puts src's point (x, y) at the origin. Any area not covered by src stays
        // transparent.
        canvas.drawBitmap(src, -x, -y, null);
        Paint paint = new Paint();
        // DST_IN keeps the drawn pixels only as far as the mask's alpha allows; the mask's colours
        // are ignored.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }
}
