/*
 * Holds a frame's name and eight asset paths, filled through setters. BorderRenderer, in the same
 * package, reads the fields directly. Any part left unset stays null, and the renderer skips it.
 * The Context is fixed at construction.
 */
package border;

import android.content.Context;

/**
 * The asset paths of a frame's eight parts, for BorderRenderer.
 */
public class BorderParams {

    final Context context;
    String name;
    String leftPart, topPart, rightPart, bottomPart;
    String topLeftPart, topRightPart, bottomLeftPart, bottomRightPart;

    public BorderParams(Context context) {
        this.context = context;
    }

    public void setName(String name) { this.name = name; }
    public void setLeftPart(String part) { this.leftPart = part; }
    public void setTopPart(String part) { this.topPart = part; }
    public void setRightPart(String part) { this.rightPart = part; }
    public void setBottomPart(String part) { this.bottomPart = part; }
    public void setTopLeftPart(String part) { this.topLeftPart = part; }
    public void setTopRightPart(String part) { this.topRightPart = part; }
    public void setBottomLeftPart(String part) { this.bottomLeftPart = part; }
    public void setBottomRightPart(String part) { this.bottomRightPart = part; }
}
