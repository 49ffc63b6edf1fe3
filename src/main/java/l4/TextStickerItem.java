/*
 * Draws text as a sticker: the setters store text, colour, alignment, typeface and a shadow flag
 * in the paint and fields, and updateLayout turns them into a StaticLayout whose size becomes the
 * sticker's width and height. draw paints that layout through the sticker's matrix.
 */
package l4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text is laid out (wrapping at 80% of the screen width) by updateLayout(),
 * which must be called after the setters.
 */
public class TextStickerItem extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxWidth;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private boolean shadow;
    private StaticLayout layout;

    public TextStickerItem(Context context) {
        // Starts at 32 sp, converted to px with the screen's density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
        // For example, a 1080 px wide screen gives 864 px.
        maxWidth = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public void updateLayout() {
        if (shadow) {
            paint.setShadowLayer(1.6f, 4, 4, Color.WHITE);
        } else {
            paint.clearShadowLayer();
        }
        // The text's one-line width, capped at maxWidth, so short text gets a narrow layout and
        // long text wraps. Empty text measures 0, and Math.max(1, ...) keeps the builder's width
        // positive.
        int width = (int) Math.ceil(Math.min(maxWidth, Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(alignment).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The layout draws at its own origin, so concatenating the matrix places, scales and
        // rotates it. save and restore keep the canvas matrix unchanged for whatever draws next.
        canvas.concat(getMatrix());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // layout is null until updateLayout has run, so draw, getWidth and getHeight all need that
        // call first.
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }
}
