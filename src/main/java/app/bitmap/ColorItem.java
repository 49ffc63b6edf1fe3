/*
 * Holds a background color resolved from a color resource id; needs setContext before setColor.
 */
package app.bitmap;

public class ColorItem extends BackgroundItem {
    
    private int color;
    
    public int getColor() {
        return color;
    }
    
    public void setColor(int color) {
        this.color = getResources().getColor(color);
    }
}
