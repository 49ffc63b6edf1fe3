package l4;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * An item on the sticker view: something of a given size drawn through its own matrix (move,
 * scale, rotate).
 */
public abstract class Sticker {
    /**
     * Maps the sticker's own box (0,0 to width,height) onto the view; drawing, the corners and the
     * hit test all go through it.
     */
    private final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    /** The four corners (x,y pairs: top-left, top-right, bottom-left, bottom-right) on the view. */
    public float[] getMappedCorners() {
        float[] points = new float[]{0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = new float[]{getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        // The view point is mapped back into the sticker's own box, so the test holds under any
        // rotation or scale; points on the edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
