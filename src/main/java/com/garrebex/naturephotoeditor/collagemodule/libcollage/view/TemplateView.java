package com.garrebex.naturephotoeditor.collagemodule.libcollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bitmap.BgType;
import app.filter.FilterItem;
import app.render.FilterRenderer;
import collage.CollageTemplate;
import collage.gradient.ColorMatrixUtil;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.frame.FramesViewProcess;
import frame.FrameItem;
import com.garrebex.naturephotoeditor.collagemodule.flying.sticker.StickerView;
import l4.DrawableSticker;
import l4.Sticker;
import l4.TextStickerItem;
import image.AssetItem;
import model.CollageItem;

/**
 * The collage canvas. Lays the photos into the cells of a template (each cell a CollageTemplate
 * polygon on the 3060 x 3060 grid, with its own spacing, offset and optional mask) at the size
 * given to applyTemplate, and draws the background, the photos, the corner radius, the cell
 * rotation and the shadow. A tap selects a cell; a tap on another cell swaps their photos. A frame
 * and the stickers lie on top as child views. renderBitmap draws all of it into a Bitmap.
 */
public class TemplateView extends FrameLayout {

    /** Set by the screen that hosts the canvas; the canvas itself calls nothing on it. */
    public interface OnFilterClickListener {
    }

    public interface OnBitmapRenderedListener {
        void onRendered(Bitmap bitmap);
    }

