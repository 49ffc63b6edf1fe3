package frame;

import android.graphics.Bitmap;

import app.bitmap.BgType;

/**
 * A frame: eight asset parts (four corners, four edges) drawn around the collage, or one whole
 * image (IMAGE) taken from the image file.
 */
public class FrameItem extends BgType {

    public enum FrameType {
        BORDER,
        IMAGE
    }

    /**
     * A new item is a BORDER frame until setFrameType changes it.
     */
    private FrameType frameType = FrameType.BORDER;
    /**
     * All part names stay null until setCorners and setEdges are called.
     */
    private String leftPart, topPart, rightPart, bottomPart;
    private String topLeftPart, topRightPart, bottomLeftPart, bottomRightPart;

    public FrameType getFrameType() {
        return frameType;
    }

    public void setFrameType(FrameType frameType) {
        this.frameType = frameType;
    }

    /**
     * The whole-frame image of an IMAGE frame.
     */
    public Bitmap getImageBitmap() {
        return loadBitmap();
    }

    /** Sets the corner parts (top-left, top-right, bottom-left, bottom-right). */
    public void setCorners(String topLeft, String topRight, String bottomLeft, String bottomRight) {
        // The corners go row by row, unlike setEdges' left, top, right, bottom order. Swapped
        // arguments put the parts in the wrong places without any error.
        this.topLeftPart = topLeft;
        this.topRightPart = topRight;
        this.bottomLeftPart = bottomLeft;
        this.bottomRightPart = bottomRight;
    }

    /** Sets the edge parts (left, top, right, bottom). */
    public void setEdges(String left, String top, String right, String bottom) {
        this.leftPart = left;
        this.topPart = top;
        this.rightPart = right;
        this.bottomPart = bottom;
    }

    public String getLeftPart() { return leftPart; }
    public String getTopPart() { return topPart; }
    public String getRightPart() { return rightPart; }
    public String getBottomPart() { return bottomPart; }
    public String getTopLeftPart() { return topLeftPart; }
    public String getTopRightPart() { return topRightPart; }
    public String getBottomLeftPart() { return bottomLeftPart; }
    public String getBottomRightPart() { return bottomRightPart; }
}
