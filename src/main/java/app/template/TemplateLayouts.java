package app.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BgType;
import collage.CollageTemplate;
import app.sticker.api.StickerProvider;
import util.DimenUtil;

/**
 * Supplies the collage templates as a StickerProvider. Each template is a list of cells placed on
 * a square canvas whose coordinates run from 0 to 3060.
 */
public class TemplateLayouts implements StickerProvider {
    private int height = 0;
    private int pageHeight = 0;

    private List templates = new ArrayList<>();
    private Context context;

    public TemplateLayouts(Context context, int layoutId) {
        this.context = context;

        // A stroke of 0 dp always converts to 0 px, so the outlines built from this value have no
        // width.
        int strokeWidth = DimenUtil.dpToPx(context, 0F);
        // 10 dp becomes a device-dependent pixel count, for example 30 px at density 3.0. It is
        // passed as the first two arguments of buildTemplates.
        int spacing = DimenUtil.dpToPx(context, 10F);

        // Template indices start at layoutId.
        buildTemplates(spacing, spacing, strokeWidth, layoutId);
    }

    /**
     * Adds the two-cell templates, numbered from idx on, and returns the next free index.
     */
    private int buildLayers(int strokeWidth, int spacing, int expander, int idx) {
        //------------------------ g2_2
        List contours = new ArrayList<>();
        // The left half, from x 0 to 1530, which is exactly half of 3060. The right cell shares
        // the edge at x = 1530, so the two cells tile the canvas with no gap.
        List contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(1530, 0));
        contour1.add(makePoint(1530, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        List contour2 = new ArrayList<>();
        contour2.add(makePoint(1530, 0));
        contour2.add(makePoint(3060, 0));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(1530, 3060));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_2", BgType.Kind.TITLE, "template/g2_2.png", contours, expander, idx++, spacing));

        //------------------------ g2_1
        contours = new ArrayList<>();
        // The top half. Both cells meet at y = 1530.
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
        // Two equal 1250x1980 frames. The left one sits lower (y from 880) and the right one
        // higher (y from 210), so they are offset vertically.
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

        templates.add(createTemplate("g2_x_3", BgType.Kind.TITLE, "template/Artboard2_3.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_x
        contours = new ArrayList<>();
        // Two equal 1970x1230 frames, one per row. The top frame sits at the left and the bottom
        // frame is shifted right by 590.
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
        contour1 = new ArrayList<>();
        contour1.add(makePoint(108, 208));
        contour1.add(makePoint(2316, 208));
        contour1.add(makePoint(2316, 2127));
        contour1.add(makePoint(108, 2127));
        // Cells that use a mask image pass 0 instead of expander and pass spacing in the stroke
        // position. They also take the context so the mask can be loaded from assets.
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/mask_heart1.png", context));

        contour2 = new ArrayList<>();
        // This cell overlaps the lower right of the first heart cell. Both cells use the same mask
        // file.
        contour2.add(makePoint(1682, 1723));
        contour2.add(makePoint(2950, 1723));
        contour2.add(makePoint(2950, 2869));
        contour2.add(makePoint(1682, 2869));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/mask_heart1.png", context));

        templates.add(createTemplate("g2_n_7", BgType.Kind.TITLE, "template/g2_n_7.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_8
        contours = new ArrayList<>();
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        // Every g2_n_8 to g2_n_11 template starts with a full-canvas background cell. The second
        // cell then sits inside it.
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // An 847x847 square inset in the lower right corner of the full cell.
        contour2.add(makePoint(1744, 1744));
        contour2.add(makePoint(2591, 1744));
        contour2.add(makePoint(2591, 2591));
        contour2.add(makePoint(1744, 2591));
        CollageTemplate ct6_1 = new CollageTemplate(contour2, expander, spacing, strokeWidth);
        // The inner cell is marked flipped and has fill turned off, because it lies on top of the
        // full background cell. The same pattern is used in g2_n_9 and g2_n_11.
        ct6_1.setFlipped(true);
        ct6_1.setFillEnabled(false);
        contours.add(ct6_1);

        templates.add(createTemplate("g2_n_8", BgType.Kind.TITLE, "template/g2_n_8.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_9
        contours = new ArrayList<>();
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // A diamond with its points at the midpoint of each side, inset by 340 from the canvas
        // edges.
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
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // A triangle with only three points. Cells are not limited to four points.
        contour2.add(makePoint(398, 760));
        contour2.add(makePoint(2662, 760));
        // Unlike g2_n_8, g2_n_9 and g2_n_11, this inner cell stays neither flipped nor unfilled.
        contour2.add(makePoint(1530, 2720));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_10", BgType.Kind.TITLE, "template/g2_n_10.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_11
        contours = new ArrayList<>();
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // A six-point hexagon centred on x = 1530.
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
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 3060));
        contour1.add(makePoint(0, 3060));
        contours.add(new CollageTemplate(contour1, expander, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // An eight-point outline, symmetric about x = 1530.
        contour2.add(makePoint(386, 932));
        contour2.add(makePoint(926, 475));
        contour2.add(makePoint(1530, 776));
        contour2.add(makePoint(2133, 475));
        contour2.add(makePoint(2674, 932));
        contour2.add(makePoint(2674, 1740));
        contour2.add(makePoint(1530, 2756));
        contour2.add(makePoint(386, 1740));
        contours.add(new CollageTemplate(contour2, expander, spacing, strokeWidth));

        templates.add(createTemplate("g2_n_12", BgType.Kind.TITLE, "template/g2_n_12.png", contours, expander, idx++, spacing));

        //------------------------ g2_n_6
        contours = new ArrayList<>();
        contour1 = new ArrayList<>();
        // Two trapezoids that meet on x = 1530. The shared edge runs from (1530, 0) to (1530,
        // 2478).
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
        contour1 = new ArrayList<>();
        // The mask cells overlap. The top cell ends at y = 1872 and the bottom cell starts at y =
        // 1188, so they share a band of 684. The mask images decide the visible split.
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1872));
        contour1.add(makePoint(0, 1872));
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
        contour1 = new ArrayList<>();
        // This is the vertical counterpart of g2_n_4, with the same 684-wide overlap between x =
        // 1188 and x = 1872.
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

        // The id here is g2_x_2, while the asset and the section header use Artboard2_2. The same
        // holds for the next three templates.
        templates.add(createTemplate("g2_x_2", BgType.Kind.TITLE, "template/Artboard2_2.png", contours, expander, idx++, spacing));

        //------------------------ Artboard2_4
        contours = new ArrayList<>();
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
        // Each zigzag cell uses a literal 10 in place of expander. This applies to every template
        // from here through g2_7.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 1310));
        // Flagged points sit on the shared zigzag edge. The flags differ between the two cells,
        // even at the same coordinate, for example (437, 1747) here and in the second cell.
        contour1.add(makeFlaggedPoint(437, 1747, true));
        contour1.add(makeFlaggedPoint(874, 1310, true));
        contour1.add(makePoint(1310, 1747));
        contour1.add(makePoint(1747, 1310));
        contour1.add(makePoint(2184, 1747));
        contour1.add(makeFlaggedPoint(2620, 1310, true));
        contour1.add(makeFlaggedPoint(3060, 1747, true));
        contour1.add(makePoint(3060, 0));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

        contour2 = new ArrayList<>();
        // The lower cell walks the same zigzag in the same x order as the upper cell. It then
        // closes along the bottom edge instead of the top.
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
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 3060));
        // A staircase split in steps of 765, which is 3060 / 4. It runs from the lower left to the
        // upper right.
        contour1.add(makeFlaggedPoint(765, 3060, true));
        contour1.add(makeFlaggedPoint(765, 2295, true));
        contour1.add(makePoint(1530, 2295));
        contour1.add(makePoint(1530, 1530));
        contour1.add(makePoint(2295, 1530));
        contour1.add(makeFlaggedPoint(2295, 765, true));
        contour1.add(makeFlaggedPoint(3060, 765, true));
        contour1.add(makePoint(3060, 0));
        contours.add(new CollageTemplate(contour1, 10, spacing, strokeWidth));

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
        contour1 = new ArrayList<>();
        // These points lie on a 0 to 1024 grid rather than the 0 to 3060 grid used elsewhere. The
        // steps are 256, which is 1024 / 4, matching the 765 steps of g2_n_2.
        contour1.add(makeScaledPoint(0, 0));
        contour1.add(makeScaledPoint(1024, 0));
        contour1.add(makeScaledPoint(1024, 1024));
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
        contour1 = new ArrayList<>();
        // Splits the canvas at x = 1020, which is one third of 3060. g2_6 uses the mirror split at
        // 2040.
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
        contour1 = new ArrayList<>();
        // Horizontal thirds. g2_3 splits at y = 1020 and g2_4 at y = 2040.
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
        contour1 = new ArrayList<>();
        // Splits at y = 2295, which is three quarters of 3060.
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

        // the next template is given the same index
        templates.add(createTemplate("g2_7", BgType.Kind.TITLE, "template/g2_7.png", contours, expander, idx, spacing));

        //------------------------ g2_n_4, horizontal masks
        contours = new ArrayList<>();
        // This template reuses the id and coverage asset of the earlier g2_n_4, but it has
        // different mask images. Any lookup by name can therefore match more than one entry.
        contour1 = new ArrayList<>();
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(3060, 0));
        contour1.add(makePoint(3060, 1872));
        contour1.add(makePoint(0, 1872));
        // Because g2_7 did not advance idx, this template shares its index with g2_7.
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
        contour1 = new ArrayList<>();
        // The points run down the left edge first. This is the reverse winding of the other
        // rectangles.
        contour1.add(makePoint(0, 0));
        contour1.add(makePoint(0, 3060));
        contour1.add(makePoint(1872, 3060));
        contour1.add(makePoint(1872, 0));
        contours.add(new CollageTemplate(contour1, 0, spacing, spacing, "template/mask/img2_10_1.png", context));

        contour2 = new ArrayList<>();
        // The overlap with the first cell is x 1188 to 1872, the same 684 band as the horizontal
        // version.
        contour2.add(makePoint(1188, 0));
        contour2.add(makePoint(1188, 3060));
        contour2.add(makePoint(3060, 3060));
        contour2.add(makePoint(3060, 0));
        contours.add(new CollageTemplate(contour2, 0, spacing, spacing, "template/mask/img2_10_2.png", context));

        templates.add(createTemplate("g2_n_4", BgType.Kind.TITLE, "template/g2_n_4.png", contours, expander, idx++, spacing));

        // This is one past the last index used. Since g2_7 and the template after it share an
        // index, this count is one less than the number of templates added here.
        return idx;
    }
}
