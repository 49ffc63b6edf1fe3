package model;

import java.util.List;

import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import collage.CollageTemplate;

/**
 * One collage layout: its cells (one CollageTemplate polygon per photo, on the 3060 x 3060 grid),
 * the gaps and margin it was built with, and its thumbnail, which is also its icon.
 */
public class CollageItem extends BackgroundItem {

    /**
     * Null until setCells. getCells hands out this same list, so a caller's change to it changes
     * the layout.
     */
    private List<CollageTemplate> cells;
    private int horizontalGap;
    private int verticalGap;
    private int margin;
    private int gap;
    private String imageFileName;
    private Mode imageType;
    private BgType.Kind templateType;

    public List<CollageTemplate> getCells() {
        return cells;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setCells(List<CollageTemplate> cells) {
        this.cells = cells;
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageType(Mode imageType) {
        this.imageType = imageType;
    }

    public void setTemplateType(BgType.Kind templateType) {
        this.templateType = templateType;
    }
}
