/*
 * Moves, scales and rotates the view it is attached to by comparing each touch event's finger
 * positions with those of the last event. Positions are mapped through the view's matrix so the
 * view's own movement doesn't feed back into them. One finger pans; with two, the view also scales
 * by the ratio of their spans and rotates by the change in their angle.
 */
package x6;

import android.view.MotionEvent;
import android.view.View;

/** Lets the user drag a view with one finger and scale and rotate it with two. */
public class MultiTouchListener implements View.OnTouchListener {
    private float[] previous;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // On a finger lift the lifting pointer is left out, so the finger that stays becomes the
        // new baseline.
        float[] points = parentPoints(view, event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
        // A move is applied only when it has as many points as the last event; after a finger goes
        // down or up, the points just become the new baseline, so the view doesn't jump.
        if (action == MotionEvent.ACTION_MOVE && previous != null && previous.length == points.length) {
            view.setTranslationX(view.getTranslationX() + centre(points, 0) - centre(previous, 0));
            view.setTranslationY(view.getTranslationY() + centre(points, 1) - centre(previous, 1));
            if (points.length >= 4) {
                // For example, fingers 100 px apart that move to 200 px apart give a scale of 2.
                float scale = span(points) / span(previous);
                view.setScaleX(view.getScaleX() * scale);
                view.setScaleY(view.getScaleY() * scale);
                view.setRotation(view.getRotation() + angle(points) - angle(previous));
            }
        }
        previous = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : points;
        return true;
    }

    /** The first two pointers (leaving out `skip`) in the parent's coordinates. */
    private static float[] parentPoints(View view, MotionEvent event, int skip) {
        float[] points = new float[Math.min(2, event.getPointerCount() - (skip >= 0 ? 1 : 0)) * 2];
        for (int i = 0, p = 0; p < points.length; i++) {
            if (i != skip) {
                points[p++] = event.getX(i);
                points[p++] = event.getY(i);
            }
        }
        view.getMatrix().mapPoints(points);
        return points;
    }

    private static float centre(float[] points, int axis) {
        return points.length >= 4 ? (points[axis] + points[axis + 2]) / 2 : points[axis];
    }

    private static float span(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
