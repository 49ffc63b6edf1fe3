/*
 * Draws one collage frame bitmap stretched over a frameWidth by frameHeight area. updateFrame
 * builds that bitmap from a FrameItem, either by scaling its image to frameWidth or by assembling
 * its border parts, and recycles any earlier one; onDraw then paints it. The caller sets
 * frameWidth and frameHeight, and they must be in place before updateFrame, since both paths size
 * the bitmap from them.
 */
package com.garrebex.naturephotoeditor.collagemodule.libcollage.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import frame.FrameItem;

import border.BorderParams;
import border.BorderRenderer;

import app.util.AssetBitmapUtil;

public class FramesViewProcess extends View {

    public int frameWidth;
    public int frameHeight;

    private Context context;

    private Bitmap frameBitmap = null;
    private FrameItem currentRes;

    private boolean hasBitmap = false;

    Matrix matrix = new Matrix();
    Paint paint = new Paint();


    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * A null item clears the frame and redraws an empty view.
     */
    public void updateFrame(FrameItem res) {
        currentRes = res;
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
        }
        frameBitmap = null;
        if (currentRes == null) {
            invalidate();
            return;
        }

        BorderParams params = new BorderParams(getContext());
        params.setName(res.getName());
        params.setLeftPart(res.getLeftPart());
        params.setTopLeftPart(res.getTopLeftPart());
        params.setTopRightPart(res.getTopRightPart());
        params.setBottomPart(res.getBottomPart());
        params.setBottomRightPart(res.getBottomRightPart());
        params.setBottomLeftPart(res.getBottomLeftPart());
        params.setTopPart(res.getTopPart());
        params.setRightPart(res.getRightPart());


        if (res.getFrameType() != null && res.getFrameType() == FrameItem.FrameType.IMAGE) {
            Bitmap tempBitmap = res.getImageBitmap();
            frameBitmap = AssetBitmapUtil.scaleToWidth(tempBitmap, frameWidth);
            // The unscaled image is recycled only when scaling produced a separate bitmap, so the
            // kept bitmap is never freed here.
            if (tempBitmap != frameBitmap && !tempBitmap.isRecycled())
                tempBitmap.recycle();
        } else {
            // Compose the frame from its border parts
            frameBitmap = BorderRenderer.createBorderBitmap(context, frameWidth, frameHeight, params, null);
        }
        hasBitmap = true;
        invalidate();
    }


    public void recycleBitmap() {
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
        }

        this.frameBitmap = null;
        this.currentRes = null;
    }


    /**
     * Returns the live bitmap, which the next updateFrame or recycleBitmap call recycles.
     */
    public Bitmap getBitmap() {
        return frameBitmap;
    }

    public FrameItem getCurrentRes() {
        return currentRes;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            // A zero height makes the frame square, and the value is kept for later draws; for
            // example, width 500 gives a 500x500 rect.
            if (frameHeight == 0) {
                frameHeight = frameWidth;
            }
            canvas.drawBitmap(frameBitmap, null, new Rect(0, 0, frameWidth, frameHeight), paint);
        }
    }
}
