/*
 * Builds the collage layouts for one photo count and serves them by position through getSticker
 * and getCount. Each layout is a CollageItem whose cells are CollageTemplate polygons. Their
 * vertices come from makePoint and its variants and lie on a 3060-unit square page; some are
 * written on a 1024 grid and scaled up. Either constructor turns 0 dp and 10 dp into pixels and
 * calls buildTemplates. That method clears the shared templates list and fills it, by photo count,
 * either inline or through buildLayers, addTemplates or buildFiveCellTemplates, each of which
 * wraps every cell list with createTemplate. Every layout built for a count of n holds n cells,
 * and a count outside 1 to 9 leaves the list empty.
 */
package app.template;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import collage.CollageCell;
import collage.CollageTemplate;
import model.CollageItem;
import app.sticker.api.StickerProvider;
import util.DimenUtil;

/**
 * Implements StickerProvider by returning layouts in build order. The list is rebuilt from scratch
 * on each buildTemplates call, so a position read before a rebuild may name a different layout
 * afterwards.
 */
public class TemplateLayouts implements StickerProvider {
    private int height = 0;
    /**
     * Page size stored by setSize. The four-argument constructor sets it only for layout type 1,
     * and uses 300 by 400 when either given side is 0.
     */
    private int pageHeight = 0;
    private int pageWidth = 0;

    /**
     * Layouts in the order they were added; getSticker indexes it by position and getCount reports
     * its size. It is assigned once here, then only cleared and refilled, never replaced, so it is
     * never null.
     */
    private List<CollageItem> templates = new ArrayList<>();
    /**
     * Needed by the CollageTemplate constructors that take a mask image path under template/mask,
     * which receive it alongside that path.
     */
    private Context context;

    /**
     * Converts 0 dp and 10 dp to pixels and builds the layouts for layoutType. The 10 dp value
     * goes in as both inset and gap and the 0 dp value as margin, the same slots the four-argument
     * constructor fills.
     */
    public TemplateLayouts(Context context, int layoutType) {
        this.context = context;

        // Despite its name, this value becomes buildTemplates' margin argument, so every cell or
        // item built from margin receives the 0 dp width in pixels, while cells that pass a
        // literal 10 or 0 are unaffected.
        int strokeWidth = DimenUtil.dpToPx(context, 0F);
        // Passed twice, as inset and gap. Cells built with (gap, inset) therefore see the same
        // pixel value in both slots whenever this constructor is used.
        int spacing = DimenUtil.dpToPx(context, 10F);

        // layoutType is the kind, the number of photos per layout.
        buildTemplates(spacing, spacing, strokeWidth, layoutType);
    }

