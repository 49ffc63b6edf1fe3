/*
 * Holds one corner of a template polygon: a mutable point plus ids, a weight and a curved flag
 * that CollageTemplate reads when insetting sides, drawing curves and moving shared corners.
 */
package collage;

import android.graphics.Point;

public class CollageCell {

    public enum MoveType {

    canMove
    , noMove

    }


    MoveType verticalMove = MoveType.noMove;
    MoveType horizontalMove = MoveType.noMove;
    /**
     * getPoint returns this object itself, so shiftCells moves the corner in place.
     */
    public Point point;
    private int leftId=0;
    private int topId=0;
    private boolean curved = false;
    private int weight = 0;
    private int depth=0;
    private int rightId = 0;


    public Point getPoint() {
       return point;
    }

    public boolean isCurved() {
        return curved;
    }

    public int getWeight() {
        return weight;
    }

    public int getLeftId() {
        return leftId;
    }

    public int getRightId() {
        return rightId;
    }

    public void setWeight(int w) {
        weight=w;
    }

    public void setPoint(Point p) {
        point=p;
    }
}
