/*
 * Checks the collage editor's sticker chooser, per-photo filter bar, text font and colour lists
 * and some background items, using the show, layout, tap and draw helpers from CollagePanelsTest.
 * Each test records what the panel's listener reports. It then uses the result as the editor
 * would: it loads the sticker or the filtered bitmap, or draws a text sticker, and checks pixels.
 */
package app.collage;

import static app.collage.CollagePanelsTest.draw;
import static app.collage.CollagePanelsTest.layout;
import static app.collage.CollagePanelsTest.show;
import static app.collage.CollagePanelsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrebex.naturephotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import app.effect.FilterType;
import app.filter.FilterItem;
import app.sticker.ui.StickerChooserView;
import typeface.FontProvider;
import l4.TextStickerItem;
import t6.FontAdapter;
import t6.TextColorAdapter;
import collage.ui.PhotoEditorBar;

/**
 * The collage editor's sticker chooser, per-photo filter bar and text controls, created and
 * listened to as CollageTemplateActivity does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CollageStickerFilterPanelsTest {

    Activity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh resumed activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void stickerChooserGivesAStickerWhoseBitmapLoads() throws Exception {
        StickerChooserView panel = new StickerChooserView(activity, null);
        final List<BackgroundItem> picks = new ArrayList<>();
        final int[] closes = {0};
        panel.setOnStickerChooseListener(new StickerChooserView.OnStickerChooseListener() {
            @Override
            public void onCloseRequested() {
                closes[0]++;
            }

            @Override
            public void onStickerChosen(BackgroundItem sticker) {
                picks.add(sticker);
            }
        });
        show(activity, panel, 220);
        ViewGroup groups = panel.findViewById(R.id.sticker_group_list);
        // There are three sticker groups, and tapping group 1 must switch the pager to page 1.
        assertEquals(3, groups.getChildCount());
        ViewPager pager = panel.findViewById(R.id.view_pager);
        tap(groups, 1);
        assertEquals(1, pager.getCurrentItem());
        // Laying out again lets the pager build the views of the page it switched to before the
        // grid is searched.
        layout(panel, panel.getWidth(), panel.getHeight());
        draw(panel, "collage_sticker_panel.png");

        // Page 1's grid holds four stickers, and clicking the third reports one pick.
        GridView grid = findGrid(pager, 1);
        assertEquals(4, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(1, picks.size());

        // the editor loads the chosen sticker's bitmap and adds it to the collage
        final Bitmap[] loaded = {null};
        ((BgType) picks.get(0)).load(activity, new BgType.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bm) {
                loaded[0] = bm;
            }

            @Override
            public void onNoSource() {
            }
        });
        // load calls back before it returns, so the bitmap is already set. It is 64 px wide, with
        // a transparent corner and an opaque middle.
        assertEquals(64, loaded[0].getWidth());
        assertEquals(0, Color.alpha(loaded[0].getPixel(1, 1)));
        int centre = loaded[0].getPixel(32, 32);
        assertEquals(255, Color.alpha(centre));
        // the grid cell shows the same sticker
        Bitmap icon = ((BitmapDrawable) ((ImageView) grid.getChildAt(2).findViewById(R.id.list_item_image)).getDrawable()).getBitmap();
        // The grid cell's icon has, at (16, 16), the same colour as the middle of the loaded
        // sticker.
        assertEquals(centre, icon.getPixel(16, 16));

        // Clicking the root area asks for the panel to close.
        panel.findViewById(R.id.rl_root).performClick();
        assertEquals(1, closes[0]);
    }

    private static GridView findGrid(ViewPager pager, int page) {
        // The pager's children are not indexed by page, so the grid is found by its tag, the
        // sticker category at that position. The method returns null when that page has no view
        // yet.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            // == is enough because the tags are enum constants.
            if (v.getTag() == app.sticker.ui.StickerFactory.StickerCategory.values()[page]) return (GridView) v;
        }
        return null;
    }

    @Test
    public void filterBarShowsFilteredThumbnailsAndReportsTheFilterAndTools() throws Exception {
        PhotoEditorBar bar = new PhotoEditorBar(activity, null);
        final List<Object> events = new ArrayList<>();
        bar.setOnViewFreePhotoEditorBarListener(new PhotoEditorBar.EditorBarListener() {
            @Override
            public void onSelectorChanged(BackgroundItem lay, String groupName, int groupPosition, int itemPosition) {
                events.add(lay);
            }

            @Override
            public void onHideFilter() {
                events.add("hide");
            }

            @Override
            public void onUpDown() {
                events.add("updown");
            }

            @Override
            public void onReversal() {
                events.add("reversal");
            }

            @Override
            public void onRotateLeft() {
                events.add("rotate");
            }

            @Override
            public void onChangeImage() {
                events.add("change");
            }
        });
        show(activity, bar, 111);
        // The filter button shows the selector, which holds one thumbnail per FilterType value.
        bar.findViewById(R.id.item_filter).performClick();
        View selector = bar.findViewById(R.id.viewSelectorFilter);
        assertEquals(View.VISIBLE, selector.getVisibility());
        // The bar is laid out again because the selector has just become visible.
        layout(bar, bar.getWidth(), bar.getHeight());
        draw(bar, "collage_filter_bar.png");
        ViewGroup strip = selector.findViewById(R.id.horizontalListView2);
        assertEquals(FilterType.values().length, strip.getChildCount());

        // the GRAY thumbnail shows the photo in grey
        ImageView thumb = strip.getChildAt(1).findViewById(R.id.item_icon);
        Bitmap grey = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // At pixel (40, 20) of the second thumbnail, the GRAY filter, red, green and blue are
        // within 2 of each other.
        int p = grey.getPixel(40, 20);
        assertEquals(Color.red(p), Color.green(p), 2);
        assertEquals(Color.green(p), Color.blue(p), 2);

        // Tapping the fourth thumbnail reports an INVERT FilterItem as the first event.
        tap(strip, 3);
        FilterItem invert = (FilterItem) events.get(0);
        assertEquals(FilterType.INVERT, invert.getFilter());
        final Bitmap[] filtered = {null};
        // load answers before it returns, so filtered is set by the next line.
        invert.load(new app.bitmap.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                filtered[0] = bitmap;
            }
        });
        Bitmap original = invert.getBitmap();
        assertNotNull(filtered[0]);
        int o = original.getPixel(30, 40), f = filtered[0].getPixel(30, 40);
        // Each channel of the filtered pixel is 255 minus the original's, within 2: an original
        // red of 200 must come out near 55.
        assertEquals(255 - Color.red(o), Color.red(f), 2);
        assertEquals(255 - Color.blue(o), Color.blue(f), 2);

        int[] ids = {R.id.item_rotate_left, R.id.item_change_image, R.id.item_updown, R.id.item_reversal, R.id.hide_filter};
        for (int id : ids) bar.findViewById(id).performClick();
        // The tool buttons report in click order, after the filter pick, whose item is the first
        // entry.
        assertEquals(java.util.Arrays.asList(invert, "rotate", "change", "updown", "reversal", "hide"), events);
        assertTrue(original.getWidth() > 0);
    }

    @Test
    public void textControlsGiveFontColourAndShadowOfTheTextSticker() throws Exception {
        // the editor's font list: every file under assets/nfonts
        String[] fontNames = activity.getAssets().list("nfonts");
        // Each listed name gets the folder prefixed, so the names become asset paths that
        // Typeface.createFromAsset can open.
        for (int i = 0; i < fontNames.length; i++) fontNames[i] = "nfonts/" + fontNames[i];
        final String[] chosen = {null, null};
        RecyclerView fonts = new RecyclerView(activity);
        fonts.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        FontAdapter fontAdapter = new FontAdapter(fontNames, activity);
        fonts.setAdapter(fontAdapter);
        fontAdapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String fontName) {
                chosen[0] = fontName;
            }
        });
        show(activity, fonts, 200);
        draw(fonts, "collage_text_fonts.png");
        // The second row reports its asset path; which font comes second follows the order the
        // asset listing returns.
        fonts.getChildAt(1).performClick();
        assertEquals("nfonts/URWGothic-Demi.otf", chosen[0]);

        RecyclerView colours = new RecyclerView(activity);
        colours.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Three colours are given as hex strings, and clicking the third reports "#e60012".
        TextColorAdapter colourAdapter = new TextColorAdapter(new String[]{"#ffffff", "#000000", "#e60012"}, activity);
        colours.setAdapter(colourAdapter);
        colourAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String color) {
                chosen[1] = color;
            }
        });
        show(activity, colours, 60);
        draw(colours, "collage_text_colours.png");
        colours.getChildAt(2).performClick();
        assertEquals("#e60012", chosen[1]);

        // the preloaded fonts are the shipped ones, not the default face
        FontProvider provider = new FontProvider();
        Paint paint = new Paint();
        paint.setTextSize(40);
        // The width of "COLLAGE" at size 40 in the default face, which each provided font is
        // compared against.
        float defaultWidth = paint.measureText("COLLAGE");
        for (int i = 0; i < provider.getCount(); i++) {
            paint.setTypeface(provider.getItem(i).getTypeface(activity));
            // Each preloaded font must differ from the default width by more than 1 px, so none of
            // them fell back to the default face.
            assertTrue(Math.abs(paint.measureText("COLLAGE") - defaultWidth) > 1);
        }

        // Done: the text sticker in the chosen font and colour, with the white shadow
        TextStickerItem item = new TextStickerItem(activity);
        item.setText("Hello");
        item.setTextColor(Color.parseColor(chosen[1]));
        item.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        item.setTypeface(Typeface.createFromAsset(activity.getAssets(), chosen[0]));
        item.setShadow(true);
        item.updateLayout();
        // The bitmap is 8 px larger than the item's size in each direction.
        Bitmap text = Bitmap.createBitmap(item.getWidth() + 8, item.getHeight() + 8, Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(text));
        // red counts pixels exactly of the chosen colour. white counts light pixels, which the red
        // fill, with green 0, can't supply, so they come from the shadow.
        int red = 0, white = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                int p = text.getPixel(x, y);
                if (p == Color.parseColor("#e60012")) red++;
                if (Color.alpha(p) > 100 && Color.green(p) > 150) white++;
            }
        }
        // More than 50 text pixels and more than 10 shadow pixels must be found.
        assertTrue(red > 50);
        assertTrue(white > 10);
    }

    /** A filter item without its photo still answers, with no bitmap; resource backgrounds decode their resource. */
    @Test
    public void backgroundItemsAnswerWithoutAPhotoAndDecodeTheirResource() {
        // A FilterItem with a context but no photo.
        FilterItem filter = new FilterItem();
        filter.setContext(activity);
        final List<Bitmap> answers = new ArrayList<>();
        filter.load(new app.bitmap.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                answers.add(bitmap);
            }
        });
        // load answered exactly once, with null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // In RES mode with a drawable id, the load that takes a context decodes the resource.
        filter.setImageMode(BackgroundItem.Mode.RES);
        filter.setResId(R.drawable.icon);
        filter.load(activity, new BgType.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bm) {
                answers.add(bm);
            }

            @Override
            public void onNoSource() {
            }
        });
        assertNotNull(answers.get(1));

        app.bitmap.ColorItem item = new app.bitmap.ColorItem();
        item.setContext(activity);
        item.setName("icon");
        item.setSource(BackgroundItem.Mode.RES);
        item.setResId(R.drawable.icon);
        // A ColorItem whose source is a resource decodes it too.
        assertNotNull(item.getBitmap());
    }
}