    public interface OnItemChangedListener {
        void onItemChanged(View view, String path);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int index, String ref);
    }

    public interface OnFilterBarListener {
        void onHideFilterBar(RelativeLayout view);

        void onShowFilterBar(RelativeLayout view);
    }

    /** The photo shown in one cell, with its own quarter turns, flips and filter result. */
    private static class CellPhoto {
        Bitmap source;
        Bitmap filtered;
        float rotation;
        boolean flipX;
        boolean flipY;

        Bitmap shown() {
            // Falls back to the source when there is no filter result or it was recycled.
            return filtered != null && !filtered.isRecycled() ? filtered : source;
        }
    }

    public int imageCount;
    public OnItemChangedListener itemChangedListener;
    public OnItemSelectedListener itemSelectedListener;
    public OnFilterBarListener filterBarListener;
    public List<Bitmap> bitmaps;

    private OnFilterClickListener filterClickListener;
    private CollageItem template;
    private int templateWidth;
    private int templateHeight;
    private final List<CellPhoto> photos = new ArrayList<>();
    private final List<Path> paths = new ArrayList<>();
    private final Map<CollageTemplate, Bitmap> masks = new HashMap<>();
    /**
     * -1 means no cell is selected.
     */
    private int selected = -1;

    /**
     * -1 means not yet read from a template; the getters then report 0.
     */
    private int innerWidth = -1;
    private int outerWidth = -1;
    private float radius = 0;
    private int rotationDegree = 0;
    private boolean shadow = false;
    private int shadowValue = 10;

    private int backgroundColor = Color.WHITE;
    private Drawable backgroundDrawable;
    private float hueValue = 0;

    private final FramesViewProcess frameView;
    private final StickerLayer stickerLayer;

    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this a FrameLayout skips onDraw.
        setWillNotDraw(false);
        // SRC_IN keeps the photo only where the cell shape was drawn in the layer; DST_IN then
        // cuts the layer by the mask's alpha.
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(0xFF2196F3);
        selectPaint.setStrokeWidth(4);
        frameView = new FramesViewProcess(context, null);
        // Children draw in the order added, so the stickers lie above the frame.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stickerLayer = new StickerLayer(context);
        addView(stickerLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFilterOnClickListener(OnFilterClickListener listener) {
        this.filterClickListener = listener;
    }

    /**
     * Lays the template out at width x height. The borders are taken from the template's cells;
     * the rotation and the photos in the cells stay.
     */
    public void applyTemplate(CollageItem item, int height, int width) {
        // Note the argument order: height comes before width.
        if (item == null) return;
        template = item;
        templateWidth = width;
        templateHeight = height;
        // Indices may point at different cells in the new template.
        selected = -1;
        // The cached masks belong to the old template's cells.
        recycleMasks();
        List<CollageTemplate> cells = item.getCells();
        if (cells != null && cells.size() > 0) {
            // The border values reported by the getters come from the first cell only.
            innerWidth = cells.get(0).getSpacing();
            outerWidth = cells.get(0).getOffset();
        }
        buildPaths();
        // An applied frame is resized to the new size.
        if (frameView.getCurrentRes() != null) applyFrame(frameView.getCurrentRes(), width, height);
        invalidate();
    }

    private void buildPaths() {
        paths.clear();
        // Paths stay empty until there is a template with cells and a positive size.
        if (template == null || template.getCells() == null || templateWidth <= 0 || templateHeight <= 0) return;
        // The grid is 3060 units wide, e.g. width 1530 gives scale 0.5; a 1530 x 1020 layout
        // passes aspect 0.667.
        float scale = templateWidth / 3060f;
        float aspect = templateHeight / (float) templateWidth;
        for (CollageTemplate cell : template.getCells()) {
            paths.add(cell.createPath(scale, scale, 0, 0, aspect));
        }
    }

    public void setBitmapList(List list) {
        this.bitmaps = list;
    }

    /** Puts one photo into each cell, in list order; reset drops the turns, flips and filters. */
    public void loadImages(List list, boolean reset) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            Bitmap bitmap = (Bitmap) list.get(i);
            CellPhoto photo;
            // Without reset the cell keeps its turns, flips and filter result and only gets the
            // new source.
            if (i < photos.size() && !reset) {
                photo = photos.get(i);
            } else {
                photo = new CellPhoto();
                if (i < photos.size()) photos.set(i, photo);
                else photos.add(photo);
            }
            photo.source = bitmap;
        }
        while (photos.size() > list.size()) photos.remove(photos.size() - 1);
        invalidate();
    }

    /** Photo for cell i: photos repeat when a template has more cells than photos. */
    private CellPhoto photoFor(int i) {
        if (photos.isEmpty()) return null;
        // E.g. 3 photos and 5 cells: cell 3 gets photo 0 and cell 4 gets photo 1.
        return photos.get(i % photos.size());
    }

    // ---- drawing -------------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until applyTemplate has given a positive size.
        if (templateWidth <= 0 || templateHeight <= 0) return;
        canvas.save();
        if (getWidth() > 0 && getHeight() > 0) {
            // Template units are scaled to the view, e.g. a 1000-wide template in a 500-wide view
            // draws at 0.5.
            canvas.scale(getWidth() / (float) templateWidth, getHeight() / (float) templateHeight);
        }
        drawCollage(canvas);
        // The outline is drawn after all cells, so no neighbour covers it, and with the cell's
        // rotation.
        if (selected >= 0 && selected < paths.size() && paths.get(selected) != null) {
            canvas.save();
            rotateCell(canvas, paths.get(selected));
            canvas.drawPath(paths.get(selected), selectPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    private void drawCollage(Canvas canvas) {
        drawBackground(canvas);
        List<CollageTemplate> cells = template == null ? null : template.getCells();
        if (cells == null) return;
        for (int i = 0; i < paths.size() && i < cells.size(); i++) {
            Path path = paths.get(i);
            CellPhoto photo = photoFor(i);
            if (path == null || photo == null || photo.shown() == null || photo.shown().isRecycled()) continue;
            canvas.save();
            rotateCell(canvas, path);
            drawCell(canvas, cells.get(i), path, photo);
            canvas.restore();
        }
    }

    private void drawBackground(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, templateWidth, templateHeight);
            // The hue applies only to drawable backgrounds; 0 clears the filter.
            backgroundDrawable.setColorFilter(hueValue != 0 ? ColorMatrixUtil.createHueFilter(hueValue) : null);
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    private void rotateCell(Canvas canvas, Path path) {
        // Each cell turns about the centre of its own bounds, not the canvas's.
        if (rotationDegree == 0) return;
        RectF b = new RectF();
        path.computeBounds(b, true);
        canvas.rotate(rotationDegree, b.centerX(), b.centerY());
    }

    private void drawCell(Canvas canvas, CollageTemplate cell, Path path, CellPhoto photo) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // An empty shape is skipped, as its layer would be empty.
        if (bounds.width() <= 0 || bounds.height() <= 0) return;
        Bitmap mask = maskFor(cell);
        shapePaint.setPathEffect(radius > 0 ? new CornerPathEffect(radius) : null);
        // The shadow is cast by the shape filled with the background colour before the layer, so
        // it falls outside the photo; masked cells get none.
        if (shadow && mask == null) {
            shadowPaint.setPathEffect(shapePaint.getPathEffect());
            shadowPaint.setColor(backgroundColor);
            // A radius of 0 would remove the shadow layer, hence at least 1.
            shadowPaint.setShadowLayer(Math.max(1, shadowValue), 0, 0, 0xAA000000);
            canvas.drawPath(path, shadowPaint);
        }
        // The layer confines SRC_IN and DST_IN to this cell; drawn straight on the canvas they
        // would act on the background too. Order: shape, photo, mask.
        int layer = canvas.saveLayer(bounds, null);
        canvas.drawPath(path, shapePaint);
        Bitmap bitmap = photo.shown();
        canvas.drawBitmap(bitmap, photoMatrix(bitmap, photo, bounds), photoPaint);
        if (mask != null) canvas.drawBitmap(mask, null, bounds, maskPaint);
        canvas.restoreToCount(layer);
    }

    /** Centre-crops the photo, after its turns and flips, to fill the cell's bounds. */
    private Matrix photoMatrix(Bitmap bitmap, CellPhoto photo, RectF bounds) {
        // A 90 or 270 turn swaps width and height, e.g. a 400 x 300 photo turned 90 into a 200 x
        // 300 cell scales by max(200/300, 300/400) = 0.75.
        boolean sideways = ((int) Math.abs(photo.rotation) / 90) % 2 == 1;
        float w = sideways ? bitmap.getHeight() : bitmap.getWidth();
        float h = sideways ? bitmap.getWidth() : bitmap.getHeight();
        float s = Math.max(bounds.width() / w, bounds.height() / h);
        Matrix m = new Matrix();
        // Order matters: centre at the origin, flip, turn, scale, then move to the cell's centre.
        m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postScale(photo.flipX ? -1 : 1, photo.flipY ? -1 : 1);
        m.postRotate(photo.rotation);
        m.postScale(s, s);
        m.postTranslate(bounds.centerX(), bounds.centerY());
        return m;
    }

    private Bitmap maskFor(CollageTemplate cell) {
        if (cell.getTemplateName() == null) return null;
        Bitmap mask = masks.get(cell);
        if (mask == null || mask.isRecycled()) {
            mask = cell.loadBitmap(getContext());
            // A failed load is not cached and is tried again on the next draw.
            if (mask != null) masks.put(cell, mask);
        }
        return mask;
    }

    private void recycleMasks() {
        for (Bitmap mask : masks.values()) {
            if (mask != null && !mask.isRecycled()) mask.recycle();
        }
        masks.clear();
    }

    /**
     * Draws the collage, the frame and the stickers into a new bitmap whose width is size and
     * whose height keeps the canvas's aspect ratio, and hands it to the listener.
     */
    public void renderBitmap(int size, OnBitmapRenderedListener listener) {
        // The listener gets null when nothing is laid out or size is not positive.
        if (templateWidth <= 0 || templateHeight <= 0 || size <= 0) {
            if (listener != null) listener.onRendered(null);
            return;
        }
        // E.g. size 1080 for a 1000 x 750 template gives 810.
        int height = Math.round(size * templateHeight / (float) templateWidth);
        Bitmap result = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawn in template units as on screen, but without the selection outline.
        canvas.scale(size / (float) templateWidth, height / (float) templateHeight);
        drawCollage(canvas);
        Bitmap frame = frameView.getBitmap();
        if (frame != null && !frame.isRecycled()) {
            // The frame bitmap is stretched over the whole template.
            canvas.drawBitmap(frame, null, new Rect(0, 0, templateWidth, templateHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        stickerLayer.drawStickers(canvas);
        // The listener is called before this returns.
        if (listener != null) listener.onRendered(result);
    }

    // ---- touch: select and swap ------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without cells the touch gets the default handling.
        if (paths.isEmpty()) return super.onTouchEvent(event);
        // The down is consumed so the up arrives; only the up acts, so a tap acts on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float x = event.getX(), y = event.getY();
        if (getWidth() > 0 && getHeight() > 0) {
            // View pixels to template units.
            x = x * templateWidth / getWidth();
            y = y * templateHeight / getHeight();
        }
        int hit = cellAt(x, y);
        // A tap on empty space or on the selected cell clears the selection; the first tap on a
        // cell selects it, a tap on another then swaps.
        if (hit < 0 || hit == selected) {
            clearSelection();
            if (filterBarListener != null) filterBarListener.onHideFilterBar(null);
        } else if (selected < 0) {
            // The host opens the photo bar first: it closes its panels and clears the selection.
            if (filterBarListener != null) filterBarListener.onShowFilterBar(null);
            selected = hit;
            invalidate();
            if (itemSelectedListener != null) itemSelectedListener.onItemSelected(this, hit, template.getName());
        } else {
            swap(selected, hit);
            clearSelection();
            if (itemChangedListener != null) itemChangedListener.onItemChanged(this, template.getName());
            if (filterBarListener != null) filterBarListener.onHideFilterBar(null);
        }
        return true;
    }

    /** The topmost cell whose (rotated) shape contains the point, or -1. */
    private int cellAt(float x, float y) {
        // Checked from last to first, so the cell drawn on top wins.
        for (int i = paths.size() - 1; i >= 0; i--) {
            Path path = paths.get(i);
            // A cell without a photo cannot be hit.
            if (path == null || photoFor(i) == null) continue;
            RectF b = new RectF();
            path.computeBounds(b, true);
            float[] pt = {x, y};
            if (rotationDegree != 0) {
                Matrix m = new Matrix();
                // The point is turned back by the cell's rotation so it can be tested against the
                // unrotated path.
                m.setRotate(-rotationDegree, b.centerX(), b.centerY());
                m.mapPoints(pt);
            }
            Region region = new Region();
            // The clip region is the path's bounds rounded outward; the point is truncated to
            // whole template units.
            region.setPath(path, new Region((int) b.left, (int) b.top, (int) Math.ceil(b.right), (int) Math.ceil(b.bottom)));
            if (region.contains((int) pt[0], (int) pt[1])) return i;
        }
        return -1;
    }

    private void swap(int a, int b) {
        // Ignored when either index lies beyond the photo list.
        if (a >= photos.size() || b >= photos.size()) return;
        CellPhoto pa = photos.get(a);
        photos.set(a, photos.get(b));
        photos.set(b, pa);
        invalidate();
    }

    public void clearSelection() {
        if (selected != -1) {
            selected = -1;
            invalidate();
        }
    }

    // ---- the selected photo ----------------------------------------------------------------------

    private CellPhoto selectedPhoto() {
        return selected >= 0 ? photoFor(selected) : null;
    }

    /** Turns the selected photo by degrees (a multiple of 90). */
    public void rotateImage(float degrees) {
        CellPhoto photo = selectedPhoto();
        if (photo == null) return;
        // The remainder keeps the angle within (-360, 360), e.g. 270 + 90 gives 0 and -90 stays
        // -90.
        photo.rotation = (photo.rotation + degrees) % 360;
        invalidate();
    }

    /** 0 turns the selected photo upside down; any other value mirrors it left to right. */
    public void flipImage(float degrees) {
        CellPhoto photo = selectedPhoto();
        if (photo == null) return;
        // True after a 90 or 270 turn, either sign.
        boolean sideways = ((int) Math.abs(photo.rotation) / 90) % 2 == 1;
        // The flip is applied before the turn, so on a sideways photo the axes trade places.
        if ((degrees == 0) != sideways) photo.flipY = !photo.flipY;
        else photo.flipX = !photo.flipX;
        invalidate();
    }

    /** Filters the selected photo's original and shows the result in its cell. */
    public void setFilter(FilterItem item) {
        final CellPhoto photo = selectedPhoto();
        if (photo == null || item == null || photo.source == null) return;
        // Filtered here, not by item.load: the item keeps the filter bar's filtered thumbnail.
        FilterRenderer.applyFilter(getContext(), photo.source, item.getFilter(), new app.callback.BitmapCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                // Applied through post, so the change happens on the view's thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The old result is recycled unless it is the new bitmap or the source.
                        if (photo.filtered != null && photo.filtered != bitmap && photo.filtered != photo.source) {
                            photo.filtered.recycle();
                        }
                        // A result equal to the source means no filter result is kept.
                        photo.filtered = bitmap == photo.source ? null : bitmap;
                        invalidate();
                    }
                });
            }
        });
    }

    /** Redraws the cells with the photos as they now are, once the filter bar is gone. */
    public void restoreFilter() {
        invalidate();
    }

    // ---- borders, corners, rotation, shadow ------------------------------------------------------

    /**
     * inner is the spacing around each cell and outer the margin of the whole layout, both on the
     * 3060 grid; -1 leaves that one as it is. value is the slider value they come from.
     */
    public void setBorders(int value, int inner, int outer) {
        if (template == null || template.getCells() == null) return;
        if (inner >= 0) innerWidth = inner;
        if (outer >= 0) outerWidth = outer;
        for (CollageTemplate cell : template.getCells()) {
            if (inner >= 0) cell.setSpacing(inner);
            if (outer >= 0) cell.setOffset(outer);
        }
        buildPaths();
        invalidate();
    }

    /** The outer slider value (the margin is twice the slider value). */
    public float getOuterWidth() {
        // E.g. a margin of 20 reports 10.
        return outerWidth < 0 ? 0 : outerWidth / 2f;
    }

    public float getInnerWidth() {
        return innerWidth < 0 ? 0 : innerWidth;
    }

    public void setCornerRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    /** Turns every cell about its own centre. */
    public void setRotationDegree(int degree) {
        this.rotationDegree = degree;
        invalidate();
    }

    public int getRotationDegree() {
        return rotationDegree;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setShadowValue(int value) {
        this.shadowValue = value;
        invalidate();
    }

    // ---- background ------------------------------------------------------------------------------

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // A colour replaces any drawable background.
        backgroundDrawable = null;
        invalidate();
    }

    public void setBlurBackground(Drawable drawable, Bitmap bitmap) {
        backgroundDrawable = drawable;
        invalidate();
    }

    public void setViewGradientBackground(GradientDrawable drawable) {
        backgroundDrawable = drawable;
        invalidate();
    }

    /** The item's image, tiled (TITLE) or stretched over the canvas (SCALE). */
    public void setImageBackground(int type, AssetItem item) {
        Bitmap bitmap = item == null ? null : item.getBitmap();
        if (bitmap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Anything but SCALE tiles; a BitmapDrawable without a tile mode is stretched over its
        // bounds.
        if (item.getFitType() != BgType.Kind.SCALE) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        backgroundDrawable = drawable;
        invalidate();
    }

    /** Hue turn (-180..180) of the background image or gradient; refreshHue redraws. */
    public void setHueValue(float value) {
        // Nothing is redrawn until refreshHue.
        this.hueValue = value;
    }

    public void refreshHue() {
        invalidate();
    }

    // ---- frame -----------------------------------------------------------------------------------

    public void applyFrame(FrameItem item, int width, int height) {
        frameView.frameWidth = width;
        frameView.frameHeight = height;
        frameView.updateFrame(item);
    }

    public void setFrame(FrameItem item) {
        // The frame takes the current template size.
        applyFrame(item, templateWidth, templateHeight);
    }

    public void refresh() {
        buildPaths();
        invalidate();
    }

    // ---- stickers --------------------------------------------------------------------------------

    public StickerLayer getStickerTextView() {
        return stickerLayer;
    }

    public int getStickerCount() {
        return stickerLayer.getCount();
    }

    public void addSticker(Bitmap bitmap) {
        stickerLayer.addSticker(bitmap);
    }

    public void clearStickers() {
        stickerLayer.clear();
    }

    /** Recycles what the canvas made itself (masks, filter results); the photos are the caller's. */
    public void releaseBitmaps() {
        recycleMasks();
        for (CellPhoto photo : photos) {
            if (photo.filtered != null && photo.filtered != photo.source && !photo.filtered.isRecycled()) {
                photo.filtered.recycle();
            }
            photo.filtered = null;
        }
        frameView.recycleBitmap();
    }

    /**
     * The sticker and text layer over the collage: the photo editor's sticker view (a bitmap as a
     * DrawableSticker at a third of the canvas width, text as a TextStickerItem, each added in the
     * middle, then moved, scaled, rotated or deleted by touch). While exporting it is hidden.
     */
    public class StickerLayer extends StickerView {
        private final List<Bitmap> stickerBitmaps = new ArrayList<>();

        public StickerLayer(Context context) {
            super(context);
        }

        public void setExporting(boolean exporting) {
            // INVISIBLE hides the stickers but keeps the layer's size.
            setVisibility(exporting ? INVISIBLE : VISIBLE);
        }

        public void addText(TextStickerItem item) {
            addSticker(item);
        }

        void addSticker(Bitmap bitmap) {
            if (bitmap == null) return;
            // Kept so clear can recycle the bitmaps.
            stickerBitmaps.add(bitmap);
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
            addSticker(sticker);
            // Scaled about the view's centre to a third of the width, e.g. a 600-wide bitmap in a
            // 900 view scales by 0.5.
            float scale = getWidth() / 3f / sticker.getWidth();
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            invalidate();
        }

        int getCount() {
            return getStickers().size();
        }

        void clear() {
            removeAllStickers();
            for (Bitmap b : stickerBitmaps) {
                // Recycled only after the stickers using them are removed.
                if (!b.isRecycled()) b.recycle();
            }
            stickerBitmaps.clear();
        }

        /** Draws the stickers, without handles, on a canvas in the template's units. */
        void drawStickers(Canvas canvas) {
            if (getWidth() <= 0 || getHeight() <= 0) return;
            canvas.save();
            // View pixels to template units, e.g. a 3000-wide template over a 1000-wide view
            // scales by 3.
            canvas.scale(templateWidth / (float) getWidth(), templateHeight / (float) getHeight());
            for (Sticker sticker : getStickers()) sticker.draw(canvas);
            canvas.restore();
        }
    }
}
