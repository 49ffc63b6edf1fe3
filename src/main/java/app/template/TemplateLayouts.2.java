package app.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BgType;
import collage.CollageTemplate;
import app.sticker.api.StickerProvider;

/**
 * 콜라주 템플릿 배치(타일 셋)를 구성합니다.
 */
public class TemplateLayouts implements StickerProvider {

    private List templates = new ArrayList<>();

    private Context context;

    /**
     * 5칸 템플릿들을 만들어 추가하고, 마지막으로 사용한 인덱스를 돌려줍니다.
     */
    private int buildFiveCellTemplates(int width, int height, int border, int startIndex) {
        // i is post-incremented for every layout except the last one. That keeps i equal to the
        // last index used, which is what this method returns. A layout added after g5_15 must
        // switch that call to i++, or two layouts will share an index.
        int i = startIndex;
        List cells;
        List regions;
        {
            // cells and regions are rebuilt with new lists before each cell and each layout. This
            // stops two cells or two templates from sharing one list object.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(1530, 0));
            regions.add(makePoint(1530, 1530));
            regions.add(makePoint(0, 1530));
            // Each cell lists its four corners clockwise from the top left. The mask image path
            // chooses the picture drawn for that cell.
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

            // This centre cell overlaps all four quadrant cells above. It is added last, so it is
            // the final entry in the cell list.
            regions = new ArrayList();
            regions.add(makePoint(622, 764));
            regions.add(makePoint(2437, 764));
            regions.add(makePoint(2437, 2295));
            regions.add(makePoint(622, 2295));

            p = new CollageTemplate(regions, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
            // Fill is turned off only for the overlapping centre cell. The four quadrant cells
            // keep the default.
            p.setFillEnabled(false);
            cells.add(p);

            // This is the only layout that passes 0 as the last argument. Every other layout
            // passes height.
            templates.add(createTemplate("g5_n_0", BgType.Kind.TITLE, "template/g5_n_0.png", cells, border, i++, 0));

            // The four outer cells here are trapezoids around an inner square of roughly 934 to
            // 2124. Together they frame the whole 3060 grid, and edge points such as 2122 and 2125
            // sit within a few units of 2123.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0,0));
            regions.add(makePoint(3060,0));
            regions.add(makePoint(2123,935));
            regions.add(makePoint(934,935));
            // This layout passes height for both size arguments, where the others pass height and
            // then width. It also passes 0 instead of 10 as the second constructor argument.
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

            // The centre square runs from 689 to 2372, which is wider than the inner hole of the
            // frame. It therefore overlaps the edges of the four trapezoids.
            regions = new ArrayList();
            regions.add(makePoint(689,689));
            regions.add(makePoint(2372,689));
            regions.add(makePoint(2372,2372));
            regions.add(makePoint(689,2372));
            p= new CollageTemplate(regions, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
            p.setFillEnabled(false);
            cells.add(p);

            templates.add(createTemplate("g5_n_3", BgType.Kind.TITLE, "template/g5_n_3.png", cells, border, i++, height));
        }

        {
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

            // The centre square runs from 838 to 2222, so it is 1384 units wide on the 3060 grid.
            // A circle mask file is used in place of a per-layout image.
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
            // This layout uses makeScaledPoint on a 1024 grid instead of makePoint on the 3060
            // grid. Here 256 and 768 are a quarter and three quarters of the side. The cells have
            // no mask path.
            cells = new ArrayList();
            regions = new ArrayList();
            // These are four trapezoids between the outer edge and the inner square from 256 to
            // 768. That square is the fifth cell.
            regions.add(makeScaledPoint(0, 0));
            regions.add(makeScaledPoint(1024, 0));
            regions.add(makeScaledPoint(768, 256));
            regions.add(makeScaledPoint(256, 256));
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
            // This grid has two cells on the top row, one full-width cell in the middle and two
            // cells on the bottom row. Row breaks fall at thirds (1020, 2040) and the column break
            // falls at the half (1530).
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
            // The first cell covers the whole canvas. Every later cell in this layout lies on top
            // of it.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(0, 3060));
            // The full-canvas cell gets border as its second argument, while three of the four
            // diamonds get a fixed 10.
            cells.add(new CollageTemplate(regions, border, height, width));

            // Each diamond has its corners at the middle of its sides. This one is centred near
            // (1530, 849), with a half-diagonal of 648: 882 + 648 = 1530.
            regions = new ArrayList();
            regions.add(makePoint(882, 849));
            regions.add(makePoint(1530, 201));
            regions.add(makePoint(2178, 849));
            regions.add(makePoint(1530, 1497));
            CollageTemplate p = new CollageTemplate(regions, border, height, width);
            // All four diamonds are flipped and have fill turned off. Only the full background
            // cell keeps the default fill.
            p.setFlipped(true);
            p.setFillEnabled(false);
            cells.add(p);

            regions = new ArrayList();
            // This diamond's left point is 1563 rather than 1530. The bottom diamond's top point
            // is 1536. So the four diamonds are not exactly symmetric about the centre.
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
            regions.add(makePoint(1530, 1536));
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
            // The first cell again spans the full canvas. The four eight-point shapes that follow
            // are placed over it, one in each quadrant.
            cells = new ArrayList();
            regions = new ArrayList();
            regions.add(makePoint(0, 0));
            regions.add(makePoint(3060, 0));
            regions.add(makePoint(3060, 3060));
            regions.add(makePoint(0, 3060));
            cells.add(new CollageTemplate(regions, border, height, width));

            regions = new ArrayList();
            // The outline runs through eight points: three along the top edge, a notch in the
            // middle at 834, straight sides and a single bottom point at (834, 1420).
            regions.add(makePoint(271, 519));
            regions.add(makePoint(538, 294));
            regions.add(makePoint(834, 441));
            regions.add(makePoint(1133, 294));
            regions.add(makePoint(1400, 519));
            regions.add(makePoint(1400, 919));
            regions.add(makePoint(834, 1420));
            regions.add(makePoint(271, 919));
            CollageTemplate p = new CollageTemplate(regions, border, height, width);
            cells.add(p);

            regions = new ArrayList();
            // This is the top-left shape moved right by 1388 units on the x axis. The exception is
            // its bottom point at 2222, which is 1388 units right of 834.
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
            // This is the top-left shape moved down by about 1346 units on the y axis. For
            // example, 519 + 1345 = 1864 and 1420 + 1346 = 2766.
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
            // This grid has one full-width band at the top and a two-by-two block below it. The
            // bands are one third of the height each (1020).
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
            // The left column is 1224 wide, which is two fifths of 3060. It is split in halves.
            // The right column is split in thirds.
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
            // This grid has three equal columns of 1020. The first column is one tall cell, and
            // the other two are each split at 1530.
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
            // This grid has two rows of two cells, each one third high, above a full-width bottom
            // band.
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
            // A two-thirds square (2040 by 2040) sits at the top left. It has a tall cell to its
            // right and three cells along the bottom row.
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
            // A two-thirds-wide cell fills the left side. The right column is split into four
            // quarters at 765, 1530 and 2295.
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
            // Row one is split at 1020, row two spans the full width and row three is split at
            // 2040.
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
            // A 2040 square sits at the top left, with two stacked cells to its right and two
            // cells along the bottom.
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
            // This is the layout above turned so the full-width band is on top. The middle row
            // splits at 1020 and the bottom row splits at 2040.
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
            // The left column is split at 2040 and the top row to its right is split at 2040. That
            // leaves a two-thirds square at the bottom right.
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

            // i is passed without incrementing, so the index given to this layout is also the
            // value returned below.
            templates.add(createTemplate("g5_15", BgType.Kind.TITLE, "template/g5_15.png", cells, border, i, height));

        }

        // i is the index of the last layout built here. The caller should add one before using it
        // as the next starting index.
        return i;
    }

}
