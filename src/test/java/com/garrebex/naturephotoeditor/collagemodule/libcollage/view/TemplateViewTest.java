/*
 * Checks collage templates from layout to pixels. TemplateLayouts supplies a CollageItem for a
 * photo count and index, and a TemplateView of 300x300 applies it, takes one solid-colour photo
 * per cell and renders at twice that size. The tests then read single pixels of the 600x600
 * result. The view helper applies the template before it hands over the bitmaps. render reads the
 * bitmap from a field set by its callback right after the call returns, so the assertions fail
 * unless renderBitmap calls back synchronously.
 */
package com.garrebex.naturephotoeditor.collagemodule.libcollage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.template.TemplateLayouts;
import collage.CollageTemplate;
import model.CollageItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class TemplateViewTest {
    /**
     * Side of the laid-out view; renders are requested at SIZE * 2, so every pixel coordinate in
     * the tests runs from 0 to 599.
     */
    private static final int SIZE = 300;
    private static final int BG = Color.GREEN;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the render callback; it is cleared before each render so that a bitmap from an
     * earlier call cannot pass the checks.
     */
    private Bitmap rendered;

    /**
     * One flat colour, so any pixel inside a cell that shows this photo equals the colour exactly,
     * whatever part of the photo is scaled in.
     */
    private static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * One photo is made per colour, in the order the template's cells receive them; the template
     * is applied at the full view size before the bitmaps are given.
     */
    private TemplateView view(int photoCount, int index, int... colors) {
        CollageItem item = new TemplateLayouts(context, photoCount).getSticker(index);
        TemplateView view = new TemplateView(context, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        List<Bitmap> photos = new ArrayList<>();
        for (int c : colors) photos.add(photo(c));
        view.applyTemplate(item, SIZE, SIZE);
        view.setBitmapList(photos);
        view.loadImages(photos, true);
        // The background colour is what the margins, the gaps between cells and the area outside a
        // mask show in the render.
        view.setBackgroundColor(BG);
        return view;
    }

    private Bitmap render(TemplateView view) {
        rendered = null;
        // Asks for a 600-pixel-wide output, so the 300-pixel layout is drawn at a scale of 2.
        view.renderBitmap(SIZE * 2, bitmap -> rendered = bitmap);
        assertNotNull(rendered);
        assertEquals(SIZE * 2, rendered.getWidth());
        return rendered;
    }

    private static void save(Bitmap b, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void everyPhotoCountBuildsTemplatesWithTheirAssets() {
        // A photo count of 0 yields no templates, and an out-of-range count such as 10 yields null
        // for an index rather than throwing.
        assertEquals(0, new TemplateLayouts(context, 0).getCount());
        assertEquals(null, new TemplateLayouts(context, 10).getSticker(0));
        for (int kind = 1; kind <= 9; kind++) {
            TemplateLayouts layouts = new TemplateLayouts(context, kind);
            assertTrue("kind " + kind, layouts.getCount() >= 10);
            for (int i = 0; i < layouts.getCount(); i++) {
                CollageItem item = layouts.getSticker(i);
                // The item gets a context before its icon and cell bitmaps are loaded from assets.
                item.setContext(context);
                assertNotNull(item.getName(), item.getIconBitmap());
                for (CollageTemplate cell : item.getCells()) {
                    // Only cells that name a template image, such as a mask, have a bitmap to
                    // load.
                    if (cell.getTemplateName() != null) assertNotNull(cell.getTemplateName(), cell.loadBitmap(context));
                }
            }
        }
    }

    @Test
    public void twoAndFourPhotosFillTheirCellsAndSpacingShowsBackground() throws Exception {
        TemplateView two = view(2, 0, Color.RED, Color.BLUE); // g2_2: left and right halves
        // With these borders on the 600 render, x=300 falls in the gap between the halves and x=4
        // in the outer margin, while x=150 and x=450 stay inside the left and right cells.
        two.setBorders(40, 40, 80);
        Bitmap out = render(two);
        save(out, "collage_2.png");
        assertEquals(Color.RED, out.getPixel(150, 300));
        assertEquals(Color.BLUE, out.getPixel(450, 300));
        assertEquals(BG, out.getPixel(300, 300)); // between the cells
        assertEquals(BG, out.getPixel(4, 300));   // outer margin

        // 2x2 grid: cells top-left, bottom-left, top-right, bottom-right
        TemplateView four = view(4, 0, Color.RED, Color.BLUE, Color.YELLOW, Color.MAGENTA);
        out = render(four);
        save(out, "collage_4.png");
        // 150 and 450 are the centres of the four quadrants of the 600x600 render, so each one
        // checks one cell's photo.
        assertEquals(Color.RED, out.getPixel(150, 150));
        assertEquals(Color.BLUE, out.getPixel(150, 450));
        assertEquals(Color.YELLOW, out.getPixel(450, 150));
        assertEquals(Color.MAGENTA, out.getPixel(450, 450));
    }

    @Test
    public void maskedCellLeavesTheMaskOutsideEmpty() throws Exception {
        CollageItem heart = new TemplateLayouts(context, 1).getSticker(1);
        assertEquals("template/mask/mask_heart.png", heart.getCells().get(0).getTemplateName());
        Bitmap out = render(view(1, 1, Color.RED));
        save(out, "collage_heart.png");
        // (300, 330) lies inside the heart. The corner, the notch between the lobes and the area
        // under the tip fall outside the mask and keep the background colour.
        assertEquals(Color.RED, out.getPixel(300, 330));
        assertEquals(BG, out.getPixel(20, 20));
        assertEquals(BG, out.getPixel(300, 70)); // the notch at the top of the heart
        assertEquals(BG, out.getPixel(300, 590)); // below the tip
    }

}