    /**
     * Adds the two-cell templates, numbered from idx on, and returns the next free index.
     */
    private int buildLayers(int strokeWidth, int spacing, int expander, int idx) {
        //------------------------ g2_2
        List contours = new ArrayList<>();
        // g2_2 splits the page into left and right halves at x 1530, half of 3060. Each cell's
        // vertices run from its top-left corner rightward, then down, then back, clockwise on a
        // y-down screen.
        List contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(1530, 0));
        contour1.add(makePoint(1530, 3060));
        contour1.add(makePoint(0, 3060));
        // CollageTemplate gets (points, expander, spacing, strokeWidth). Called from
        // buildTemplates as (inset, gap, margin, 0), those are margin, gap and inset, the same
        // order the inline branches there use.
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        List contour2 = new ArrayList<>();
        contour2.add(makePoint(1530, 0));
        contour2.add(makePoint(3060, 0));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(1530, 3060));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        // idx++ gives this template the current index and advances it. After the 27 templates in
        // this method, idx has grown by 27, so a start of 0 returns 27.
        templates.add(createTemplate("g2_2", BgType.Kind.TITLE, "template/g2_2.png", contours, expander, idx++, spacing));

        //------------------------ g2_1
        contours = new ArrayList<>();
        // The same split turned horizontal: a top half and a bottom half that share the edge at y
        // 1530.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1530));
        contour1.add(makePoint(0, 1530));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 1530));
        contour2.add(makePoint(3060, 1530));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_1", BgType.Kind.TITLE, "template/g2_1.png", contours, expander, idx++, spacing));

        //------------------------ g2_x_3
        contours = new ArrayList<>();
        // Two 1250 by 1980 frames offset vertically. The left spans y 880 to 2860 and the right y
        // 210 to 2190, a stagger of 670, with a 190-unit gutter between x 1420 and 1610.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(170, 880));
        contour1.add(makePoint(1420, 880));
        contour1.add(makePoint(1420, 2860));
        contour1.add(makePoint(170, 2860));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1610, 210));
        contour2.add(makePoint(2860, 210));
        contour2.add(makePoint(2860, 2190));
        contour2.add(makePoint(1610, 2190));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        // The stored item name is g2_x_3, while the thumbnail path uses the Artboard2_3 file.
        // createTemplate uses that path for both the icon and the image.
        templates.add(createTemplate("g2_x_3", BgType.Kind.TITLE, "template/Artboard2_3.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_x
        contours = new ArrayList<>();
        // Two 1970 by 1230 landscape frames stepped diagonally. The upper runs x 240 to 2210 and
        // the lower x 830 to 2800, shifted right by 590, with 200 units between y 1430 and 1630.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(240, 200));
        contour1.add(makePoint(2210, 200));
        contour1.add(makePoint(2210, 1430));
        contour1.add(makePoint(240, 1430));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(830, 1630));
        contour2.add(makePoint(2800, 1630));
        contour2.add(makePoint(2800, 2860));
        contour2.add(makePoint(830, 2860));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_x", BgType.Kind.TITLE, "template/Artboard2_1.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_7
        contours = new ArrayList<>();
        // Two overlapping boxes cut by the heart mask image: a 2208 by 1919 box at the top left
        // and a 1268 by 1146 box at the bottom right. They share the area from x 1682 to 2316 and
        // y 1723 to 2127.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(108, 208));
        contour1.add(makePoint(2316, 208));
        contour1.add(makePoint(2316, 2127));
        contour1.add(makePoint(108, 2127));
        // The mask form of the constructor takes 0 where the plain cells take expander, and
        // spacing twice where they take spacing and strokeWidth. It also takes the asset path and
        // context so the mask image can be found.
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/mask_heart1.png", context));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1682, 1723));
        contour2.add(makePoint(2950, 1723));
        contour2.add(makePoint(2950, 2869));
        contour2.add(makePoint(1682, 2869));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/mask_heart1.png", context));

        // Only the cells carry the margin here (0 for these masked cells); expander still goes to
        // createTemplate, so the item's margin comes from the parameter.
        templates.add(createTemplate("g2_n_7", BgType.Kind.TITLE, "template/g2_n_7.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_8
        contours = new ArrayList<>();
        // Picture-in-picture: the first cell covers the whole 3060 page, and the second is an
        // 847-unit square near the bottom right, from 1744 to 2591 on both axes.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1744, 1744));
        contour2.add(makePoint(2591, 1744));
        contour2.add(makePoint(2591, 2591));
        contour2.add(makePoint(1744, 2591));
        CollageTemplate ct6_1 = new CollageTemplate(contour2, expander, spacing, strokeWidth);
        // The inner square is flipped and has fill disabled. This file applies the same pair to
        // the small cells laid over a full-page cell in g2_n_9, g2_n_11, g4_n_8, g4_n_9, g5_n_4
        // and several kind-3 layouts.
        ct6_1.setFlipped(true);
        ct6_1.setFillEnabled(false);
        contours.add(ct6_1);

        templates.add(createTemplate("g2_n_8", BgType.Kind.TITLE, "template/g2_n_8.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_9
        contours = new ArrayList<>();
        // Full-page cell with a diamond on top. Each tip lies 1190 units from the centre (1530,
        // 1530) along one axis, e.g. the top tip at y 340 and the right tip at x 2720.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1530, 340));
        contour2.add(makePoint(2720, 1530));
        contour2.add(makePoint(1530, 2720));
        contour2.add(makePoint(340, 1530));
        CollageTemplate ct7_1 = new CollageTemplate(contour2, expander, spacing, strokeWidth);
        ct7_1.setFlipped(true);
        ct7_1.setFillEnabled(false);
        contours.add(ct7_1);

        templates.add(createTemplate("g2_n_9", BgType.Kind.TITLE, "template/g2_n_9.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_10
        contours = new ArrayList<>();
        // Full-page cell with a downward-pointing triangle over it. Its base runs from x 398 to
        // 2662 at y 760, 2264 wide and centred on 1530, and its apex is at (1530, 2720).
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(398, 760));
        contour2.add(makePoint(2662, 760));
        contour2.add(makePoint(1530, 2720));
        // The triangle is added with no setter calls, so unlike the squares and diamonds in the
        // neighbouring layouts it is neither flipped nor has fill disabled.
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_10", BgType.Kind.TITLE, "template/g2_n_10.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_11
        contours = new ArrayList<>();
        // Full-page cell with a pointy-top hexagon centred on x 1530. Its sides stand at x 450 and
        // 2610, 1080 either side, and its points reach y 284 and 2777.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(450, 906));
        contour2.add(makePoint(1530, 284));
        contour2.add(makePoint(2610, 906));
        contour2.add(makePoint(2610, 2154));
        contour2.add(makePoint(1530, 2777));
        contour2.add(makePoint(450, 2154));
        CollageTemplate ct4_2 = new CollageTemplate(contour2, expander, spacing, strokeWidth);
        ct4_2.setFlipped(true);
        ct4_2.setFillEnabled(false);
        contours.add(ct4_2);

        templates.add(createTemplate("g2_n_11", BgType.Kind.TITLE, "template/g2_n_11.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_12
        contours = new ArrayList<>();
        // Full-page cell with an eight-point outline laid on it. The outline is symmetric about x
        // 1530 (386 and 2674 are each 1144 away), has a notch at (1530, 776) between two upper
        // bumps, and narrows to (1530, 2756).
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(386, 932));
        contour2.add(makePoint(926, 475));
        contour2.add(makePoint(1530, 776));
        contour2.add(makePoint(2133, 475));
        contour2.add(makePoint(2674, 932));
        contour2.add(makePoint(2674, 1740));
        contour2.add(makePoint(1530, 2756));
        contour2.add(makePoint(386, 1740));
        // This outline is added without setFlipped or setFillEnabled, unlike the hexagon just
        // before it.
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_12", BgType.Kind.TITLE, "template/g2_n_12.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_6
        contours = new ArrayList<>();
        // Two trapezoids split at x 1530 with mirrored slants. The left cell's top rises from y
        // 682 at the page edge to 0 at the centre, and its bottom falls from 3060 to 2478; the
        // right cell mirrors it, so the shared centre edge spans y 0 to 2478.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 682));
        contour1.add(makePoint(1530, 0));
        contour1.add(makePoint(1530, 2478));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1530, 0));
        contour2.add(makePoint(3060, 682));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(1530, 2478));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_6", BgType.Kind.TITLE, "template/g2_n_6.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_4
        contours = new ArrayList<>();
        // Top and bottom bands that overlap: the top reaches y 1872 and the bottom starts at 1188,
        // so both cover a 684-unit strip. Each band has its own mask image under
        // template/mask/2/g2_n_4.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1872));
        contour1.add(makePoint(0, 1872));
        // Masked cells again take 0 and spacing twice instead of (expander, spacing, strokeWidth).
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/2/g2_n_4/img1.png", context));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 1188));
        contour2.add(makePoint(3060, 1188));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/2/g2_n_4/img2.png", context));

        templates.add(createTemplate("g2_n_4", BgType.Kind.TITLE, "template/g2_n_4.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_5
        contours = new ArrayList<>();
        // The same overlapping split turned vertical: a left band to x 1872 and a right band from
        // x 1188, again sharing 684 units, with masks from template/mask/2/g2_n_5.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(1872, 0));
        contour1.add(makePoint(1872, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/2/g2_n_5/1.png", context));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1188, 0));
        contour2.add(makePoint(3060, 0));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(1188, 3060));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/2/g2_n_5/2.png", context));

        templates.add(createTemplate("g2_n_5", BgType.Kind.TITLE, "template/g2_n_5.png", contours, expander, idx++, spacing));

        //------------------------ Artboard2_2
        contours = new ArrayList<>();
        // Mirror of g2_n_x: the same 1970 by 1230 frames, with the upper one at x 830 and the
        // lower one at x 240, so the step runs down and to the left.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(830, 200));
        contour1.add(makePoint(2800, 200));
        contour1.add(makePoint(2800, 1430));
        contour1.add(makePoint(830, 1430));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(240, 1630));
        contour2.add(makePoint(2210, 1630));
        contour2.add(makePoint(2210, 2860));
        contour2.add(makePoint(240, 2860));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        // The item is named g2_x_2, while the thumbnail keeps the Artboard2_2 file name shown in
        // the separator above.
        templates.add(createTemplate("g2_x_2", BgType.Kind.TITLE, "template/Artboard2_2.png", contours, expander, idx++, spacing));

        //------------------------ Artboard2_4
        contours = new ArrayList<>();
        // The reverse of g2_x_3's stagger: the left 1250 by 1980 frame sits high (y 210 to 2190)
        // and the right one low (y 940 to 2920), with a gutter from x 1430 to 1640.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(180, 210));
        contour1.add(makePoint(1430, 210));
        contour1.add(makePoint(1430, 2190));
        contour1.add(makePoint(180, 2190));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1640, 940));
        contour2.add(makePoint(2890, 940));
        contour2.add(makePoint(2890, 2920));
        contour2.add(makePoint(1640, 2920));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_x_4", BgType.Kind.TITLE, "template/Artboard2_4.png", contours, expander, idx++, spacing));

        //------------------------ Artboard2_6
        contours = new ArrayList<>();
        // Two portrait frames side by side with equal heights, y 290 to 2810. The left is 1220
        // wide and the right 1200, with a 200-unit gutter between x 1440 and 1640.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(220, 290));
        contour1.add(makePoint(1440, 290));
        contour1.add(makePoint(1440, 2810));
        contour1.add(makePoint(220, 2810));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1640, 290));
        contour2.add(makePoint(2840, 290));
        contour2.add(makePoint(2840, 2810));
        contour2.add(makePoint(1640, 2810));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_x_6", BgType.Kind.TITLE, "template/Artboard2_6.png", contours, expander, idx++, spacing));

        //------------------------ Artboard2_10
        contours = new ArrayList<>();
        // Two 2540-wide landscape frames stacked from x 260. The upper spans y 180 to 1430 and the
        // lower 1620 to 2870, each 1250 high, with a 190-unit gutter.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(260, 180));
        contour1.add(makePoint(2800, 180));
        contour1.add(makePoint(2800, 1430));
        contour1.add(makePoint(260, 1430));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(260, 1620));
        contour2.add(makePoint(2800, 1620));
        contour2.add(makePoint(2800, 2870));
        contour2.add(makePoint(260, 2870));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_x_10", BgType.Kind.TITLE, "template/Artboard2_10.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_1
        contours = new ArrayList<>();
        // Top and bottom cells divided by a zigzag whose points alternate between y 1310 and 1747
        // every 437 units, about a seventh of 3060 (7 × 437 = 3059). The top cell goes down the
        // left edge, along the zigzag, and up the right edge.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 1310));
        // With true, makeFlaggedPoint sets weight 1 on the vertex. In this cell the first two and
        // last two zigzag points are flagged, and the three middle points are plain makePoint
        // vertices with no setWeight call.
        contour1.add(makeFlaggedPoint(437, 1747, true));
        contour1.add(makeFlaggedPoint(874, 1310, true));
        contour1.add(makePoint(1310, 1747));
        contour1.add(makePoint(1747, 1310));
        contour1.add(makePoint(2184, 1747));
        contour1.add(makeFlaggedPoint(2620, 1310, true));
        contour1.add(makeFlaggedPoint(3060, 1747, true));
        contour1.add(makePoint(3060, 0));
        // These cells pass a literal 10 where the earlier layouts pass expander, so buildLayers'
        // margin argument never reaches the cells of g2_n_1, g2_n_2, g2_n_3 or the plain thirds
        // and quarters that follow.
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        // The bottom cell starts at its own bottom-left corner and walks the same zigzag. It flags
        // (0,1310), (437,1747), (2184,1747) and (2620,1310), so the two cells' flagged points
        // coincide only at (437,1747) and (2620,1310).
        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 3060));
        contour2.add(makeFlaggedPoint(0, 1310, true));
        contour2.add(makeFlaggedPoint(437, 1747, true));
        contour2.add(makePoint(874, 1310));
        contour2.add(makePoint(1310, 1747));
        contour2.add(makePoint(1747, 1310));
        contour2.add(makeFlaggedPoint(2184, 1747, true));
        contour2.add(makeFlaggedPoint(2620, 1310, true));
        contour2.add(makePoint(3060, 1747));
        contour2.add(makePoint(3060, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_1", BgType.Kind.TITLE, "template/g2_n_1.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_2
        contours = new ArrayList<>();
        // A staircase split in 765-unit steps, a quarter of 3060. The upper-left cell holds the
        // full left edge and the top edge, and the staircase climbs from (765, 3060) through
        // (1530, 1530) to (3060, 765).
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 3060));
        // Only the two vertices at each end of the staircase are flagged in this cell; its three
        // inner corners are plain.
        contour1.add(makeFlaggedPoint(765, 3060, true));
        contour1.add(makeFlaggedPoint(765, 2295, true));
        contour1.add(makePoint(1530, 2295));
        contour1.add(makePoint(1530, 1530));
        contour1.add(makePoint(2295, 1530));
        contour1.add(makeFlaggedPoint(2295, 765, true));
        contour1.add(makeFlaggedPoint(3060, 765, true));
        contour1.add(makePoint(3060, 0));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        // The lower-right cell flags the inner step corners (765,2295), (1530,2295), (2295,1530)
        // and (2295,765) instead, so the two cells of one split carry different weight patterns.
        contour2 = new ArrayList<>();
        contour2.add(makePoint(765, 3060));
        contour2.add(makeFlaggedPoint(765, 2295, true));
        contour2.add(makeFlaggedPoint(1530, 2295, true));
        contour2.add(makePoint(1530, 1530));
        contour2.add(makeFlaggedPoint(2295, 1530, true));
        contour2.add(makeFlaggedPoint(2295, 765, true));
        contour2.add(makePoint(3060, 765));
        contour2.add(makePoint(3060, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_2", BgType.Kind.TITLE, "template/g2_n_2.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_3
        contours = new ArrayList<>();
        // The same staircase mirrored left to right, written on the 1024 grid. makeScaledPoint
        // multiplies by 3060/1024 = 2.98828125, so 256, 512 and 768 land exactly on 765, 1530 and
        // 2295, and 1024 on 3060; the steps run from (0, 765) to (2295, 3060).
        contour1 = new ArrayList<>();
        contour1.add(makeScaledPoint(0, 0));
        contour1.add(makeScaledPoint(1024, 0));
        contour1.add(makeScaledPoint(1024, 1024));
        // makeScaledFlaggedPoint scales and flags in one step, e.g. (768, 1024, true) becomes
        // (2295, 3060) with weight 1.
        contour1.add(makeScaledFlaggedPoint(768, 1024, true));
        contour1.add(makeScaledFlaggedPoint(768, 768, true));
        contour1.add(makeScaledPoint(512, 768));
        contour1.add(makeScaledPoint(512, 512));
        contour1.add(makeScaledPoint(256, 512));
        contour1.add(makeScaledFlaggedPoint(256, 256, true));
        contour1.add(makeScaledFlaggedPoint(0, 256, true));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makeScaledPoint(0, 256));
        contour2.add(makeScaledFlaggedPoint(256, 256, true));
        contour2.add(makeScaledFlaggedPoint(256, 512, true));
        contour2.add(makeScaledPoint(512, 512));
        contour2.add(makeScaledFlaggedPoint(512, 768, true));
        contour2.add(makeScaledFlaggedPoint(768, 768, true));
        contour2.add(makeScaledPoint(768, 1024));
        contour2.add(makeScaledPoint(0, 1024));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_3", BgType.Kind.TITLE, "template/g2_n_3.png", contours, expander, idx++, spacing));

        //------------------------ g2_5
        contours = new ArrayList<>();
        // Vertical split at x 1020, one third of 3060, so the right cell is twice as wide as the
        // left.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(1020, 0));
        contour1.add(makePoint(1020, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1020, 0));
        contour2.add(makePoint(3060, 0));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(1020, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_5", BgType.Kind.TITLE, "template/g2_5.png", contours, expander, idx++, spacing));

        //------------------------ g2_6
        contours = new ArrayList<>();
        // The reverse: a split at x 2040, two thirds, which puts the narrow cell on the right.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(2040, 0));
        contour1.add(makePoint(2040, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(2040, 0));
        contour2.add(makePoint(3060, 0));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(2040, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_6", BgType.Kind.TITLE, "template/g2_6.png", contours, expander, idx++, spacing));

        //------------------------ g2_3
        contours = new ArrayList<>();
        // Horizontal split at y 1020, a third, so the bottom cell is twice the height of the top.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1020));
        contour1.add(makePoint(0, 1020));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 1020));
        contour2.add(makePoint(3060, 1020));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_3", BgType.Kind.TITLE, "template/g2_3.png", contours, expander, idx++, spacing));

        //------------------------ g2_4
        contours = new ArrayList<>();
        // Split at y 2040, which leaves a 1020-high cell at the bottom under a 2040-high one.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 2040));
        contour1.add(makePoint(0, 2040));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 2040));
        contour2.add(makePoint(3060, 2040));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_4", BgType.Kind.TITLE, "template/g2_4.png", contours, expander, idx++, spacing));

        //------------------------ g2_7
        contours = new ArrayList<>();
        // Split at y 2295, three quarters of 3060: a 2295-high top cell over a 765-high strip.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 2295));
        contour1.add(makePoint(0, 2295));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 2295));
        contour2.add(makePoint(3060, 2295));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, 10, spacing, strokeWidth));

        templates.add(createTemplate("g2_7", BgType.Kind.TITLE, "template/g2_7.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_4, horizontal masks
        contours = new ArrayList<>();
        // Repeats g2_n_4's overlapping bands exactly but with masks img2_9_1 and img2_9_2. The
        // name and thumbnail are also g2_n_4, so only the masks tell this entry apart.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1872));
        contour1.add(makePoint(0, 1872));
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/img2_9_1.png", context));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(0, 1188));
        contour2.add(makePoint(3060, 1188));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/img2_9_2.png", context));

        templates.add(createTemplate("g2_n_4", BgType.Kind.TITLE, "template/g2_n_4.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_4, vertical masks
        contours = new ArrayList<>();
        // The vertical counterpart: a left band to x 1872 and a right band from 1188, sharing 684
        // units as in g2_n_5. Here each band is listed from its top-left corner down the left side
        // first, the opposite winding to g2_n_5.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 3060));
        contour1.add(makePoint(1872, 3060));
        contour1.add(makePoint(1872, 0));
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/img2_10_1.png", context));

        contour2 = new ArrayList<>();
        contour2.add(makePoint(1188, 0));
        contour2.add(makePoint(1188, 3060));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(3060, 0));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/img2_10_2.png", context));

        // The third entry named g2_n_4 with the g2_n_4 thumbnail in this method.
        templates.add(createTemplate("g2_n_4", BgType.Kind.TITLE, "template/g2_n_4.png", contours, expander, idx++, spacing));

        // One past the last index used: 27 when started at 0. buildFiveCellTemplates and
        // addTemplates instead return the index of their last template.
        return idx;
    }

    /**
     * 5칸 템플릿들을 만들어 추가하고, 마지막으로 사용한 인덱스를 돌려줍니다.
     */
    private int buildFiveCellTemplates(int width, int height, int border, int startIndex) {
        // Every template but the last takes i++, so g5_15 gets 16 from a start of 0, and 16 is
        // returned. buildTemplates passes (inset, gap, margin, 0), so height is the gap and width
        // the inset given to each CollageTemplate as (height, width).
        int i = startIndex;
        // Fresh lists are made for each template and each cell instead of being cleared. Nothing
        // added later can then reach a list already handed to createTemplate or CollageTemplate.
        List cells;
        List regions;
        {
            // Four 1530 quadrants, each with its own mask, plus an 1815 by 1531 box over the
            // middle (x 622 to 2437, y 764 to 2295). The quadrants are added left column top then
            // bottom, then the right column, so cell order is not reading order.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(0, 1530));
            // Each masked cell passes 10 as its second value, then the gap and inset as (height,
            // width), then the mask path and context.
            CollageTemplate p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img1.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(0, 1530));
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(1530, 3060));
            regions.add(makePoint(0, 3060));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img4.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(1530, 1530));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img2.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1530, 3060));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img3.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(622, 764));
            regions.add(makePoint(2437, 764));
            regions.add(makePoint(2437, 2295));
            regions.add(makePoint(622, 2295));

            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
            // The centre box is the only cell of this template with fill disabled, and it is not
            // flipped.
            p.setFillEnabled(false);
            cells.add(p);

            // The last argument is 0 here, so this item's horizontal gap, vertical gap and gap are
            // all 0. The other five-cell templates pass height, the gap value.
            templates.add(createTemplate("g5_n_0", BgType.Kind.TITLE, "template/g5_n_0.png", cells, border, i++, 0));

            cells = new ArrayList();
            regions = new ArrayList();
            // A frame of four trapezoids around an inner square near 934 to 2123, added top,
            // right, bottom, left. A 1683-unit centre square (689 to 2372) is laid over it with
            // fill disabled, reaching about 245 units into each trapezoid.
            regions.add(makePoint(0,0));
            regions.add(makePoint(3060,0));
            regions.add(makePoint(2123,935));
            regions.add(makePoint(934,935));
            // These masked cells pass 0 as their second value and height for both the third and
            // fourth. From either constructor gap and inset carry the same 10 dp value, so this
            // equals (height, width) in practice.
            p= new CollageTemplate(regions, 0, height,
                    height, "template/mask/5/g5_n_3/1.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(3060,0));
            regions.add(makePoint(3060,3060));
            regions.add(makePoint(2123,2124));
            regions.add(makePoint(2122,934));
            p= new CollageTemplate(regions, 0, height, height, "template/mask/5/g5_n_3/2.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(934,2123));
            regions.add(makePoint(2125,2123));
            regions.add(makePoint(3060,3060));
            regions.add(makePoint(0,3060));
            p= new CollageTemplate(regions, 0, height, height, "template/mask/5/g5_n_3/4.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(0,0));
            regions.add(makePoint(937,935));
            regions.add(makePoint(937,2123));
            regions.add(makePoint(0,3060));
            p= new CollageTemplate(regions, 0, height, height, "template/mask/5/g5_n_3/5.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(689,689));
            regions.add(makePoint(2372,689));
            regions.add(makePoint(2372,2372));
            regions.add(makePoint(689,2372));
            p= new CollageTemplate(regions, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
            p.setFillEnabled(false);
            cells.add(p);

            // This template's gap argument is height, where g5_n_0 above passed 0.
            templates.add(createTemplate("g5_n_3", BgType.Kind.TITLE, "template/g5_n_3.png", cells, border, i++, height));
        }

        {
            // The same four 1530 quadrants in the same column-first order as g5_n_0, but with the
            // g_5x masks. A centred 1384-unit square (838 to 2222) uses the shared circle mask
            // with fill disabled.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(0, 1530));
            CollageTemplate p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5x/img2.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(0, 1530));
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(1530, 3060));
            regions.add(makePoint(0, 3060));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5x/img3.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(1530, 1530));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5x/img4.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1530, 3060));
            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5x/img5.png", context);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(838, 838));
            regions.add(makePoint(2222, 838));
            regions.add(makePoint(2222, 2222));
            regions.add(makePoint(838, 2222));

            p = new CollageTemplate(regions, 10, height, width, "template/mask/mask_circle.png", context);
            p.setFillEnabled(false);
            cells.add(p);

            templates.add(createTemplate("g5_n_1", BgType.Kind.TITLE, "template/g5_n_1.png", cells, border, i++, height));
        }

        {
            // Frame of four trapezoids around a solid middle cell, on the 1024 grid. 256 and 768
            // scale to 765 and 2295, so the centre is a 1530-unit square from 765 to 2295, and
            // each trapezoid joins two page corners to the matching inner corners.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makeScaledPoint(0, 0));
            regions.add(makeScaledPoint(1024, 0));
            regions.add(makeScaledPoint(768, 256));
            regions.add(makeScaledPoint(256, 256));
            // No masks here, so cells use the plain form with 10, height and width.
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makeScaledPoint(0, 0));
            regions.add(makeScaledPoint(256, 256));
            regions.add(makeScaledPoint(256, 768));
            regions.add(makeScaledPoint(0, 1024));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makeScaledPoint(1024, 0));
            regions.add(makeScaledPoint(1024, 1024));
            regions.add(makeScaledPoint(768, 768));
            regions.add(makeScaledPoint(768, 256));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makeScaledPoint(256, 768));
            regions.add(makeScaledPoint(768, 768));
            regions.add(makeScaledPoint(1024, 1024));
            regions.add(makeScaledPoint(0, 1024));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makeScaledPoint(256, 256));
            regions.add(makeScaledPoint(768, 256));
            regions.add(makeScaledPoint(768, 768));
            regions.add(makeScaledPoint(256, 768));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_n_2", BgType.Kind.TITLE, "template/g5_n_2.png", cells, border, i++, height));
        }

        {
            // Three rows, each a third (1020) high: a top row split at x 1530, a full-width middle
            // row, and a bottom row split again at 1530.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(0, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(1530, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(1530, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1530, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_14", BgType.Kind.TITLE, "template/g5_14.png", cells, border, i++, height));
        }
        {
            // Full-page cell under four diamonds ringed round the centre, added top, right,
            // bottom, left. Each spans 1296 units, 648 either side of its centre; the top one runs
            // x 882 to 2178 and y 201 to 1497.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(0, 3060));
            // The full-page cell and the top diamond take border, the margin argument, as their
            // second value, while the other three take a literal 10. Since the constructors pass a
            // 0 dp margin, the two groups can differ.
            cells.add(new CollageTemplate(regions, border, height, width));

            regions = new ArrayList();
            regions.add(makePoint(882, 849));
            regions.add(makePoint(1530, 201));
            regions.add(makePoint(2178, 849));
            regions.add(makePoint(1530, 1497));
            CollageTemplate p = new CollageTemplate(regions, border, height, width);
            p.setFlipped(true);
            p.setFillEnabled(false);
            cells.add(p);

            regions = new ArrayList();
            // This diamond's left point is 1563 rather than 1530, and so is the bottom diamond's
            // top point: both are centred at 2211, as far past the centre as the other two (849)
            // lie before it.
            regions.add(makePoint(1563, 1530));
            regions.add(makePoint(2211, 882));
            regions.add(makePoint(2859, 1530));
            regions.add(makePoint(2211, 2178));
            p = new CollageTemplate(regions, 10, height, width);
            p.setFlipped(true);
            p.setFillEnabled(false);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(882, 2211));
            regions.add(makePoint(1530, 1563));
            regions.add(makePoint(2178, 2211));
            regions.add(makePoint(1530, 2859));
            p = new CollageTemplate(regions, 10, height, width);
            p.setFlipped(true);
            p.setFillEnabled(false);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(201, 1530));
            regions.add(makePoint(849, 882));
            regions.add(makePoint(1497, 1530));
            regions.add(makePoint(849, 2178));
            p = new CollageTemplate(regions, 10, height, width);
            p.setFlipped(true);
            p.setFillEnabled(false);
            cells.add(p);

            templates.add(createTemplate("g5_n_4", BgType.Kind.TITLE, "template/g5_n_4.png", cells, border, i++, height));
        }

        {
            // Full-page cell under four eight-point outlines in a 2 by 2 pattern, each 1129 wide.
            // The right pair is the left pair moved about 1388 in x, and the lower pair the upper
            // pair moved about 1346 in y.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, border, height, width));

            regions = new ArrayList();
            regions.add(makePoint(271, 519));
            regions.add(makePoint(538, 294));
            regions.add(makePoint(834, 441));
            regions.add(makePoint(1133, 294));
            regions.add(makePoint(1400, 519));
            regions.add(makePoint(1400, 919));
            regions.add(makePoint(834, 1420));
            regions.add(makePoint(271, 919));
            // As in g5_n_4, the first two cells take border and the rest take 10. None of these
            // outlines is flipped or has fill disabled.
            CollageTemplate p = new CollageTemplate(regions, border, height, width);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1659, 519));
            regions.add(makePoint(1926, 294));
            regions.add(makePoint(2225, 441));
            regions.add(makePoint(2521, 294));
            regions.add(makePoint(2788, 519));
            regions.add(makePoint(2788, 919));
            regions.add(makePoint(2222, 1420));
            regions.add(makePoint(1659, 919));
            p = new CollageTemplate(regions, 10, height, width);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(271, 1864));
            regions.add(makePoint(538, 1640));
            regions.add(makePoint(834, 1788));
            regions.add(makePoint(1133, 1640));
            regions.add(makePoint(1400, 1864));
            regions.add(makePoint(1400, 2265));
            regions.add(makePoint(834, 2766));
            regions.add(makePoint(271, 2265));
            p = new CollageTemplate(regions, 10, height, width);
            cells.add(p);

            regions = new ArrayList();
            regions.add(makePoint(1659, 1864));
            regions.add(makePoint(1926, 1640));
            regions.add(makePoint(2225, 1788));
            regions.add(makePoint(2521, 1640));
            regions.add(makePoint(2788, 1864));
            regions.add(makePoint(2788, 2265));
            regions.add(makePoint(2222, 2766));
            regions.add(makePoint(1659, 2265));
            p = new CollageTemplate(regions, 10, height, width);
            cells.add(p);

            templates.add(createTemplate("g5_n_5", BgType.Kind.TITLE, "template/g5_n_5.png", cells, border, i++, height));

        }

        {
            // A full-width top third (y 0 to 1020) over a 2 by 2 grid of 1530 by 1020 cells
            // filling the remaining two thirds.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(0, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1020));
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(1530, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(1530, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1530, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_1", BgType.Kind.TITLE, "template/g5_1.png", cells, border, i++, height));

        }

        {
            // A 1224-wide left column, two fifths of 3060, split at y 1530, beside a right column
            // cut into three 1020-high rows.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1224, 0));
            regions.add(makePoint(1224, 1530));
            regions.add(makePoint(0, 1530));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1530));
            regions.add(makePoint(1224, 1530));
            regions.add(makePoint(1224, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1224, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(1224, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1224, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(1224, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1224, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1224, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_2", BgType.Kind.TITLE, "template/g5_2.png", cells, border, i++, height));
        }
        {
            // Three 1020-wide columns: a full-height left column, and middle and right columns
            // each split at y 1530. Cells are listed column by column.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(1020, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(2040, 1530));
            regions.add(makePoint(1020, 1530));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 1530));
            regions.add(makePoint(2040, 1530));
            regions.add(makePoint(2040, 3060));
            regions.add(makePoint(1020, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(2040, 1530));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 1530));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(2040, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_10", BgType.Kind.TITLE, "template/g5_10.png", cells, border, i++, height));
        }

        {
            // A 2 by 2 grid of 1530 by 1020 cells on the top two thirds over a full-width bottom
            // third, the upside-down form of g5_1.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(0, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(1530, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1020));
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(1530, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1530, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(1530, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_16", BgType.Kind.TITLE, "template/g5_16.png", cells, border, i++, height));
        }

        {
            // A 2040 square at the top left, two thirds each way, with a 1020 by 2040 strip to its
            // right. The bottom third is split into three 1020 squares.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(2040, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(1020, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(2040, 3060));
            regions.add(makePoint(1020, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(2040, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_5", BgType.Kind.TITLE, "template/g5_5.png", cells, border, i++, height));

        }

        {
            // A 2040-wide full-height left cell beside four 1020 by 765 cells stacked on the
            // right, broken at 765, 1530 and 2295.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(2040, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 765));
            regions.add(makePoint(2040, 765));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 765));
            regions.add(makePoint(3060, 765));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(2040, 1530));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 1530));
            regions.add(makePoint(3060, 1530));
            regions.add(makePoint(3060, 2295));
            regions.add(makePoint(2040, 2295));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 2295));
            regions.add(makePoint(3060, 2295));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(2040, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_6", BgType.Kind.TITLE, "template/g5_6.png", cells, border, i++, height));

        }

        {
            // Three 1020 rows: the top split at x 1020 into a square and a 2040-wide cell, a
            // full-width middle row, and the bottom split at x 2040 the other way round.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(1020, 1020));
            regions.add(makePoint(0, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(1020, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(2040, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(2040, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_3", BgType.Kind.TITLE, "template/g5_3.png", cells, border, i++, height));

        }

        {
            // A 2040 square at the top left with two 1020 squares stacked to its right, over a
            // bottom third split at x 1020 into a square and a 2040-wide cell.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(2040, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(2040, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(1020, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1020, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_7", BgType.Kind.TITLE, "template/g5_7.png", cells, border, i++, height));

        }

        {
            // A full-width top third, a middle row split at x 1020 and a bottom row split at x
            // 2040, so the small square moves from left to right.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(0, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 1020));
            regions.add(makePoint(1020, 1020));
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(1020, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(2040, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 2040));
            regions.add(makePoint(3060, 2040));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(2040, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            templates.add(createTemplate("g5_8", BgType.Kind.TITLE, "template/g5_8.png", cells, border, i++, height));

        }

        {
            // A 1020-wide left column split at y 2040, two 1020 squares across the top of the
            // remaining width, and a 2040 square filling the bottom right.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(0, 2040));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(0, 2040));
            regions.add(makePoint(1020, 2040));
            regions.add(makePoint(1020, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 0));
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(2040, 1020));
            regions.add(makePoint(1020, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(2040, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(2040, 1020));
            cells.add(new CollageTemplate(regions, 10, height, width));

            regions = new ArrayList();
            regions.add(makePoint(1020, 1020));
            regions.add(makePoint(3060, 1020));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(1020, 3060));
            cells.add(new CollageTemplate(regions, 10, height, width));

            // Takes i without incrementing it, so the value returned below is this template's own
            // index.
            templates.add(createTemplate("g5_15", BgType.Kind.TITLE, "template/g5_15.png", cells, border, i, height));

        }

        // 16 from a start of 0: 17 templates with indices 0 to 16. buildTemplates does not use the
        // result.
        return i;
    }


    // ================== 4-cell layouts ==================

    private int addTemplates(int canvasW, int canvasH, int spacing, int uid) {
        // t is the templates field itself, so adding to t fills the list getSticker reads. From
        // buildTemplates canvasW is the inset, canvasH the gap and spacing the margin, so the
        // cells get (10, gap, inset) like the inline branches.
        List t = this.templates;
        BgType.Kind type = BgType.Kind.TITLE;
        // Each later id is the previous one plus 1, giving uid through uid + 24 across the 25
        // templates; the last one is returned.
        int id = uid;

        // 1 — basic 2x2 grid, 4 cells
        List cells1 = new ArrayList();
        // The plain 2 by 2 grid of 1530 squares, listed left column top then bottom, then right
        // column.
        List pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(0, 1530));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(0, 1530)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(1530, 1530));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 1530)); pts.add(makePoint(3060, 1530)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(1530, 3060));
        cells1.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        // canvasH, the gap, becomes the item's horizontal gap, vertical gap and gap; spacing, the
        // margin argument, becomes its margin.
        t.add(createTemplate("g4_1", type, "template/g4_1.png", cells1, spacing, id, canvasH));

        // 2 — same 2x2 grid but with masks
        int id2 = id + 1;
        List cells2 = new ArrayList();
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 1530)); pts.add(makePoint(0, 1530));
        // The same quadrants, each with a mask from template/mask/4/g4_n_5. Because the cells go
        // column by column, mask3 lands on the bottom-left quadrant and mask2 on the top-right.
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
        // Full-page cell with three 739 by 740 squares stacked down the right side at x 1985 to
        // 2724. They are separated by 110 and 112 units.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
        // This layout and g4_n_9 pass spacing, the margin argument, as the second value where most
        // four-cell layouts pass 10.
        cells3.add(new CollageTemplate(pts, spacing, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1985, 310)); pts.add(makePoint(2724, 310)); pts.add(makePoint(2724, 1050)); pts.add(makePoint(1985, 1050));
        // Each overlay square is flipped with fill disabled before it is added, the same setup as
        // g2_n_8's inset square.
        CollageTemplate c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        pts = new ArrayList(); pts.add(makePoint(1985, 1160)); pts.add(makePoint(2724, 1160)); pts.add(makePoint(2724, 1900)); pts.add(makePoint(1985, 1900));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        pts = new ArrayList(); pts.add(makePoint(1985, 2012)); pts.add(makePoint(2724, 2012)); pts.add(makePoint(2724, 2752)); pts.add(makePoint(1985, 2752));
        c = new CollageTemplate(pts, spacing, canvasH, canvasW); c.setFlipped(true); c.setFillEnabled(false); cells3.add(c);
        t.add(createTemplate("g4_n_8", type, "template/g4_n_8.png", cells3, spacing, id3, canvasH));

        // 4 — full-canvas cell with three hexagonal cells on top
        int id4 = id3 + 1;
        List cells4 = new ArrayList();
        // Full-page cell under three pointy-top hexagons in a triangle: one centred on x 1530 at
        // the top and two below, centred near x 912 and 2147. Each is 1183 wide and 1365 tall, and
        // the lower pair are 52 units apart, from x 1504 to 1556.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 3060)); pts.add(makePoint(0, 3060));
        cells4.add(new CollageTemplate(pts, spacing, canvasH, canvasW));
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
        // Four inset frames with a 250-unit gutter (1400 to 1650). The top-left and bottom-right
        // are 1130 squares, and the other two are 30 units taller, ending at 1430 and 2810.
        pts = new ArrayList(); pts.add(makePoint(270, 270)); pts.add(makePoint(1400, 270)); pts.add(makePoint(1400, 1400)); pts.add(makePoint(270, 1400));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1650, 270)); pts.add(makePoint(2780, 270)); pts.add(makePoint(2780, 1430)); pts.add(makePoint(1650, 1430));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(270, 1650)); pts.add(makePoint(1400, 1650)); pts.add(makePoint(1400, 2810)); pts.add(makePoint(270, 2810));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1650, 1650)); pts.add(makePoint(2780, 1650)); pts.add(makePoint(2780, 2780)); pts.add(makePoint(1650, 2780));
        cells5.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        t.add(createTemplate("g4X_2", type, "template/Artboard4_2.png", cells5, spacing, id5, canvasH));

        // 6 — masked, overlapping quadrants
        int id6 = id5 + 1;
        List cells6 = new ArrayList();
        // Four masked squares that overlap: a 1980 square at the top left and another at the
        // bottom right (1080 to 3060), plus 1530 squares in the other corners. They are added
        // clockwise from the top left, each with a mask from template/mask/4/g_4x.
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
        // Two full-height halves split at x 1530 and two bands split at y about 1530, all
        // overlapping and each with its own mask. Order is left half, top band, right half, bottom
        // band, and the bands sit a few units in from the sides, e.g. x 4 to 3056.
        pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(1530, 0)); pts.add(makePoint(1530, 3060)); pts.add(makePoint(0, 3060));
        // These masked cells pass 0 and then canvasH twice, in place of (10, canvasH, canvasW).
        // With either constructor canvasH and canvasW carry the same 10 dp value.
        cells7.add(new CollageTemplate(pts, 0, canvasH, canvasH, "template/mask/4/g4_n_3/1.png", this.context));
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
        // Four 765-wide columns whose tops and bottoms zigzag. Every column is 2482 tall, and
        // neighbours are offset by 578 (2482 + 578 = 3060); the first starts at the top-left
        // corner and slopes to (765, 578).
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
        // A tall left frame (x 180 to 1360, y 160 to 2900) beside three short frames on the right.
        // The middle one sits further left at x 1530 while the outer two start at 1750, giving a
        // staggered column.
        pts = new ArrayList(); pts.add(makePoint(180, 160)); pts.add(makePoint(1360, 160)); pts.add(makePoint(1360, 2900)); pts.add(makePoint(180, 2900));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1750, 160)); pts.add(makePoint(2890, 160)); pts.add(makePoint(2890, 960)); pts.add(makePoint(1750, 960));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1530, 1130)); pts.add(makePoint(2680, 1130)); pts.add(makePoint(2680, 1930)); pts.add(makePoint(1530, 1930));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        pts = new ArrayList(); pts.add(makePoint(1750, 2100)); pts.add(makePoint(2880, 2100)); pts.add(makePoint(2880, 2900)); pts.add(makePoint(1750, 2900));
        cells9.add(new CollageTemplate(pts, 10, canvasH, canvasW));
        t.add(createTemplate("g4X_1", type, "template/Artboard4_1.png", cells9, spacing, id9, canvasH));

        int id10 = id9 + 1;
        // --- g4_n_1 ---
        {
            List cl = new ArrayList();
            // Four quadrilaterals meeting at the page centre (1530, 1530). Their dividing edges
            // run from the centre to (2040, 0), (3060, 2040), (1020, 3060) and (0, 1020), one or
            // two thirds along each side, forming a pinwheel.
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
            // A left cell whose right edge slants from (2040, 0) to (1020, 3060), with three
            // stacked cells on the right. Their left edges break at (1699, 1020) and (1359, 2040),
            // one unit off the exact line, which gives 1700 and 1360.
            pts = new ArrayList(); pts.add(makePoint(0, 0)); pts.add(makePoint(2040, 0)); pts.add(makePoint(1020, 3060)); pts.add(makePoint(0, 3060));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(2040, 0)); pts.add(makePoint(3060, 0)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(1699, 1020));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1699, 1020)); pts.add(makePoint(3060, 1020)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(1359, 2040));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            pts = new ArrayList(); pts.add(makePoint(1359, 2040)); pts.add(makePoint(3060, 2040)); pts.add(makePoint(3060, 3059)); pts.add(makePoint(1020, 3059));
            cl.add(new CollageTemplate(pts, 10, canvasH, canvasW));
            t.add(createTemplate("g4_n_2", type, "template/new/4/g4_n_2.png", cl, spacing, id11, canvasH));
        }

        int id12 = id11 + 1;
        // --- g4X_5 ---
        {
            List cl = new ArrayList();
            // Three portrait frames about 770 wide across the top (y 140 to 1410) over one
            // 2680-wide frame from y 1530 to 2930.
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
            // Left half split into three 1020-high rows beside a full-height right half; the three
            // rows come first in cell order.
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
            // Mirror of g4_2: a full-height left half, with the right half cut into three 1020
            // rows.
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
            // Full-width top half over three 1020-wide cells in the bottom half.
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
            // Four equal full-height columns, each 765 wide, a quarter of 3060.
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
            // Four equal full-width rows, each 765 high.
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
            // Cut at two thirds both ways: a 2040 square, a 2040 by 1020 strip below it, a 1020 by
            // 2040 strip to its right and a 1020 square at the bottom right.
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
            // The same grid cut at one third instead, which moves the 1020 square to the top left
            // and the 2040 square to the bottom right.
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
            // A 2040 square at the top left with two 1020 squares stacked to its right, over a
            // full-width bottom third.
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
            // A full-width top third over a left column of two 1020 squares and a 2040 square at
            // the bottom right.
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
            // Three 1020 squares across the top third over one full-width, 2040-high cell.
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
            // 765-high bands at top and bottom around a middle band split at x 1530 into two 1530
            // squares.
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
            // A 1224-wide left column (two fifths) split at y 1836 (three fifths), beside a right
            // column split at y 1224. The shorter piece is therefore at the bottom on the left and
            // at the top on the right.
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
            // Two rows meeting at y 1530: the top split at x 1836 and the bottom at 1224, so the
            // wider cell is on the left above and on the right below.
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

        // id25 is the index of the last template added, uid + 24 (24 when called from
        // buildTemplates), not one past it as in buildLayers.
        return id25;
    }

	/**
	 * Fills the template list; kind is the number of photos each layout holds.
	 * Coordinates are given on a 3060 x 3060 page.
	 */
	public void buildTemplates(int inset, int gap, int margin, int kind) {
		// Clearing first makes each call replace the list rather than extend it. A kind outside 1
		// to 9 leaves the list empty, so getCount returns 0 and getSticker returns null.
		templates.clear();
		// Reassigned to new lists for every template and every cell below, so a list already
		// handed to CollageTemplate or createTemplate is never added to again.
		List<CollageCell> points = new ArrayList<>();
		CollageTemplate template = new CollageTemplate();
		List<CollageTemplate> cells = new ArrayList<>();
		CollageTemplate shape;
		// Each branch adds the layouts for one photo count. Kinds 2, 4 and 5 pass (inset, gap,
		// margin, 0) to helpers that name these slots differently; the other kinds build inline.
		if (kind == 1) {
			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A single 3000-unit square inset 30 on every side. This branch passes a literal 10
			// and 30, 30 to CollageTemplate instead of the gap and inset parameters, so the
			// constructor's 10 dp spacing does not reach these cells.
			points.add(makePoint(30, 30));
			points.add(makePoint(3030, 30));
			points.add(makePoint(3030, 3030));
			points.add(makePoint(30, 3030));
			cells.add(new CollageTemplate(points, 10, 30, 30));
			// The margin argument is a literal 10 here while gap is still the parameter. The index
			// argument counts up from 0 to 16 through this branch.
			templates.add(createTemplate("g1_1", BgType.Kind.TITLE, "template/g1_1.png", cells, 10, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// The whole page as one cell, cut by the heart mask image, with stroke enabled and
			// fill left as constructed.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/mask_heart.png", context);
			shape.setStrokeEnabled(true);
			cells.add(shape);
			templates.add(createTemplate("g1_n_6", BgType.Kind.TITLE, "template/g1_n_6.png", cells, 10, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// Whole-page cell cut by the circle mask, with stroke enabled and fill disabled, the
			// setup all the later masked single-photo layouts repeat.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/mask_circle.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/g1_n_5.png", cells, 10, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// An eight-point outline roughly symmetric about x 1533, the midpoint of 386 and 2680.
			// A notch at (1532, 686) sits between two top bumps, and the lower edges meet at
			// (1533, 2676).
			points.add(makePoint(933, 386));
			points.add(makePoint(1532, 686));
			points.add(makePoint(2133, 386));
			points.add(makePoint(2680, 850));
			points.add(makePoint(2680, 1653));
			points.add(makePoint(1533, 2676));
			points.add(makePoint(386, 1653));
			points.add(makePoint(386, 850));
			cells.add(new CollageTemplate(points, 10, 30, 30));
			templates.add(createTemplate("g1_n_1", BgType.Kind.TITLE, "template/g1_n_1.png", cells, 10, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A diamond whose tips lie 1220 units from the centre (1530, 1530) along each axis.
			points.add(makePoint(1530, 310));
			points.add(makePoint(2750, 1530));
			points.add(makePoint(1530, 2750));
			points.add(makePoint(310, 1530));
			cells.add(new CollageTemplate(points, 10, 30, 30));
			templates.add(createTemplate("g1_n_2", BgType.Kind.TITLE, "template/g1_n_2.png", cells, 10, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A pointy-top hexagon with tips at (1530, 310) and (1530, 2750) and flat sides at x
			// 409 and 2650, about 1120 either side of 1530.
			points.add(makePoint(1530, 310));
			points.add(makePoint(2650, 920));
			points.add(makePoint(2650, 2138));
			points.add(makePoint(1530, 2750));
			points.add(makePoint(409, 2138));
			points.add(makePoint(409, 920));
			cells.add(new CollageTemplate(points, 10, 30, 30));
			templates.add(createTemplate("g1_n_3", BgType.Kind.TITLE, "template/g1_n_3.png", cells, 10, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A parallelogram leaning right. The top edge runs x 852 to 2994 at y 64 and the
			// bottom x 63 to 2207 at y 2994, each about 2143 long and offset by 789.
			points.add(makePoint(852, 64));
			points.add(makePoint(2994, 64));
			points.add(makePoint(2207, 2994));
			points.add(makePoint(63, 2994));
			cells.add(new CollageTemplate(points, 10, 30, 30));
			templates.add(createTemplate("g1_n_4", BgType.Kind.TITLE, "template/g1_n_4.png", cells, 10, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Full-page cell with 0 in every spacing slot and a margin of 0, so the photo runs
			// edge to edge, unlike g1_1's 30-unit border.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 0, 0, 0));
			templates.add(createTemplate("g1_2", BgType.Kind.TITLE, "template/g1_2.png", cells, 0, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A centred portrait cell 2060 wide, 500 in from each side. This and the next three
			// take margin from the parameter and 0, 0 for the spacing values.
			points.add(makePoint(500, 0));
			points.add(makePoint(2560, 0));
			points.add(makePoint(2560, 3060));
			points.add(makePoint(500, 3060));
			cells.add(new CollageTemplate(points, 10, 0, 0));
			templates.add(createTemplate("g1_3", BgType.Kind.TITLE, "template/g1_3.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// The landscape counterpart: full width and 2060 high, from y 500 to 2560.
			points.add(makePoint(0, 500));
			points.add(makePoint(3060, 500));
			points.add(makePoint(3060, 2560));
			points.add(makePoint(0, 2560));
			cells.add(new CollageTemplate(points, 10, 0, 0));
			templates.add(createTemplate("g1_4", BgType.Kind.TITLE, "template/g1_4.png", cells, margin, 9, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A narrower centred portrait cell, 1560 wide, from x 750 to 2310.
			points.add(makePoint(750, 0));
			points.add(makePoint(2310, 0));
			points.add(makePoint(2310, 3060));
			points.add(makePoint(750, 3060));
			cells.add(new CollageTemplate(points, 10, 0, 0));
			templates.add(createTemplate("g1_5", BgType.Kind.TITLE, "template/g1_5.png", cells, margin, 10, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A centred 2460 square with a 300-unit border on every side.
			points.add(makePoint(300, 300));
			points.add(makePoint(2760, 300));
			points.add(makePoint(2760, 2760));
			points.add(makePoint(300, 2760));
			cells.add(new CollageTemplate(points, 10, 0, 0));
			templates.add(createTemplate("g1_10", BgType.Kind.TITLE, "template/g1_10.png", cells, margin, 11, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// Square mask with stroke on and fill off. This and the next three entries reuse the
			// name g1_n_5 and take their thumbnail from the mask image path, so the mask itself is
			// the icon.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/mask_square.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/mask/mask_square.png", cells, 10, 12, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// The same pattern with the star mask, with the index continuing at 13.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/mask_star.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/mask/mask_star.png", cells, 10, 13, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// The same pattern with the shape3 mask, whose path again serves as icon and image.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/shape3.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/mask/shape3.png", cells, 10, 14, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// The same pattern with the shape4 mask.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/shape4.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/mask/shape4.png", cells, 10, 15, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			// The same pattern with the shape5 mask, the last of the 17 single-photo layouts.
			shape = new CollageTemplate(points, 10, 30, 30, "template/mask/shape5.png", context);
			shape.setStrokeEnabled(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g1_n_5", BgType.Kind.TITLE, "template/mask/shape5.png", cells, 10, 16, gap));

		} else if (kind == 2) {
			// Two-photo layouts come from buildLayers, whose (strokeWidth, spacing, expander)
			// receive inset, gap and margin. Its returned index is dropped.
			buildLayers(inset, gap, margin, 0);

		} else if (kind == 3) {
			// Three equal 1020-wide columns. In this branch plain cells use (10, gap, inset), and
			// createTemplate takes margin and gap from the parameters.
			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_2", BgType.Kind.TITLE, "template/g3_2.png", cells, margin, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 770-wide portrait frames stepping down the page, with tops at y 260, 610 and
			// 970 and 190-unit gutters. The first two are 1840 tall and the last 1740.
			points.add(makePoint(190, 260));
			points.add(makePoint(960, 260));
			points.add(makePoint(960, 2100));
			points.add(makePoint(190, 2100));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1150, 610));
			points.add(makePoint(1920, 610));
			points.add(makePoint(1920, 2450));
			points.add(makePoint(1150, 2450));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2110, 970));
			points.add(makePoint(2880, 970));
			points.add(makePoint(2880, 2710));
			points.add(makePoint(2110, 2710));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3X_12", BgType.Kind.TITLE, "template/Artboard3_12.png", cells, margin, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A full-height left half beside a right half split at y 1020 into a third and two
			// thirds.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1530, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_5", BgType.Kind.TITLE, "template/g3_5.png", cells, margin, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A full-width top half over two 1530 squares.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_7", BgType.Kind.TITLE, "template/g3_7.png", cells, margin, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three quadrilaterals meeting at (1444, 1502). The bottom cell's top edge is the line
			// from (0, 1020) to (3060, 2040), which at x 1444 gives y 1020 + 1444 / 3 ≈ 1501, so
			// the meeting point lies on it.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(1444, 1502));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1444, 1502));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_n_2", BgType.Kind.TITLE, "template/new/3/g3_n_2.png", cells, margin, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two diagonal cuts: a top triangle (0,0), (3060,0), (0,1530), a bottom triangle
			// (0,3060), (3060,1530), (3060,3060), and a parallelogram between them. The triangles
			// show that a cell may have three vertices.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 3060));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_n_1", BgType.Kind.TITLE, "template/new/3/g3_n_1.png", cells, margin, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020-wide columns with slanted ends offset by 620. Each column is 2440 tall,
			// and the middle one is the outer shape turned upside down.
			points.add(makePoint(0, 620));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 2440));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 620));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 2440));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 620));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 2440));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_n_3", BgType.Kind.TITLE, "template/g3_n_3.png", cells, margin, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Full-page cell under two nested diamonds centred on (1530, 1530), reaching 1190 and
			// 1075 from the centre. Both are flipped with fill disabled, and all three cells take
			// margin rather than 10.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 340));
			points.add(makePoint(2720, 1530));
			points.add(makePoint(1530, 2720));
			points.add(makePoint(340, 1530));
			shape = new CollageTemplate(points, margin, gap, inset);
			shape.setFlipped(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			points = new ArrayList<>();
			points.add(makePoint(455, 1530));
			points.add(makePoint(1530, 455));
			points.add(makePoint(2606, 1530));
			points.add(makePoint(1530, 2606));
			shape = new CollageTemplate(points, margin, gap, inset);
			shape.setFlipped(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g3_n_4", BgType.Kind.TITLE, "template/g3_n_4.png", cells, margin, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Full-page cell under two 948-wide pointy-top hexagons stacked down the right side,
			// centred on x 2354 at y about 833 and 2227.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1880, 559));
			points.add(makePoint(2354, 286));
			points.add(makePoint(2828, 559));
			points.add(makePoint(2828, 1107));
			points.add(makePoint(2354, 1380));
			points.add(makePoint(1880, 1107));
			shape = new CollageTemplate(points, margin, gap, inset);
			shape.setFlipped(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			points = new ArrayList<>();
			points.add(makePoint(1880, 1953));
			points.add(makePoint(2354, 1680));
			points.add(makePoint(2828, 1953));
			points.add(makePoint(2828, 2501));
			points.add(makePoint(2354, 2774));
			points.add(makePoint(1880, 2501));
			shape = new CollageTemplate(points, margin, gap, inset);
			shape.setFlipped(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g3_n_5", BgType.Kind.TITLE, "template/g3_n_5.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Full-page cell under two seven-point halves of one outline split near x 1530. The
			// split edges do not coincide: at y 1500 the left half reaches x 1566 and the right
			// half starts at 1600, 34 units apart.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(386, 932));
			points.add(makePoint(926, 475));
			points.add(makePoint(1490, 757));
			points.add(makePoint(1566, 1500));
			points.add(makePoint(1452, 2244));
			points.add(makePoint(1494, 2722));
			points.add(makePoint(386, 1740));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1527, 776));
			points.add(makePoint(2133, 475));
			points.add(makePoint(2674, 932));
			points.add(makePoint(2674, 1740));
			points.add(makePoint(1532, 2756));
			points.add(makePoint(1487, 2244));
			points.add(makePoint(1600, 1500));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			templates.add(createTemplate("g3_n_6", BgType.Kind.TITLE, "template/g3_n_6.png", cells, margin, 9, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two 1120 squares down the left and a tall 1120 by 2540 frame on the right, inset 270
			// from the page with a 270-unit gutter.
			points.add(makePoint(270, 270));
			points.add(makePoint(1390, 270));
			points.add(makePoint(1390, 1390));
			points.add(makePoint(270, 1390));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(270, 1660));
			points.add(makePoint(1390, 1660));
			points.add(makePoint(1390, 2780));
			points.add(makePoint(270, 2780));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1660, 270));
			points.add(makePoint(2780, 270));
			points.add(makePoint(2780, 2810));
			points.add(makePoint(1660, 2810));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3X_10", BgType.Kind.TITLE, "template/Artboard3_10.png", cells, margin, 10, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Mirror of g3X_10: the tall frame on the left (x 270 to 1390) and two frames on the
			// right, the upper 1110 and the lower 1120 high.
			points.add(makePoint(270, 270));
			points.add(makePoint(1390, 270));
			points.add(makePoint(1390, 2810));
			points.add(makePoint(270, 2810));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1660, 270));
			points.add(makePoint(2780, 270));
			points.add(makePoint(2780, 1380));
			points.add(makePoint(1660, 1380));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1660, 1660));
			points.add(makePoint(2780, 1660));
			points.add(makePoint(2780, 2780));
			points.add(makePoint(1660, 2780));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_13", BgType.Kind.TITLE, "template/Artboard3_13.png", cells, margin, 11, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 860 squares on a diagonal from the top left to the bottom right, starting at x
			// 240, 1100, 1950 and y 120, 1100, 2080.
			points.add(makePoint(240, 120));
			points.add(makePoint(1100, 120));
			points.add(makePoint(1100, 960));
			points.add(makePoint(240, 960));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1100, 1100));
			points.add(makePoint(1960, 1100));
			points.add(makePoint(1960, 1960));
			points.add(makePoint(1100, 1960));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1950, 2080));
			points.add(makePoint(2810, 2080));
			points.add(makePoint(2810, 2940));
			points.add(makePoint(1950, 2940));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3X_4", BgType.Kind.TITLE, "template/Artboard3_4.png", cells, margin, 12, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three full-width rows, each 1020 high.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_1", BgType.Kind.TITLE, "template/g3_1.png", cells, margin, 13, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Left half split at y 1020, a third, beside a full-height right half.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_6", BgType.Kind.TITLE, "template/g3_6.png", cells, margin, 14, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three rows broken at 612 and 1836, a fifth and three fifths of 3060, giving heights
			// of 612, 1224 and 1224.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 612));
			points.add(makePoint(0, 612));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 612));
			points.add(makePoint(3060, 612));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(0, 1836));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1836));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g3_3", BgType.Kind.TITLE, "template/g3_3.png", cells, margin, 15, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two halves split at x 1530 under a diamond reaching 1075 from the centre, flipped
			// with fill disabled. This three-photo layout is stored under the name and thumbnail
			// g2_2.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(455, 1530));
			points.add(makePoint(1530, 455));
			points.add(makePoint(2606, 1530));
			points.add(makePoint(1530, 2606));
			shape = new CollageTemplate(points, margin, gap, inset);
			shape.setFlipped(true);
			shape.setFillEnabled(false);
			cells.add(shape);
			templates.add(createTemplate("g2_2", BgType.Kind.TITLE, "template/g2_2.png", cells, margin, 15, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three boxes cut by the heart1 mask, overlapping along a diagonal: 2208 by 2335 at
			// the top left, 1668 by 1546 in the middle, and the 1268 by 1146 box from g2_n_7 at
			// the bottom right.
			points.add(makePoint(0, 0));
			points.add(makePoint(2208, 0));
			points.add(makePoint(2208, 2335));
			points.add(makePoint(0, 2335));
			// Masked cells take 0 and gap twice, as buildLayers' masked cells do, instead of (10,
			// gap, inset).
			cells.add(new CollageTemplate(points, 0, gap, gap, "template/mask/mask_heart1.png", context));
			points = new ArrayList<>();
			points.add(makePoint(696, 923));
			points.add(makePoint(2364, 923));
			points.add(makePoint(2364, 2469));
			points.add(makePoint(696, 2469));
			cells.add(new CollageTemplate(points, 0, gap, gap, "template/mask/mask_heart1.png", context));
			points = new ArrayList<>();
			points.add(makePoint(1682, 1723));
			points.add(makePoint(2950, 1723));
			points.add(makePoint(2950, 2869));
			points.add(makePoint(1682, 2869));
			cells.add(new CollageTemplate(points, 0, gap, gap, "template/mask/mask_heart1.png", context));
			templates.add(createTemplate("g2_2", BgType.Kind.TITLE, "template/g2_2.png", cells, margin, 16, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two halves with the middle heart-masked box from the layout above laid across the
			// split. The halves take margin as their second value while the masked box takes 0.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, margin, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(696, 923));
			points.add(makePoint(2364, 923));
			points.add(makePoint(2364, 2469));
			points.add(makePoint(696, 2469));
			cells.add(new CollageTemplate(points, 0, gap, gap, "template/mask/mask_heart1.png", context));
			templates.add(createTemplate("g2_2", BgType.Kind.TITLE, "template/g2_2.png", cells, margin, 17, gap));

		} else if (kind == 4) {
			// Four-photo layouts: addTemplates receives inset, gap and margin as canvasW, canvasH
			// and spacing, and its returned index is dropped.
			addTemplates(inset, gap, margin, 0);

		} else if (kind == 5) {
			// Five-photo layouts: buildFiveCellTemplates receives the same three values as width,
			// height and border.
			buildFiveCellTemplates(inset, gap, margin, 0);

		} else if (kind == 6) {
			// Three 1020 columns, each cut at y 1530, listed column by column. From here on plain
			// cells use (10, gap, inset), and createTemplate takes margin, an index from 0 and
			// gap.
			cells = new ArrayList<>();
			points = new ArrayList<>();
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1020, 1530));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(1020, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1530));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_1", BgType.Kind.TITLE, "template/g6_1.png", cells, margin, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// On the 1024 grid: four corner cells with their inner corners cut off, around a
			// diamond split into left and right triangles. Scaling puts 150 at 448, 512 at 1530
			// and 874 at 2612 (2611.76 + 0.5, truncated), so the diamond's tips lie 1082 from the
			// centre.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(512, 150));
			points.add(makeScaledPoint(150, 512));
			points.add(makeScaledPoint(0, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(512, 150));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 512));
			points.add(makeScaledPoint(150, 512));
			points.add(makeScaledPoint(512, 874));
			points.add(makeScaledPoint(512, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(512, 1024));
			points.add(makeScaledPoint(512, 874));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			// The two triangles share the vertical edge from (512, 150) to (512, 874), which is x
			// 1530 from y 448 to 2612 on the page.
			points.add(makeScaledPoint(512, 150));
			points.add(makeScaledPoint(512, 874));
			points.add(makeScaledPoint(150, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 150));
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(512, 874));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_n_1", BgType.Kind.TITLE, "template/g6_n_1.png", cells, margin, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// The same four corner cells as g6_n_1, but the centre diamond is split along y 512
			// into top and bottom triangles.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(512, 150));
			points.add(makeScaledPoint(150, 512));
			points.add(makeScaledPoint(0, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(512, 150));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 512));
			points.add(makeScaledPoint(150, 512));
			points.add(makeScaledPoint(512, 874));
			points.add(makeScaledPoint(512, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(512, 1024));
			points.add(makeScaledPoint(512, 874));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 150));
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(150, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(150, 512));
			points.add(makeScaledPoint(874, 512));
			points.add(makeScaledPoint(512, 874));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_n_2", BgType.Kind.TITLE, "template/g6_n_2.png", cells, margin, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2 by 3 grid: columns meet at 1530 and rows break at 1020 and 2040, listed row by
			// row.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1530, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1530, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_2", BgType.Kind.TITLE, "template/g6_2.png", cells, margin, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A top row of two 1530-wide cells, a middle row of three 1020 squares and a
			// full-width bottom third.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1530, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_6", BgType.Kind.TITLE, "template/g6_6.png", cells, margin, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2040 square at the top left, two 1020 squares stacked to its right, and three 1020
			// squares across the bottom third.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_3", BgType.Kind.TITLE, "template/g6_3.png", cells, margin, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2040-wide left column of four 765-high bands beside a right column split at y 2295
			// into a tall cell and a 765 strip.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(2040, 765));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_4", BgType.Kind.TITLE, "template/g6_4.png", cells, margin, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Full-width 765 bands at top and bottom around two rows of two 1530-wide cells.
			points.add(makePoint(0, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(1530, 765));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(1530, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(1530, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_5", BgType.Kind.TITLE, "template/g6_5.png", cells, margin, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 rows split at x 2040, 1020 and 2040 again, so the narrow cell alternates
			// sides.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_7", BgType.Kind.TITLE, "template/g6_7.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 rows, each split at x 1020 into a square and a 2040-wide cell.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_8", BgType.Kind.TITLE, "template/g6_8.png", cells, margin, 9, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Left half: a 2040-high cell over two 765-wide cells. Right half: two 765-wide cells
			// over a 2040-high cell, the left half turned upside down.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(765, 2040));
			points.add(makePoint(765, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 2040));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(765, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(2295, 0));
			points.add(makePoint(2295, 1020));
			points.add(makePoint(1530, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2295, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_9", BgType.Kind.TITLE, "template/g6_9.png", cells, margin, 10, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A left column of three 1020 squares. The right 2040 is cut at y 1836 into a wide top
			// cell and two 1020-wide cells below.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(1020, 1836));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1836));
			points.add(makePoint(2040, 1836));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1836));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_10", BgType.Kind.TITLE, "template/g6_10.png", cells, margin, 11, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 rows split at x 1020, 1530 and 2040, so the split moves right by 510 each
			// row.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1530, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g6_12", BgType.Kind.TITLE, "template/g6_12.png", cells, margin, 12, gap));

		} else if (kind == 7) {
			cells = new ArrayList<>();
			points = new ArrayList<>();
			// On the 1024 grid: a flat-top hexagon in the middle with six cells around it. For
			// example (340, 225) scales to 1016.02 and 672.36, which round to (1016, 672); 684 and
			// 799 become 2044 and 2388.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(302, 0));
			points.add(makeScaledPoint(340, 225));
			points.add(makeScaledPoint(206, 512));
			points.add(makeScaledPoint(0, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(302, 0));
			points.add(makeScaledPoint(722, 0));
			points.add(makeScaledPoint(684, 225));
			points.add(makeScaledPoint(340, 225));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(722, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(818, 512));
			points.add(makeScaledPoint(684, 225));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			// The centre hexagon's top and bottom edges span x 1016 to 2044, and its side points
			// (206 and 818 on the grid) reach x 616 and 2444 at y 1530.
			points.add(makeScaledPoint(340, 225));
			points.add(makeScaledPoint(684, 225));
			points.add(makeScaledPoint(818, 512));
			points.add(makeScaledPoint(684, 799));
			points.add(makeScaledPoint(340, 799));
			points.add(makeScaledPoint(206, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 512));
			points.add(makeScaledPoint(206, 512));
			points.add(makeScaledPoint(340, 799));
			points.add(makeScaledPoint(302, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(818, 512));
			points.add(makeScaledPoint(1024, 512));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(722, 1024));
			points.add(makeScaledPoint(684, 799));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(340, 799));
			points.add(makeScaledPoint(684, 799));
			points.add(makeScaledPoint(722, 1024));
			points.add(makeScaledPoint(302, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_n_1", BgType.Kind.TITLE, "template/g7_n_1.png", cells, margin, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Seven cells around a central hexagon, with the outer pieces as triangles and
			// quadrilaterals fanned around it. This hexagon uses slightly different points from
			// g7_n_1's, e.g. (342, 225) and (809, 503).
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(582, 0));
			points.add(makeScaledPoint(684, 225));
			points.add(makeScaledPoint(0, 225));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(582, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(818, 512));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 799));
			points.add(makeScaledPoint(684, 799));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(342, 225));
			points.add(makeScaledPoint(684, 225));
			points.add(makeScaledPoint(809, 503));
			points.add(makeScaledPoint(684, 801));
			points.add(makeScaledPoint(342, 801));
			points.add(makeScaledPoint(212, 518));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(340, 799));
			points.add(makeScaledPoint(1024, 799));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(442, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(206, 512));
			points.add(makeScaledPoint(442, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 225));
			points.add(makeScaledPoint(340, 225));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_n_2", BgType.Kind.TITLE, "template/g7_n_2.png", cells, margin, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// g7_n_1 with x and y swapped. This first cell's (0,0), (512,0), (512,206), (225,340),
			// (0,302) are g7_n_1's (0,0), (0,512), (206,512), (340,225), (302,0) transposed, so
			// the centre hexagon points up and down.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(512, 206));
			points.add(makeScaledPoint(225, 340));
			points.add(makeScaledPoint(0, 302));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 302));
			points.add(makeScaledPoint(799, 340));
			points.add(makeScaledPoint(512, 206));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 302));
			points.add(makeScaledPoint(225, 340));
			points.add(makeScaledPoint(225, 684));
			points.add(makeScaledPoint(0, 722));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(225, 340));
			points.add(makeScaledPoint(512, 206));
			points.add(makeScaledPoint(799, 340));
			points.add(makeScaledPoint(799, 684));
			points.add(makeScaledPoint(512, 818));
			points.add(makeScaledPoint(225, 684));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(799, 340));
			points.add(makeScaledPoint(1024, 302));
			points.add(makeScaledPoint(1024, 722));
			points.add(makeScaledPoint(799, 684));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 722));
			points.add(makeScaledPoint(225, 684));
			points.add(makeScaledPoint(512, 819));
			points.add(makeScaledPoint(512, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(512, 818));
			points.add(makeScaledPoint(799, 684));
			points.add(makeScaledPoint(1024, 722));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(512, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_n_3", BgType.Kind.TITLE, "template/g7_n_3.png", cells, margin, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two rows of three 1020 squares over a full-width bottom third.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_1", BgType.Kind.TITLE, "template/g7_1.png", cells, margin, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three squares on top, a full-width middle row and three squares at the bottom, all
			// 1020 high.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_2", BgType.Kind.TITLE, "template/g7_2.png", cells, margin, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two rows split at x 2040 into a wide cell and a square, over three 1020 squares.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_3", BgType.Kind.TITLE, "template/g7_3.png", cells, margin, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A top row split at 1224, a middle row split at 1530 and three squares at the bottom.
			points.add(makePoint(0, 0));
			points.add(makePoint(1224, 0));
			points.add(makePoint(1224, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1224, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1224, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1530, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_4", BgType.Kind.TITLE, "template/g7_4.png", cells, margin, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 2040 by 1020 rows on the left beside four 1020 by 765 cells on the right.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_5", BgType.Kind.TITLE, "template/g7_5.png", cells, margin, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Top: a square then a 2040-wide cell; middle: three squares; bottom: a 2040-wide cell
			// then a square.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_6", BgType.Kind.TITLE, "template/g7_6.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 765-wide full-height left column beside three 765-wide columns, each cut at y
			// 1530.
			points.add(makePoint(0, 0));
			points.add(makePoint(765, 0));
			points.add(makePoint(765, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(765, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 1530));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(765, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(2295, 0));
			points.add(makePoint(2295, 1530));
			points.add(makePoint(1530, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1530));
			points.add(makePoint(2295, 1530));
			points.add(makePoint(2295, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2295, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2295, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_7", BgType.Kind.TITLE, "template/g7_7.png", cells, margin, 9, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 squares down the left. The right 2040 is split at y 1836, with the top
			// cut at x 2240 and the bottom at 1840, so the 820-wide cells sit at opposite corners.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2240, 0));
			points.add(makePoint(2240, 1836));
			points.add(makePoint(1020, 1836));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2240, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(2240, 1836));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1836));
			points.add(makePoint(1840, 1836));
			points.add(makePoint(1840, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1840, 1836));
			points.add(makePoint(3060, 1836));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1840, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g7_8", BgType.Kind.TITLE, "template/g7_8.png", cells, margin, 10, gap));

		} else if (kind == 8) {
			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 columns: the outer two hold three squares each and the middle one two
			// 1530-high cells.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(1020, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1530));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_13", BgType.Kind.TITLE, "template/g8_13.png", cells, margin, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two columns of four slanted rows on the 1024 grid. The column divider leans from x
			// 370 at the top to 582 at the bottom, and each row boundary bends where it crosses
			// it.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(370, 0));
			points.add(makeScaledPoint(430, 290));
			points.add(makeScaledPoint(0, 323));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(370, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 257));
			points.add(makeScaledPoint(430, 290));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			// Shared corners are sometimes written one grid unit apart, e.g. (430, 290) above and
			// (430, 289) here. After scaling these are y 867 and 864.
			points.add(makeScaledPoint(0, 322));
			points.add(makeScaledPoint(430, 289));
			points.add(makeScaledPoint(484, 556));
			points.add(makeScaledPoint(0, 522));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(430, 289));
			points.add(makeScaledPoint(1024, 256));
			points.add(makeScaledPoint(1024, 602));
			points.add(makeScaledPoint(484, 556));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 522));
			points.add(makeScaledPoint(484, 556));
			points.add(makeScaledPoint(540, 823));
			points.add(makeScaledPoint(0, 854));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(484, 556));
			points.add(makeScaledPoint(1024, 602));
			points.add(makeScaledPoint(1024, 786));
			points.add(makeScaledPoint(540, 823));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 850));
			points.add(makeScaledPoint(540, 822));
			points.add(makeScaledPoint(582, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(540, 823));
			points.add(makeScaledPoint(1024, 786));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(582, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_n_1", BgType.Kind.TITLE, "template/g8_n_1.png", cells, margin, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// The same idea leaning the other way: the divider runs from x 656 at the top to 448
			// at the bottom.
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(656, 0));
			points.add(makeScaledPoint(598, 288));
			points.add(makeScaledPoint(0, 256));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(656, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 316));
			points.add(makeScaledPoint(598, 288));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 252));
			points.add(makeScaledPoint(598, 284));
			points.add(makeScaledPoint(540, 554));
			points.add(makeScaledPoint(0, 600));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(598, 288));
			points.add(makeScaledPoint(1024, 316));
			points.add(makeScaledPoint(1024, 516));
			points.add(makeScaledPoint(540, 558));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 604));
			points.add(makeScaledPoint(540, 558));
			points.add(makeScaledPoint(488, 816));
			points.add(makeScaledPoint(0, 786));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(540, 558));
			points.add(makeScaledPoint(1024, 516));
			points.add(makeScaledPoint(1024, 848));
			points.add(makeScaledPoint(488, 816));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 786));
			points.add(makeScaledPoint(488, 816));
			points.add(makeScaledPoint(448, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(488, 818));
			points.add(makeScaledPoint(1024, 850));
			// 1026 on the grid scales to 3065.98, which rounds to 3066, 6 beyond the 3060 page
			// edge.
			points.add(makeScaledPoint(1024, 1026));
			points.add(makeScaledPoint(448, 1026));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_n_2", BgType.Kind.TITLE, "template/g8_n_2.png", cells, margin, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2040-wide left area with rows breaking at 1142 and 2295 and its bottom 765 band
			// split in two, beside four 765-high cells on the right.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1142));
			points.add(makePoint(0, 1142));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1142));
			points.add(makePoint(2040, 1142));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_1", BgType.Kind.TITLE, "template/g8_1.png", cells, margin, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Two 1530 columns, each cut into four 765 rows, listed left column first.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(1530, 765));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(1530, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(1530, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(1530, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_2", BgType.Kind.TITLE, "template/g8_2.png", cells, margin, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2040 by 1530 cell at the top left over two rows of two 1020 by 765 cells. The
			// right 1020 column holds a 1530-high cell and two 765 cells.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1020, 1530));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1530));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(1020, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_3", BgType.Kind.TITLE, "template/g8_3.png", cells, margin, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three squares on top, a middle row split at x 2040 and three squares at the bottom.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_6", BgType.Kind.TITLE, "template/g8_6.png", cells, margin, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three squares at top and bottom around a middle row split at x 1530.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1530, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_12", BgType.Kind.TITLE, "template/g8_12.png", cells, margin, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Four 765 rows split at x 1020, 2040, 1020 and 2040, so the divider alternates each
			// row.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(1020, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(2040, 765));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1020, 1530));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(1020, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_4", BgType.Kind.TITLE, "template/g8_4.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 cells in the top and bottom 765 bands around two full-width middle bands.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 765));
			points.add(makePoint(1020, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g8_5", BgType.Kind.TITLE, "template/g8_5.png", cells, margin, 9, gap));

		} else if (kind == 9) {
			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A plain 3 by 3 grid of 1020 squares, listed row by row.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1020));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(1020, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(2040, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(1020, 2040));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2040));
			points.add(makePoint(2040, 2040));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_1", BgType.Kind.TITLE, "template/g9_1.png", cells, margin, 0, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A skewed 3 by 3 grid on the 1024 grid. Column lines lean right going down (290 to
			// 412, 620 to 742), and row lines rise toward the right (390 to 288, 714 to 618).
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(290, 0));
			points.add(makeScaledPoint(330, 358));
			points.add(makeScaledPoint(0, 390));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(290, 0));
			points.add(makeScaledPoint(620, 0));
			points.add(makeScaledPoint(660, 322));
			points.add(makeScaledPoint(330, 358));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			// Neighbouring cells sometimes give a shared corner a few units apart, e.g. (620, 0)
			// in the previous cell and (616, 0) here.
			points.add(makeScaledPoint(616, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 288));
			points.add(makeScaledPoint(656, 324));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 388));
			points.add(makeScaledPoint(330, 356));
			points.add(makeScaledPoint(370, 678));
			points.add(makeScaledPoint(0, 714));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(330, 356));
			points.add(makeScaledPoint(660, 322));
			points.add(makeScaledPoint(696, 646));
			points.add(makeScaledPoint(370, 682));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(658, 322));
			points.add(makeScaledPoint(1024, 288));
			points.add(makeScaledPoint(1024, 618));
			points.add(makeScaledPoint(694, 648));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 710));
			points.add(makeScaledPoint(370, 676));
			points.add(makeScaledPoint(412, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(370, 678));
			points.add(makeScaledPoint(696, 646));
			points.add(makeScaledPoint(742, 1024));
			points.add(makeScaledPoint(412, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(696, 646));
			// 1027 scales to 3068.96, which rounds to 3069, 9 beyond the 3060 page edge.
			points.add(makeScaledPoint(1027, 616));
			points.add(makeScaledPoint(1027, 1024));
			points.add(makeScaledPoint(742, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_n_1", BgType.Kind.TITLE, "template/g9_n_1.png", cells, margin, 1, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// The opposite skew: column lines lean left going down (408 to 290, 736 to 622), and
			// row lines drop toward the right (286 to 382, 616 to 710).
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(408, 0));
			points.add(makeScaledPoint(372, 320));
			points.add(makeScaledPoint(0, 286));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(408, 0));
			points.add(makeScaledPoint(736, 0));
			points.add(makeScaledPoint(696, 352));
			points.add(makeScaledPoint(372, 320));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(736, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 382));
			points.add(makeScaledPoint(696, 352));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 286));
			points.add(makeScaledPoint(372, 320));
			points.add(makeScaledPoint(330, 644));
			points.add(makeScaledPoint(0, 616));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(372, 320));
			points.add(makeScaledPoint(696, 352));
			points.add(makeScaledPoint(656, 678));
			points.add(makeScaledPoint(330, 644));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(696, 352));
			points.add(makeScaledPoint(1024, 382));
			points.add(makeScaledPoint(1024, 710));
			points.add(makeScaledPoint(656, 678));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 616));
			points.add(makeScaledPoint(330, 644));
			points.add(makeScaledPoint(290, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(330, 644));
			points.add(makeScaledPoint(656, 678));
			points.add(makeScaledPoint(622, 1024));
			points.add(makeScaledPoint(290, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(656, 678));
			points.add(makeScaledPoint(1024, 710));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(622, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_n_2", BgType.Kind.TITLE, "template/g9_n_2.png", cells, margin, 2, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Eight outer cells around a central square from 298 to 722 on the grid, which scales
			// to 891 to 2158 on the page. The outer edges tilt out to points such as (259, 0) and
			// (0, 259).
			points.add(makeScaledPoint(0, 0));
			points.add(makeScaledPoint(259, 0));
			points.add(makeScaledPoint(298, 296));
			points.add(makeScaledPoint(0, 259));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(259, 0));
			points.add(makeScaledPoint(762, 0));
			points.add(makeScaledPoint(720, 298));
			points.add(makeScaledPoint(296, 298));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(758, 0));
			points.add(makeScaledPoint(1024, 0));
			points.add(makeScaledPoint(1024, 259));
			points.add(makeScaledPoint(722, 296));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(722, 298));
			points.add(makeScaledPoint(1024, 259));
			points.add(makeScaledPoint(1024, 762));
			points.add(makeScaledPoint(722, 722));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(298, 298));
			points.add(makeScaledPoint(722, 298));
			points.add(makeScaledPoint(722, 722));
			points.add(makeScaledPoint(298, 722));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 259));
			points.add(makeScaledPoint(298, 298));
			points.add(makeScaledPoint(298, 722));
			points.add(makeScaledPoint(0, 762));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(0, 762));
			points.add(makeScaledPoint(299, 722));
			points.add(makeScaledPoint(259, 1024));
			points.add(makeScaledPoint(0, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(298, 722));
			points.add(makeScaledPoint(722, 722));
			points.add(makeScaledPoint(762, 1024));
			points.add(makeScaledPoint(259, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makeScaledPoint(722, 722));
			points.add(makeScaledPoint(1024, 762));
			points.add(makeScaledPoint(1024, 1024));
			points.add(makeScaledPoint(762, 1024));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_n_3", BgType.Kind.TITLE, "template/g9_n_3.png", cells, margin, 3, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three squares on top, two 1530-wide cells in the middle and four 765-wide cells at
			// the bottom.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 1020));
			points.add(makePoint(0, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1020));
			points.add(makePoint(1020, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(2040, 1020));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1020));
			points.add(makePoint(1530, 1020));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(0, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1020));
			points.add(makePoint(3060, 1020));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(1530, 2040));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2040));
			points.add(makePoint(765, 2040));
			points.add(makePoint(765, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 2040));
			points.add(makePoint(1530, 2040));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(765, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 2040));
			points.add(makePoint(2295, 2040));
			points.add(makePoint(2295, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 2040));
			points.add(makePoint(3060, 2040));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2295, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_2", BgType.Kind.TITLE, "template/g9_2.png", cells, margin, 4, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A top band of two 1530 cells, a 2040 by 1530 middle cell beside three 510-high
			// cells, and three 1020 cells at the bottom.
			points.add(makePoint(0, 0));
			points.add(makePoint(1530, 0));
			points.add(makePoint(1530, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(1530, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(2040, 765));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1275));
			points.add(makePoint(2040, 1275));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1275));
			points.add(makePoint(3060, 1275));
			points.add(makePoint(3060, 1785));
			points.add(makePoint(2040, 1785));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1785));
			points.add(makePoint(3060, 1785));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_3", BgType.Kind.TITLE, "template/g9_3.png", cells, margin, 5, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three cells in the top band, then a 1020 left column split at y 1730 and a 2040
			// right part split at 1430, over two 1530 cells at the bottom.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 765));
			points.add(makePoint(1020, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(1020, 765));
			points.add(makePoint(1020, 1730));
			points.add(makePoint(0, 1730));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1730));
			points.add(makePoint(1020, 1730));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1430));
			points.add(makePoint(1020, 1430));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1430));
			points.add(makePoint(3060, 1430));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(1020, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_4", BgType.Kind.TITLE, "template/g9_4.png", cells, margin, 6, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 612-wide full-height column on the left, then four 612 columns each cut at y 1530;
			// 612 is a fifth of 3060.
			points.add(makePoint(0, 0));
			points.add(makePoint(612, 0));
			points.add(makePoint(612, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(612, 0));
			points.add(makePoint(1224, 0));
			points.add(makePoint(1224, 1530));
			points.add(makePoint(612, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(612, 1530));
			points.add(makePoint(1224, 1530));
			points.add(makePoint(1224, 3060));
			points.add(makePoint(612, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1224, 0));
			points.add(makePoint(1836, 0));
			points.add(makePoint(1836, 1530));
			points.add(makePoint(1224, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1224, 1530));
			points.add(makePoint(1836, 1530));
			points.add(makePoint(1836, 3060));
			points.add(makePoint(1224, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1836, 0));
			points.add(makePoint(2448, 0));
			points.add(makePoint(2448, 1530));
			points.add(makePoint(1836, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1836, 1530));
			points.add(makePoint(2448, 1530));
			points.add(makePoint(2448, 3060));
			points.add(makePoint(1836, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2448, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2448, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2448, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2448, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_5", BgType.Kind.TITLE, "template/g9_5.png", cells, margin, 7, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 2040 by 1530 cell over two rows of two 1020 by 765 cells on the left, beside four
			// 765-high cells on the right.
			points.add(makePoint(0, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1020, 1530));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 1530));
			points.add(makePoint(2040, 1530));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(1020, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1020, 2295));
			points.add(makePoint(1020, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 2295));
			points.add(makePoint(2040, 2295));
			points.add(makePoint(2040, 3060));
			points.add(makePoint(1020, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(2040, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2040, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2040, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_7", BgType.Kind.TITLE, "template/g9_7.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// A 3 by 3 grid with 765 borders and a 1530 centre square. The corners are 765 squares
			// and the edge cells are 1530 by 765 or 765 by 1530.
			points.add(makePoint(0, 0));
			points.add(makePoint(765, 0));
			points.add(makePoint(765, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 0));
			points.add(makePoint(2295, 0));
			points.add(makePoint(2295, 765));
			points.add(makePoint(765, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2295, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(765, 765));
			points.add(makePoint(765, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 765));
			points.add(makePoint(2295, 765));
			points.add(makePoint(2295, 2295));
			points.add(makePoint(765, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(2295, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(765, 2295));
			points.add(makePoint(765, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(765, 2295));
			points.add(makePoint(2295, 2295));
			points.add(makePoint(2295, 3060));
			points.add(makePoint(765, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2295, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(2295, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_10", BgType.Kind.TITLE, "template/g9_10.png", cells, margin, 8, gap));

			cells = new ArrayList<>();
			points = new ArrayList<>();
			// Three 1020 cells across the top band and three rows of two 1530-wide cells below,
			// all 765 high.
			points.add(makePoint(0, 0));
			points.add(makePoint(1020, 0));
			points.add(makePoint(1020, 765));
			points.add(makePoint(0, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1020, 0));
			points.add(makePoint(2040, 0));
			points.add(makePoint(2040, 765));
			points.add(makePoint(1020, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(2040, 0));
			points.add(makePoint(3060, 0));
			points.add(makePoint(3060, 765));
			points.add(makePoint(2040, 765));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 765));
			points.add(makePoint(1530, 765));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(0, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 765));
			points.add(makePoint(3060, 765));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(1530, 1530));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 1530));
			points.add(makePoint(1530, 1530));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(0, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 1530));
			points.add(makePoint(3060, 1530));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(1530, 2295));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(0, 2295));
			points.add(makePoint(1530, 2295));
			points.add(makePoint(1530, 3060));
			points.add(makePoint(0, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			points = new ArrayList<>();
			points.add(makePoint(1530, 2295));
			points.add(makePoint(3060, 2295));
			points.add(makePoint(3060, 3060));
			points.add(makePoint(1530, 3060));
			cells.add(new CollageTemplate(points, 10, gap, inset));
			templates.add(createTemplate("g9_11", BgType.Kind.TITLE, "template/g9_11.png", cells, margin, 9, gap));
		}
	}

	/**
	 * Returns the layout at pos in build order, or null when the list is empty. A pos below 0 or
	 * at or beyond getCount() makes ArrayList.get throw IndexOutOfBoundsException, so callers must
	 * stay within getCount().
	 */
	@Override
	public CollageItem getSticker(int pos) {
		// The field is never null, so the size test decides: after a kind outside 1 to 9 the list
		// is empty and null comes back.
		if (templates != null && templates.size() > 0) {
			CollageItem item = templates.get(pos);
			return item;
		} else {
			return null;
		}
	}

	/**
	 * Wraps one layout's cells in a CollageItem. The thumbnail path is both the icon and the image
	 * file, both marked BackgroundItem.Mode.ASSERT, and every caller in this class passes
	 * BgType.Kind.TITLE as the type.
	 */
	protected CollageItem createTemplate(String name, BgType.Kind type, String thumbnail, List<CollageTemplate> cells,
			int margin, int layoutId, int gap) {
		CollageItem item = new CollageItem();
		item.setName(name);
		item.setIconFileName(thumbnail);
		item.setIconType(BackgroundItem.Mode.ASSERT);
		// The one gap value goes to the horizontal gap, vertical gap and gap setters, so layouts
		// built here always have equal spacing both ways.
		item.setHorizontalGap(gap);
		item.setVerticalGap(gap);
		item.setCells(cells);
		item.setMargin(margin);
		item.setGap(gap);
		item.setImageFileName(thumbnail);
		item.setImageType(BackgroundItem.Mode.ASSERT);
		item.setTemplateType(type);
		return item;
	}

	/**
	 * Makes a vertex at (x, y) on the 3060 page. With ratio 1, adding 0.5 and casting to int
	 * returns the same whole number for the non-negative inputs used here, e.g. 1530 → 1530.5 →
	 * 1530.
	 */
	protected CollageCell makePoint(int x, int y) {
		CollageCell cell = new CollageCell();
		final float ratio = 1.0f;
		Point pt = new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f));
		cell.setPoint(pt);
		return cell;
	}

	/**
	 * Like makePoint, but sets weight 1 when bold is true. With false no setWeight call is made,
	 * so the result is built exactly as makePoint would build it.
	 */
	protected CollageCell makeFlaggedPoint(int x, int y, boolean bold) {
		CollageCell cell = new CollageCell();
		final float ratio = 1.0f;
		Point pt = new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f));
		if (bold) {
			cell.setWeight(1);
		}
		cell.setPoint(pt);
		return cell;
	}

	/** Maps a point given on a 1024 grid onto the 3060 page. */
	protected CollageCell makeScaledPoint(int x, int y) {
		CollageCell cell = new CollageCell();
		// 3060 / 1024 = 765 / 256 = 2.98828125, which a float holds exactly. Adding 0.5 before the
		// cast rounds non-negative values to nearest: 150 → 448.24 → 448, 874 → 2611.76 → 2612,
		// while 256, 512 and 768 map exactly to 765, 1530 and 2295.
		final float ratio = (float) 3060 / 1024;
		Point pt = new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f));
		cell.setPoint(pt);
		return cell;
	}

	/**
	 * The number of layouts from the last buildTemplates call: 0 after a kind outside 1 to 9,
	 * otherwise that kind's count, e.g. 25 for four photos.
	 */
	@Override
	public int getCount() {
		return templates.size();
	}

	/**
	 * Combines makeScaledPoint's 1024-to-3060 scaling with makeFlaggedPoint's weight, e.g. (256,
	 * 512, true) gives (765, 1530) with weight 1. g2_n_3 uses it for its step corners.
	 */
	protected CollageCell makeScaledFlaggedPoint(int x, int y, boolean bold) {
		CollageCell cell = new CollageCell();
		final float ratio = (float) 3060 / 1024;
		Point pt = new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f));
		if (bold) {
			cell.setWeight(1);
		}
		cell.setPoint(pt);
		return cell;
	}

	/**
	 * Stores the page size in pageWidth and pageHeight. The templates are neither rebuilt nor
	 * rescaled, so their vertices stay on the 3060 page.
	 */
	public void setSize(int width, int height) {
		this.pageWidth = width;
		pageHeight = height;
	}

	/**
	 * Builds the same layouts as the two-argument constructor, but for layoutType 1 it also stores
	 * a page size. If either side is 0, both are replaced, so (0, 800) becomes (300, 400), not
	 * (300, 800); other layout types ignore width and height.
	 */
	public TemplateLayouts(Context context, int layoutType, int width, int height) {
		this.context = context;
		// 0 dp and 10 dp in pixels, passed to buildTemplates in the same slots as in the
		// two-argument constructor: spacing as inset and gap, margin as margin.
		int margin = DimenUtil.dpToPx(context, 0.0f);
		int spacing = DimenUtil.dpToPx(context, 10.0f);
		if (layoutType == 1) {
			if (width == 0 || height == 0) {
				width = 300;
				height = 400;
			}
			setSize(width, height);
		}
		// Runs after setSize, but buildTemplates does not read the page size, so the order only
		// affects the stored fields.
		buildTemplates(spacing, spacing, margin, layoutType);
	}
}
