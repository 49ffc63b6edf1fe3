package app.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import collage.CollageTemplate;
import model.TemplateItem;
import app.sticker.api.StickerProvider;

/**
 * The catalog of collage layouts. Each layout is built from its cell polygons
 * on a 3060 x 3060 design grid, optionally with a per-cell mask image.
 */
public class TemplateLayouts implements StickerProvider {

    /**
     * Every call to addTemplates appends to this list and never clears it, so calling it twice
     * adds each layout twice.
     */
    private List templates = new ArrayList<>();
    private Context context;

    // ================== 4-cell layouts ==================

    private int addTemplates(int canvasW, int canvasH, int spacing, int uid) {
        List t = this.templates;
        // All layouts in this group share one background type. Give a layout its own type here if
        // it ever needs a different one.
        TemplateItem.BgType type = TemplateItem.BgType.TITLE;
        // Ids are assigned by position, so inserting or reordering a block shifts the id of every
        // layout after it.
        int id = uid;

        // 1 — basic 2x2 grid, 4 cells
        List cells1 = new ArrayList();
        // Corner points are given clockwise from the top-left on the 3060 grid, where 1530 is the
        // midpoint. Cells are added top-left, bottom-left, top-right, bottom-right, so list order
        // is column by column, not row by row.
        List pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(0, 1530));
        // The constructor takes height before width (canvasH, canvasW), and every cell here keeps
        // that order. Swapping them only shows on non-square canvases. The literal 10 is the cell
        // spacing. It is fixed here rather than taken from the spacing argument.
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(1530, 1530));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        // The template receives the spacing argument and only canvasH, not canvasW.
        t.add(createTemplate("g4_1", type, "template/g4_1.png", cells1, spacing, id, canvasH));

        // 2 — same 2x2 grid but with masks
        int id2 = id + 1;
        List cells2 = new ArrayList();
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(0, 1530));
        // Masks are matched to cells by position, not by list order. The cells go TL, BL, TR, BR,
        // so the masks go mask1, mask3, mask2, mask4, which means the mask numbers run row by row.
        // Reordering cells without reordering the mask paths puts masks on the wrong cells.
        cells2.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g4_n_5/mask1.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        cells2.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g4_n_5/mask3.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(1530, 1530));
        cells2.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g4_n_5/mask2.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(1530, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
        cells2.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g4_n_5/mask4.png", this.context));
        t.add(createTemplate("g4_n_5", type, "template/g4_n_5.png", cells2, spacing, id2, canvasH));

        // 3 — full-canvas cell with three square cells on top
        int id3 = id2 + 1;
        List cells3 = new ArrayList();
        // The first cell covers the whole canvas and sits behind the others. The cells after it
        // lie on top of it, so list order is also drawing order here.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
        // Unlike the plain grids, these cells use the spacing argument instead of the fixed 10.
        cells3.add(new CollageTemplate(pts, spacing, canvasH, canvasW));
        // Each small square is 739-740 units on a side and sits in a right-hand column from x 1985
        // to 2724. The three squares stack at y 310, 1160 and 2012, with gaps of 110 and 112
        // units.
        pts = new ArrayList(); pts.add(makePoint(1985, 310)); pts.add(makePoint(2724, 310)); pts.add(makePoint(2724, 1050)); pts.add(makePoint(1985, 1050));
        // The overlay cells are flipped and have fill disabled. Only the full-canvas background
        // cell keeps the default fill.
        CollageTemplate c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        pts = new ArrayList(); pts.add(makePoint(1985, 1160)); pts.add(makePoint(2724, 1160)); pts.add(makePoint(2724, 1900)); pts.add(makePoint(1985, 1900));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        pts = new ArrayList(); pts.add(makePoint(1985, 2012)); pts.add(makePoint(2724, 2012)); pts.add(makePoint(2724, 2752)); pts.add(makePoint(1985, 2752));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        t.add(createTemplate("g4_n_8", type, "template/g4_n_8.png", cells3, spacing, id3, canvasH));

        // 4 — full-canvas cell with three hexagonal cells on top
        int id4 = id3 + 1;
        List cells4 = new ArrayList();
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
        cells4.add(new CollageTemplate(pts, spacing, canvasH, canvasW));
        // This is a pointy-top hexagon with its apex at x 1530, the canvas centre, and a width of
        // 2122 - 939 = 1183. Each of the two lower hexagons has the same shape shifted by about
        // -618 and +617 in x and +1080 in y. That leaves a 52-unit gap between them, from 1504 to
        // 1556.
        pts = new ArrayList(); pts.add(makePoint(939, 649)); pts.add(makePoint(1530, 308)); pts.add(makePoint(2122, 649)); pts.add(makePoint(2122, 1332)); pts.add(makePoint(1530, 1673)); pts.add(makePoint(939, 1332));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells4.add(c);
        pts = new ArrayList(); pts.add(makePoint(321, 1729)); pts.add(makePoint(912, 1388)); pts.add(makePoint(1504, 1729)); pts.add(makePoint(1504, 2412)); pts.add(makePoint(912, 2753)); pts.add(makePoint(321, 2412));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells4.add(c);
        pts = new ArrayList(); pts.add(makePoint(1556, 1729)); pts.add(makePoint(2147, 1388)); pts.add(makePoint(2739, 1729)); pts.add(makePoint(2739, 2412)); pts.add(makePoint(2147, 2753)); pts.add(makePoint(1556, 2412));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells4.add(c);
        t.add(createTemplate("g4_n_9", type, "template/g4_n_9.png", cells4, spacing, id4, canvasH));

        // 5 — custom quad grid from Artboard4_2
        int id5 = id4 + 1;
        List cells5 = new ArrayList();
        // The cells are inset from the edges by 270 units with a 250-unit gutter, from 1400 to
        // 1650. The right-column cells end at y 1430 and 2810, so they are not exactly square.
        pts = new ArrayList(); pts.add(makePoint(270, 270)); pts.add(makePoint(1400, 270)); pts.add(makePoint(1400, 1400)); pts.add(makePoint(270, 1400));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1650, 270)); pts.add(makePoint(2780, 270)); pts.add(makePoint(2780, 1430)); pts.add(makePoint(1650, 1430));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(270, 1650)); pts.add(makePoint(1400, 1650)); pts.add(makePoint(1400, 2810)); pts.add(makePoint(270, 2810));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1650, 1650)); pts.add(makePoint(2780, 1650)); pts.add(makePoint(2780, 2780)); pts.add(makePoint(1650, 2780));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        // The name and the preview path differ here. The name is g4X_2 and the preview is
        // Artboard4_2.png, so look it up by name, not by file.
        t.add(createTemplate("g4X_2", type, "template/Artboard4_2.png", cells5, spacing, id5, canvasH));

        // 6 — masked, overlapping quadrants
        int id6 = id5 + 1;
        List cells6 = new ArrayList();
        // These cells overlap. The first one spans 0..1980 and the third spans 1080..3060, so both
        // cover 1080..1980 on each axis. The masks decide what is visible in the shared area. List
        // order decides which cell is drawn over which.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1980, 0)); pts.add(makePoint(1980, 1980)); pts.add(makePoint(0, 1980));
        cells6.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g_4x/img1.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(1530, 1530));
        cells6.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g_4x/img2.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(1080, 1080)); pts.add(makePoint(3060, 1080)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1080, 3060));
        cells6.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g_4x/img3.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        cells6.add(new CollageTemplate(pts, 10, canvasH, canvasW, "template/mask/4/g_4x/img4.png", this.context));
        t.add(createTemplate("g4_x", type, "template/g4_x.png", cells6, spacing, id6, canvasH));

        // 7 — masked halves without spacing
        int id7 = id6 + 1;
        List cells7 = new ArrayList();
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        // This layout uses spacing 0 and passes canvasH as both dimensions. The first and third
        // cells are full-height halves. The second and fourth are full-width halves. The four
        // masks carve the final shapes out of them.
        cells7.add(new CollageTemplate(pts, 0, canvasH, canvasH, "template/mask/4/g4_n_3/1.png", this.context));
        // The small 4-5 unit insets on these wide cells keep their edges just inside the canvas
        // and just apart at the y 1526/1534 seam. Changing them moves the mask alignment.
        pts = new ArrayList(); pts.add(makePoint(4, 0)); pts.add(makePoint(3056, 0)); pts.add(makePoint(3052, 1526)); pts.add(makePoint(4, 1526));
        cells7.add(new CollageTemplate(pts, 0, canvasH, canvasH, "template/mask/4/g4_n_3/2.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
        cells7.add(new CollageTemplate(pts, 0, canvasH, canvasH, "template/mask/4/g4_n_3/3.png", this.context));
        pts = new ArrayList(); pts.add(makePoint(5, 1534)); pts.add(makePoint(3055, 1534)); pts.add(makePoint(3055, 3060)); pts.add(makePoint(5, 3060));
        cells7.add(new CollageTemplate(pts, 0, canvasH, canvasH, "template/mask/4/g4_n_3/4.png", this.context));
        t.add(createTemplate("g4_n_3", type, "template/g4_n_3.png", cells7, spacing, id7, canvasH));

        // 8 — four slanted vertical columns
        int id8 = id7 + 1;
        List cells8 = new ArrayList();
        // The columns are each 765 units wide, a quarter of 3060. Their top and bottom edges
        // zigzag by 578 units: 3060 - 578 = 2482. Each column shares its slanted edges exactly
        // with its neighbour, so changing one vertex means changing both polygons that use it.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(765, 578)); pts.add(makePoint(765, 3060)); pts.add(makePoint(0, 2482));
        cells8.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(765, 578)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 2482)); pts.add(makePoint(765, 3060));
        cells8.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(2295, 578)); pts.add(makePoint(2295, 3060)); pts.add(makePoint(1530, 2482));
        cells8.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(2295, 578)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 2482)); pts.add(makePoint(2295, 3060));
        cells8.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        t.add(createTemplate("g4_n_4", type, "template/g4_n_4.png", cells8, spacing, id8, canvasH));

        // 9 — Artboard4_1 custom grid
        int id9 = id8 + 1;
        List cells9 = new ArrayList();
        // The tall left cell runs from y 160 to 2900. The three right cells sit at uneven x
        // offsets, 1750, 1530 and 1750, and the middle one overlaps the gutter beside the left
        // cell.
        pts = new ArrayList(); pts.add(makePoint(180, 160)); pts.add(makePoint(1360, 160)); pts.add(makePoint(1360, 2900)); pts.add(makePoint(180, 2900));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1750, 160)); pts.add(makePoint(2890, 160)); pts.add(makePoint(2890, 960)); pts.add(makePoint(1750, 960));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 1130)); pts.add(makePoint(2680, 1130)); pts.add(makePoint(2680, 1930)); pts.add(makePoint(1530, 1930));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1750, 2100)); pts.add(makePoint(2880, 2100)); pts.add(makePoint(2880, 2900)); pts.add(makePoint(1750, 2900));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        // The name is g4X_1 but the preview is Artboard4_1.png, as with g4X_2.
        t.add(createTemplate("g4X_1", type, "template/Artboard4_1.png", cells9, spacing, id9, canvasH));

        int id10 = id9 + 1;
        // --- g4_n_1 ---
        {
            List cl = new ArrayList();
            // This is a pinwheel around the centre (1530, 1530). Each cell meets the centre and
            // cuts the edges at thirds (1020 and 2040). All four cells share the centre vertex, so
            // moving it means editing all four.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(0, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(1530, 1530));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1020)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 3060)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_n_1", type, "template/new/4/g4_n_1.png", cl, spacing, id10, canvasH));
        }

        int id11 = id10 + 1;
        // --- g4_n_2 ---
        {
            List cl = new ArrayList();
            // The left cell's diagonal runs from (2040, 0) to (1020, 3060), so x drops by a third
            // of the y change. At y 1020 that gives x ~1700 and at y 2040 x ~1360. The right-hand
            // cells start at the rounded values 1699 and 1359 so they stay on that diagonal.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(1699, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1699, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(1359, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            // The bottom edge stops at 3059, not 3060.
            pts = new ArrayList(); pts.add(makePoint(1359, 2040)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3059)); pts.add(makePoint(1020, 3059));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_n_2", type, "template/new/4/g4_n_2.png", cl, spacing, id11, canvasH));
        }

        int id12 = id11 + 1;
        // --- g4X_5 ---
        {
            List cl = new ArrayList();
            // There are three portrait cells about 770 wide with 190-unit gutters, above one wide
            // cell. There is a 140/190 margin around the whole layout and a 120-unit gap between
            // the rows (1410 to 1530).
            pts = new ArrayList(); pts.add(makePoint(190, 140)); pts.add(makePoint(960, 140)); pts.add(makePoint(960, 1410)); pts.add(makePoint(190, 1410));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1150, 140)); pts.add(makePoint(1910, 140)); pts.add(makePoint(1910, 1410)); pts.add(makePoint(1150, 1410));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2100, 140)); pts.add(makePoint(2870, 140)); pts.add(makePoint(2870, 1410)); pts.add(makePoint(2100, 1410));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(190, 1530)); pts.add(makePoint(2870, 1530)); pts.add(makePoint(2870, 2930)); pts.add(makePoint(190, 2930));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4X_5", type, "template/Artboard4_5.png", cl, spacing, id12, canvasH));
        }

        int id13 = id12 + 1;
        // --- g4_2 ---
        {
            List cl = new ArrayList();
            // The left half is split into three rows at 1020 and 2040, thirds of 3060. The right
            // half is a single full-height cell.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 1020)); pts.add(makePoint(0, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1020)); pts.add(makePoint(1530, 1020)); pts.add(makePoint(1530, 2040)); pts.add(makePoint(0, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2040)); pts.add(makePoint(1530, 2040)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_2", type, "template/g4_2.png", cl, spacing, id13, canvasH));
        }

        int id14 = id13 + 1;
        // --- g4_3 ---
        {
            List cl = new ArrayList();
            // This mirrors g4_2, with one full-height left cell and three stacked right cells at
            // thirds.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(1530, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(1530, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 2040)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_3", type, "template/g4_3.png", cl, spacing, id14, canvasH));
        }

        int id15 = id14 + 1;
        // --- g4_4 ---
        {
            List cl = new ArrayList();
            // A full-width top half sits over three equal bottom columns, each 1020 wide.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(0, 1530));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1020, 1530)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 1530)); pts.add(makePoint(2040, 1530)); pts.add(makePoint(2040, 3060)); pts.add(makePoint(1020, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(2040, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_4", type, "template/g4_4.png", cl, spacing, id15, canvasH));
        }

        int id16 = id15 + 1;
        // --- g4_5 ---
        {
            List cl = new ArrayList();
            // There are four equal full-height columns, each 765 wide (3060 / 4).
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(765, 0)); pts.add(makePoint(765, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(765, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(765, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(2295, 0)); pts.add(makePoint(2295, 3060)); pts.add(makePoint(1530, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2295, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(2295, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_5", type, "template/g4_5.png", cl, spacing, id16, canvasH));
        }

        int id17 = id16 + 1;
        // --- g4_6 ---
        {
            List cl = new ArrayList();
            // There are four equal full-width rows, each 765 tall.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 765)); pts.add(makePoint(0, 765));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 765)); pts.add(makePoint(3060, 765)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(0, 1530));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 2295)); pts.add(makePoint(0, 2295));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2295)); pts.add(makePoint(3060, 2295)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_6", type, "template/g4_6.png", cl, spacing, id17, canvasH));
        }

        int id18 = id17 + 1;
        // --- g4_7 ---
        {
            List cl = new ArrayList();
            // The large cell is two thirds (2040) square. The remaining L-shaped strip is split
            // into three cells along the 2040 lines.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(2040, 2040)); pts.add(makePoint(0, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2040)); pts.add(makePoint(2040, 2040)); pts.add(makePoint(2040, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(2040, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 2040)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(2040, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_7", type, "template/g4_7.png", cl, spacing, id18, canvasH));
        }

        int id19 = id18 + 1;
        // --- g4_8 ---
        {
            List cl = new ArrayList();
            // The small top-left square is one third (1020). The other three cells fill the rest
            // along the 1020 lines.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1020, 0)); pts.add(makePoint(1020, 1020)); pts.add(makePoint(0, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1020)); pts.add(makePoint(1020, 1020)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(1020, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1020, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_8", type, "template/g4_8.png", cl, spacing, id19, canvasH));
        }

        int id20 = id19 + 1;
        // --- g4_9 ---
        {
            List cl = new ArrayList();
            // A 2040 square sits with two stacked 1020 squares on its right, over a full-width
            // bottom strip.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(2040, 2040)); pts.add(makePoint(0, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(2040, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(2040, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2040)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_9", type, "template/g4_9.png", cl, spacing, id20, canvasH));
        }

        int id21 = id20 + 1;
        // --- g4_10 ---
        {
            List cl = new ArrayList();
            // A full-width top third is followed below by two 1020 squares on the left and one
            // 2040 square on the right.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(0, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1020)); pts.add(makePoint(1020, 1020)); pts.add(makePoint(1020, 2040)); pts.add(makePoint(0, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2040)); pts.add(makePoint(1020, 2040)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1020, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_10", type, "template/g4_10.png", cl, spacing, id21, canvasH));
        }

        int id22 = id21 + 1;
        // --- g4_11 ---
        {
            List cl = new ArrayList();
            // Three 1020 squares run across the top, over a single 3060 x 2040 cell.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1020, 0)); pts.add(makePoint(1020, 1020)); pts.add(makePoint(0, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1020, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(2040, 1020)); pts.add(makePoint(1020, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(2040, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_11", type, "template/g4_11.png", cl, spacing, id22, canvasH));
        }

        int id23 = id22 + 1;
        // --- g4_12 ---
        {
            List cl = new ArrayList();
            // Quarter-height (765) strips sit at the top and bottom, with two half-width cells
            // 1530 tall between them.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 765)); pts.add(makePoint(0, 765));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 765)); pts.add(makePoint(1530, 765)); pts.add(makePoint(1530, 2295)); pts.add(makePoint(0, 2295));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1530, 765)); pts.add(makePoint(3060, 765)); pts.add(makePoint(3060, 2295)); pts.add(makePoint(1530, 2295));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 2295)); pts.add(makePoint(3060, 2295)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_12", type, "template/g4_12.png", cl, spacing, id23, canvasH));
        }

        int id24 = id23 + 1;
        // --- g4_13 ---
        {
            List cl = new ArrayList();
            // Splits use 1224 and 1836, which are 40% and 60% of 3060. The left column splits at
            // 1836 and the right column at 1224, so the horizontal seams are staggered.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1224, 0)); pts.add(makePoint(1224, 1836)); pts.add(makePoint(0, 1836));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1836)); pts.add(makePoint(1224, 1836)); pts.add(makePoint(1224, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1224, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1224)); pts.add(makePoint(1224, 1224));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1224, 1224)); pts.add(makePoint(3060, 1224)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1224, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_13", type, "template/g4_13.png", cl, spacing, id24, canvasH));
        }

        int id25 = id24 + 1;
        // --- g4_14 ---
        {
            List cl = new ArrayList();
            // The top row splits at 1836 and the bottom row at 1224, so the vertical seams are
            // staggered by the same 40/60 ratios.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1836, 0)); pts.add(makePoint(1836, 1530)); pts.add(makePoint(0, 1530));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1836, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(1836, 1530));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1224, 1530)); pts.add(makePoint(1224, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1224, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1224, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_14", type, "template/g4_14.png", cl, spacing, id25, canvasH));
        }

        // This returns the id of the last layout added (uid + 24), not a count and not the next
        // free id.
        return id25;
    }
}
