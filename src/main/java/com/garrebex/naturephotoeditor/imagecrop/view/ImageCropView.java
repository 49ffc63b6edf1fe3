/*
 * One Matrix maps decoded-bitmap pixels to view coordinates, and cropRect holds the window in view
 * coordinates. fitToWindow rebuilds both from the view size and the ratio. Drags and pinches
 * change the matrix and then call keepCovered. getCroppedImage inverts the matrix to map the
 * window back to bitmap pixels. The window needs a measured view, so onSizeChanged repeats any fit
 * an earlier setter could not finish.
 */
package com.garrebex.naturephotoeditor.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a photo behind a crop window of a fixed aspect ratio. The user drags and pinches the
 * photo under the window, and what lies outside the window is dimmed; the photo always covers the window. getCroppedImage() cuts the part
 * of the photo inside the window out of the decoded bitmap.
 */
public class ImageCropView extends ImageView {
    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Stays empty until the view has a size, and while it is empty both cropping and the dim
     * overlay are skipped.
     */
    private final RectF cropRect = new RectF();
    private int aspectX = 1, aspectY = 1;
    private float lastX, lastY;
    private final Paint dimPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot under the fingers still, and
                // keepCovered then undoes any shrink that would expose the window.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    /** Decodes the file, subsampled so its longer side stays within 2048 pixels. */
    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for a 5000-pixel side, 5000/2 = 2500 is still above 2048, but 5000/4 = 1250 is
        // not, so the sample is 4. If the file cannot be read, the sizes stay at -1, the sample
        // stays 1 and bitmap comes out null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
        fitToWindow();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fitToWindow();
    }

    /** The part of the photo inside the crop window, in the decoded bitmap's pixels. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF(cropRect);
        // Example: with scale 0.5 and translate (100, 0), a window at view x 100..600 maps back to
        // bitmap x 0..1000.
        inverse.mapRect(src);
        // Clamping stops rounding from pushing the rectangle past the bitmap edge, which
        // createBitmap would reject.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToWindow();
    }

    /** Centres the largest window of the ratio in the view and scales the photo to cover it. */
    private void fitToWindow() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Fills the width first and falls back to the height. Example: a 1080x1920 view at 1:1
        // gives a 1080 square whose top edge is at (1920 - 1080) / 2 = 420.
        float cw = w, ch = w * (float) aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * (float) aspectX / aspectY;
        }
        cropRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        if (bitmap == null) {
            return;
        }
        // Taking the larger scale makes the photo cover the window. Example: a 2000x1000 bitmap in
        // a 1080 square gets max(0.54, 1.08) = 1.08, so it is 2160 wide and centred, with the
        // extra width hanging over both sides.
        float scale = Math.max(cw / bitmap.getWidth(), ch / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2, cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    /** Scales up and shifts the photo so that no part of the window is left uncovered. */
    private void keepCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        // A grow above 1 means the image is narrower or shorter than the window, so it is enlarged
        // about the window centre and measured again before any shift.
        float grow = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0, dy = 0;
        // Each shift pulls an image edge that has moved inside the window back out to the window
        // edge.
        if (image.left > cropRect.left) dx = cropRect.left - image.left;
        if (image.right < cropRect.right) dx = cropRect.right - image.right;
        if (image.top > cropRect.top) dy = cropRect.top - image.top;
        if (image.bottom < cropRect.bottom) dy = cropRect.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with one finger and no pinch running, so the movement of a
                // pinch's focus is not also applied as a drag.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag reference moves to a finger that stays down, so the next move does not
                // jump.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        // EVEN_ODD makes the window a hole in the path, so only the band between the view edges
        // and the window is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
    }
}
