/*
 * Wraps the image view's drawing. When circle is set, the content is drawn inside a
 * rounded-rectangle clip; when showBorder is set, a stroked rounded rectangle is drawn over it.
 * The corner radius comes from radius, or from a tenth of the smaller side when radius is
 * negative, which is how setFilletState sets it.
 */
package com.garrebex.naturephotoeditor.collagemodule.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can clip itself to a circle or rounded corners and draw a selection border.
 */
public class BorderImageView extends AppCompatImageView {

    private boolean showBorder = false;
    private boolean circle = false;
    private boolean roundBorder = false;
    /**
     * Negative means a tenth of the smaller side; see cornerRadius.
     */
    private float radius = 0;
    private float borderRadius = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border stroke defaults to 5 pixels.
        borderPaint.setStrokeWidth(5);
    }

    /** Clips the content to rounded corners of the radius set by setRadius. */
    public void setCircleState(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /** Rounds the corners by a tenth of the smaller side. */
    public void setFilletState(boolean fillet) {
        // Turning fillet off also turns off the clip and resets radius to 0.
        this.radius = fillet ? -1 : 0;
        this.circle = fillet;
        invalidate();
    }

    public void setBorderColor(int color) {
        // Does not redraw; the new color shows on the next invalidate, as does setBorderWidth.
        borderPaint.setColor(color);
    }

    public void setShowBorder(boolean show) {
        this.showBorder = show;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    public void setRoundBorder(boolean round, float radius) {
        this.roundBorder = round;
        this.borderRadius = radius;
        invalidate();
    }

    private float cornerRadius() {
        // For example, a 200 x 150 view with radius -1 gives 15.
        return radius < 0 ? Math.min(getWidth(), getHeight()) / 10f : radius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (circle) {
            clip.reset();
            float r = cornerRadius();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
            // save and restore limit the clip to the content, so the border drawn afterwards is
            // not clipped.
            canvas.save();
            canvas.clipPath(clip);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
        if (showBorder) {
            // Insets by half the stroke so the whole line lies inside the view; a 5-pixel stroke
            // gives a rect from 2.5 to width minus 2.5.
            float half = borderPaint.getStrokeWidth() / 2;
            RectF rect = new RectF(half, half, getWidth() - half, getHeight() - half);
            // A round border's radius is capped at half the smaller side, so 100 on a 120 x 80
            // view becomes 40. Otherwise the border follows the clip's corners, or is square when
            // there is no clip.
            float r = roundBorder ? Math.min(borderRadius, Math.min(getWidth(), getHeight()) / 2f)
                    : (circle ? cornerRadius() : 0);
            canvas.drawRoundRect(rect, r, r, borderPaint);
        }
    }
}
