/*
 * Draws one bitmap at the canvas origin without scaling, using a paint with dithering,
 * anti-aliasing and bitmap filtering enabled. The intrinsic and minimum sizes are the bitmap's
 * dimensions captured at construction, or 0 for a null bitmap. Alpha and color filter calls change
 * the paint, so they affect later draws.
 */
package widget.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

//#########################################################################
//## BitmapWrapperDrawable
//#########################################################################
public class BitmapWrapperDrawable extends Drawable {

    protected Bitmap bitmap;
    protected Paint paint;
    protected int width, height;

    //##########################
    //## Constructor
    //##########################
    public BitmapWrapperDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Sizes are captured once; a later change to the bitmap field does not update them.
        this.width  = bitmap != null ? bitmap.getWidth () : 0;
        this.height = bitmap != null ? bitmap.getHeight() : 0;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    /** Returns the bitmap object that represents this drawable */
    public Bitmap getBitmap() {return bitmap;}


    //##########################
    //## Overrides
    //##########################
    private float alpha = 0f;

    @Override
    public void draw(Canvas canvas) {
        // A null or recycled bitmap draws nothing, since drawing a recycled bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        } else {
            // Drawn at 0,0 with no scaling; the drawable's bounds are not used.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public int getIntrinsicHeight () {return height;}
    @Override
    public int getIntrinsicWidth  () {return width ;}
    @Override
    public int getMinimumHeight() {return height;}
    @Override
    public int getMinimumWidth () {return width ;}
    /**
     * Always reported as translucent, whatever the bitmap's pixels contain.
     */
    @Override
    public int getOpacity      () {return PixelFormat.TRANSLUCENT;}
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

} //#BitmapWrapperDrawable
