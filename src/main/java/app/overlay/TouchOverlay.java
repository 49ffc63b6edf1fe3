package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import compat.ItemCheck;

import java.util.LinkedList;
import java.util.List;

import layers.BaseLayerView;
import layers.LayerView;
import layers.TouchListener;

/**
 * Overlay that draws a layer, a view and an optional background drawable, and routes touches to
 * the view, a TouchListener and a GestureDetector.
 */
public class TouchOverlay extends overlays.BaseOverlay {
    private layers.Layer listener;

    private TouchListener touchListener;

    private LayerView view;

    private List items = new LinkedList<>();

    private boolean visible;

    private GestureDetector gestureDetector;

    @Override
    public void clear() {
        if (items != null) {
            if (items.size() > 0) {
                if (items.size() > 0) {
                    ItemCheck.check(items.get(0));
                    throw null;
                }
            }
            synchronized (items) {
                items.clear();
            }
        }
    }

    @Override
    public Bitmap snapshot() {
        if (view != null) {
            BaseLayerView mapView = view;
            if (mapView.dirty) {
                mapView.dirty = false;
            }
        }
        // The bitmap takes the layer's current size, and the canvas is scaled from source to that
        // size. For example, a 1080-wide layer with a 540-wide source gives scaleX 2.0.
        int width = listener.getWidth();
        int height = listener.getHeight();
        // The float cast keeps the fractional part; integer division would turn 540/1080 into 0.
        float scaleX = ((float) width / listener.getSourceWidth());
        float scaleY = ((float) height / listener.getSourceHeight());

        Bitmap snapshot = Bitmap.createBitmap(
                width,
                height, Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(snapshot);
        canvas.scale(scaleX, scaleY);

        // Uses the same draw path as on screen, so hide() also leaves the snapshot blank.
        draw(canvas);

        return snapshot;
    }

    private BitmapDrawable backgroundDrawable;

    /**
     * Layers are painted in this order, each over the last: layer, then view, then background
     * drawable.
     */
    @Override
    public void draw(Canvas canvas) {
        // While hidden (the default, until show() is called), nothing at all is drawn.
        if (visible) {
            if (listener != null) {
                listener.draw(canvas);
            }

            if (items != null) {
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        ItemCheck.check(items.get(0));
                        throw null;
                    }
                }
            }

            if (view != null) {
                view.draw(canvas);
            }

            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            }
        }
    }

    @Override
    public model.Controller getController() {
        view.getController();
        return null;
    }

    @Override
    public model.Selection getSelection() {
        return null;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getPendingCount() {
        if (items != null) {
            if (items.size() > 0) {
                if (items.size() > 0) {
                    ItemCheck.check(items.get(0));
                    throw new NullPointerException();
                }
            }
        }

        return 0;
    }

    @Override
    public void hide() {
        visible = false;
    }

    @Override
    public void show() {
        visible = true;
    }

    /**
     * A touch on a widget or button goes straight to the view and skips the gesture detector for
     * that down event. Other down events select at the point and clear the view's selection first.
     */
    @Override
    public boolean onTouch(MotionEvent ev) {
        // Only ACTION_DOWN is hit-tested; move and up events fall through to the detector and the
        // view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Widgets are checked before buttons, so a point over both counts as a widget touch.
            if (view.isOnWidget((int) ev.getX(), (int) ev.getY())) {
                return view.onTouchEvent(ev);
            }

            if (view.isOnButton((int) ev.getX(), (int) ev.getY())) {
                if (touchListener != null) {
                    touchListener.onButtonTouch();
                }

                return view.onTouchEvent(ev);
            }

            selectAt(ev.getX(), ev.getY());
            view.select(null);
            if (touchListener != null) {
                touchListener.onViewTouch();
            }
        }

        // The detector is null until setView() has run, so touches before then reach only the
        // view.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }

        // The view gets every event, and its result is what the caller sees.
        return view.onTouchEvent(ev);
    }

    @Override
    public void setListener(layers.Layer listener) {
        this.listener = listener;
    }

    @Override
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void setBusy(boolean val) {
        if (items != null) {
            synchronized (items) {
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        ItemCheck.check(items.get(0));
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * setView() must run before onTouch(), which reads the view without a null check.
     */
    @Override
    public void setView(LayerView view) {
        this.view = view;

        // The detector is built once, with the first view's context. Later setView() calls keep
        // it.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this.view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onDoubleTap(MotionEvent e) {
                    if (touchListener != null) {
                        touchListener.onDoubleTap();
                    }

                    // Returning false leaves the double tap unconsumed.
                    return false;
                }

                public boolean onDown(MotionEvent e) {
                    selectAt(e.getX(), e.getY());

                    if (touchListener != null) {
                        touchListener.onViewTouch();
                    }

                    return false;
                }

                public void onLongPress(MotionEvent e) {
                }

                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                public void onShowPress(MotionEvent e) {
                }

                public boolean onSingleTapUp(MotionEvent e) {
                    selectAtTap(e.getX(), e.getY());

                    // A single tap is reported as handled.
                    return true;
                }
            });
        }
    }

    /**
     * Does nothing until setListener() has supplied a layer.
     */
    @Override
    public void setViewport(int width, int height) {
        if (listener != null) {
            listener.setWidth(width);
            listener.setHeight(height);
        }
    }

    public model.Selection selectAt(float screenX, float screenY) {
        model.Selection newSelection = null;
        // The scan begins at the last item, which is the topmost drawn; with no items it returns
        // null.
        int i = this.getItemCount() - 1;

        if (i >= 0) {
            ItemCheck.check(items.get(i));
            throw null;
        }
        return newSelection;
    }

    public model.Selection selectAtTap(float screenX, float screenY) {
        model.Selection newSelection = null;
        int i = this.getItemCount() - 1;

        if (i >= 0) {
            ItemCheck.check(items.get(i));
            throw null;
        }
        return newSelection;
    }
}
