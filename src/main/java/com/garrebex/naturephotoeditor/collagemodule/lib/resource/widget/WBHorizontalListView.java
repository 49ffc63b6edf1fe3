/*
 * Lays out every adapter item as a child, left to right at its measured width and centred
 * vertically, and shifts the whole row left by offset. Dragging, flinging and scrollToOffset all
 * change offset and request a layout, which clamps it to maxOffset, the amount by which the row's
 * total width exceeds the view's width. A data change drops all children, so the next layout
 * rebuilds them from the adapter. The gesture detector sees each touch before the children do.
 */
package com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of the adapter's views (child i shows item i), side by side, scrolled by dragging or flinging; a tap on a view
 * reports it through the item click listener.
 */
public class WBHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int offset;
    /**
     * Largest allowed offset, recomputed on each layout; it is 0 before the first layout, so any
     * earlier scroll clamps to 0.
     */
    private int maxOffset;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * onLayout rebuilds only when the child count differs from the adapter's count. Clearing the
     * children here makes a change that keeps the same count still fetch fresh views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling, so the row halts under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the finger's movement since the last event and is positive when dragging
                // leftwards, so the row follows the finger. For example, offset 100 and dx 12
                // gives 112, which is then clamped.
                scrollToOffset(offset + (int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because a leftward fling (negative vx) must grow offset. The
                // scroller's x range of 0..maxOffset keeps the fling inside the row, and
                // computeScroll then drives it frame by frame.
                scroller.fling(offset, 0, (int) -vx, 0, 0, maxOffset, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Children sit in adapter order, so child index i is also adapter position i.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child left and right already include the scroll shift, so the tap's x
                    // compares directly.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // A new adapter starts at the beginning of the row.
        offset = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Scrolls so the row starts this many pixels left of the view, kept within the row. */
    public void scrollToOffset(int value) {
        // For example, with maxOffset 300, 350 becomes 300 and -20 becomes 0.
        offset = Math.max(0, Math.min(value, maxOffset));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (adapter == null) return;
        int height = b - t;
        // Rebuilds all children only when the counts differ; otherwise the existing views are
        // reused.
        if (getChildCount() != adapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // A view without params gets its natural width and the full height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A positive width is used exactly; WRAP_CONTENT or MATCH_PARENT measure unbounded, so
            // the child picks its own width.
            int ws = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // MATCH_PARENT fills the height exactly, and WRAP_CONTENT may use up to the full
            // height.
            int hs = params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, params.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(ws, hs);
            x += child.getMeasuredWidth();
        }
        // For example, children of 120, 120 and 200 in a 300-wide view give x = 440, so maxOffset
        // is 140. A row narrower than the view gives 0.
        maxOffset = Math.max(0, x - (r - l));
        // Keeps a row that has shrunk from leaving offset past its end.
        offset = Math.min(offset, maxOffset);
        x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child taller than the view gets a negative top and overflows evenly.
            int top = (height - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling runs: each frame moves to the scroller's position and asks for the
        // next frame.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit OR lets the children receive every event even after the detector
        // has handled it.
        return gestureDetector.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims the gesture, so later events still reach this view when no child takes them.
        return true;
    }
}
