/*
 * Keeps an ordered sticker list that is drawn after the child views, so stickers appear above the
 * children and later stickers above earlier ones. One handlingSticker is both the sticker that
 * gets decorated and the one gestures change. Touch handling is a mode machine. On ACTION_DOWN it
 * picks delete handle, zoom handle, or drag of the topmost sticker hit, and snapshots that
 * sticker's matrix. Each move rebuilds the matrix from the snapshot instead of adding increments,
 * so errors do not build up. ACTION_UP reports the outcome to the listener and resets the mode.
 */
package com.garrebex.naturephotoeditor.collagemodule.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import l4.Sticker;

/**
 * Holds stickers over whatever lies beneath it. A touched sticker becomes the current one and shows
 * its border, a delete handle (top-left corner) and a scale/rotate handle (bottom-right corner).
 * One finger drags the sticker, two fingers scale and rotate it. Touches that hit no sticker are
 * not taken, so they reach the views below. While locked, nothing is taken and no handles are drawn.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }

    /**
     * The mode is chosen on ACTION_DOWN or when a second finger lands, and is read by MOVE and UP.
     * It is NONE between gestures.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM_ROTATE = 2, HANDLE_ZOOM = 3, HANDLE_DELETE = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted from 12 dp and 4 dp once, using the display density. At density 2 the handle
     * radius is 24 px, its touch radius is 36 px (1.5×), and the slop is 8 px.
     */
    private final float handleRadius;
    private final float touchSlop;
    /**
     * The sticker's matrix as it stood when the gesture or the pinch began. Every move starts
     * again from this copy.
     */
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private int mode = NONE;
    private float downX, downY, startDistance, startAngle;
    /**
     * The fixed point for scaling and rotation: the sticker's mapped centre for the handle, or the
     * midpoint of the fingers for a pinch.
     */
    private PointF pivot = new PointF();
    /**
     * Becomes true once the finger passes touchSlop from the down point and stays true for the
     * rest of the gesture. This is what separates a tap from a drag.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchSlop = 4 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        handlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker centred on the view and makes it the current one. */
    public void addSticker(Sticker sticker) {
        // setTranslate replaces any earlier scale or rotation, so the sticker is centred at its
        // natural size. Before layout the view's size is 0, so the sticker is centred on the
        // view's top-left corner instead.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** The stickers, bottom first. */
    public List<Sticker> getStickers() {
        // The live list: changes made by callers affect drawing order and hit testing, but nothing
        // is redrawn until something invalidates the view.
        return stickers;
    }

    public void removeAllStickers() {
        stickers.clear();
        // Clears the current sticker as well, so no handles remain. No listener is called.
        handlingSticker = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers still draw while locked; only the border and the handles are hidden.
        if (handlingSticker == null || locked) {
            return;
        }
        // The four lines show that corner 0 (x at 0, y at 1) and corner 3 (6, 7) are opposite. The
        // delete handle sits on corner 0 and the scale handle on corner 3.
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        float r = handleRadius, m = handleRadius / 2;
        canvas.drawCircle(c[0], c[1], r, handlePaint);
        // Draws an X over the delete handle and a ring inside the scale handle, each half the
        // handle's radius across.
        canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
        canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
        canvas.drawCircle(c[6], c[7], r, handlePaint);
        canvas.drawCircle(c[6], c[7], m, markPaint);
    }

    private boolean onHandle(float x, float y, int corner) {
        float[] c = handlingSticker.getMappedCorners();
        // corner selects an x, y pair in the mapped corners. The caller must make sure
        // handlingSticker is not null.
        return Math.hypot(x - c[corner * 2], y - c[corner * 2 + 1]) <= handleRadius * 1.5;
    }

    private Sticker findSticker(float x, float y) {
        // Searches from the end, so where stickers overlap the topmost, last-drawn one wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private boolean hitsSomething(float x, float y) {
        // && binds tighter than ||, so handles count only when there is a current sticker, while a
        // hit on a sticker's body counts either way.
        return handlingSticker != null && (onHandle(x, y, 0) || onHandle(x, y, 3)) || findSticker(x, y) != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepts only an ACTION_DOWN that hits something. The rest of that gesture then comes
        // to onTouchEvent, and children keep every other touch.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN && hitsSomething(event.getX(), event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // The delete handle is tested first, then the zoom handle, then sticker bodies, so
                // a handle lying over another sticker still wins.
                if (handlingSticker != null && onHandle(x, y, 0)) {
                    mode = HANDLE_DELETE;
                } else if (handlingSticker != null && onHandle(x, y, 3)) {
                    mode = HANDLE_ZOOM;
                    // The finger's distance and angle from the sticker's centre at this moment are
                    // the baselines for later scaling and rotation.
                    pivot = handlingSticker.getMappedCenterPoint();
                    startDistance = distance(pivot.x, pivot.y, x, y);
                    startAngle = angle(pivot.x, pivot.y, x, y);
                } else {
                    // A tap on empty space drops the current sticker, so its handles disappear.
                    // Returning false means the rest of this gesture is not delivered here.
                    handlingSticker = findSticker(x, y);
                    if (handlingSticker == null) {
                        mode = NONE;
                        invalidate();
                        return false;
                    }
                    mode = DRAG;
                }
                // Taken in all three modes, including HANDLE_DELETE, which never moves the
                // sticker.
                downMatrix.set(handlingSticker.getMatrix());
                if (listener != null) {
                    listener.onStickerTouchedDown(handlingSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only exactly two fingers start a pinch; a third finger does not reset the
                // baseline. The midpoint taken now stays the pivot for the rest of the gesture.
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    mode = ZOOM_ROTATE;
                    pivot = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                // |= keeps moved true even if the finger later returns to the down point.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                Matrix m = handlingSticker.getMatrix();
                if (mode == DRAG) {
                    // Applies the total offset since the down event to the snapshot. A finger that
                    // went down at (100, 100) and is now at (130, 90) translates the sticker by
                    // (30, −10).
                    m.set(downMatrix);
                    m.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM_ROTATE && event.getPointerCount() >= 2) {
                    // The scale is the current finger spacing divided by the starting spacing: 200
                    // px at the start and 300 px now gives 1.5. The rotation is the change in the
                    // fingers' angle, in degrees. Both act about the fixed pivot, and moves with
                    // fewer than two fingers are ignored in this mode.
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / startDistance;
                    m.set(downMatrix);
                    m.postScale(scale, scale, pivot.x, pivot.y);
                    m.postRotate(angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle, pivot.x, pivot.y);
                } else if (mode == HANDLE_ZOOM) {
                    // Same as the pinch, but with one finger measured against the centre: moving
                    // the handle from 100 px to 150 px away scales by 1.5.
                    float scale = distance(pivot.x, pivot.y, x, y) / startDistance;
                    m.set(downMatrix);
                    m.postScale(scale, scale, pivot.x, pivot.y);
                    m.postRotate(angle(pivot.x, pivot.y, x, y) - startAngle, pivot.x, pivot.y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                Sticker sticker = handlingSticker;
                // The sticker is deleted only if the finger is released while still on the delete
                // handle. Lifting anywhere else reports nothing.
                if (sticker != null && mode == HANDLE_DELETE && onHandle(x, y, 0)) {
                    stickers.remove(sticker);
                    handlingSticker = null;
                    if (listener != null) {
                        listener.onStickerDeleted(sticker);
                    }
                } else if (sticker != null && listener != null) {
                    // A drag that never passed touchSlop counts as a click.
                    if (mode == DRAG && !moved) {
                        listener.onStickerClicked(sticker);
                    } else if (mode == DRAG) {
                        listener.onStickerDragFinished(sticker);
                    } else if (mode == HANDLE_ZOOM || mode == ZOOM_ROTATE) {
                        listener.onStickerZoomFinished(sticker);
                    }
                }
                // Reset on every UP, so the next gesture starts from NONE.
                mode = NONE;
                invalidate();
                return true;
            // ACTION_CANCEL and ACTION_POINTER_UP end up here. They leave the mode as it is and
            // call no listener.
            default:
                return true;
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // atan2 gives degrees in −180..180. A turn across that seam, say from 170 to −170, gives a
        // difference of −340, which leaves the sticker at the same orientation as +20.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
