/*
 * Drives the collage editor's panels under Robolectric with native graphics. Each test builds a
 * panel, places it with show, taps list items with tap, records what the panel's listener reports
 * and checks the picks and the pixels drawn. draw can also write a PNG of the panel under
 * target/screens. The static helpers are shared with CollageStickerFilterPanelsTest, which imports
 * them.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.frame.FramesViewProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import app.bitmap.ColorItem;
import app.collage.bg.BgSelectorView;
import app.gradient.CacheItem;
import blur.BlurUtil;
import collage.gradient.GradientPanel;
import collage.ui.CollageCommonView;
import collage.ui.FrameListView;
import frame.FrameItem;
import image.AssetItem;

/**
 * The collage editor's background, gradient, common and frame panels, created and listened to as
 * CollageTemplateActivity does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CollagePanelsTest {

    Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so show can give it a
        // content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Adds the panel at the bottom of the screen, lays it out and runs pending work. */
    static void show(Activity activity, View panel, int heightDp) {
        FrameLayout root = new FrameLayout(activity);
        // Converts dp to pixels with the display density: at density 2, 70 dp gives 140 px. The
        // width is always 1080 px.
        int h = (int) (heightDp * activity.getResources().getDisplayMetrics().density);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        activity.setContentView(root);
        layout(root, 1080, h);
    }

    static void layout(View v, int w, int h) {
        // Robolectric's main looper is paused. Idling before measuring runs work posted while the
        // panel was built, and idling after runs work posted during layout, such as filling lists.
        shadowOf(Looper.getMainLooper()).idle();
        // EXACTLY specs force the given size, whatever the view's layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the centre of a list's item. */
    static void tap(ViewGroup list, int index) {
        View child = list.getChildAt(index);
        // Child bounds are in the list's own coordinates, which is what dispatchTouchEvent on the
        // list expects.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it reads as a tap rather than a
        // drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the paused looper's clock by 500 ms, so click handling that the list posts or
        // delays runs before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Bitmap draw(View v, String png) throws Exception {
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero width or
        // height, as for a view not yet laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // With a null name the view is only rendered; otherwise the PNG goes under target/screens,
        // relative to the working directory, which is created if absent.
        if (png != null) {
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/" + png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return b;
    }

    @Test
    public void backgroundPanelReportsColoursAndTiles() throws Exception {
        BgSelectorView panel = new BgSelectorView(activity, null);
        final List<BackgroundItem> picks = new ArrayList<>();
        // A one-element array lets the anonymous listener count clicks while the variable stays
        // effectively final.
        final int[] downloads = {0};
        panel.setOnNewBgItemClickListener(new BgSelectorView.OnBgItemClickListener() {
            @Override
            public void onBgItemClick(BackgroundItem item, int index) {
                picks.add(item);
            }

            @Override
            public void onDownloadClick() {
                downloads[0]++;
            }
        });
        show(activity, panel, 70);
        ViewGroup primary = panel.findViewById(R.id.horizontalListView1);
        // white, black, "Color", 10 tiles; no saved tiles on this device
        assertEquals(13, primary.getChildCount());
        draw(panel, "collage_bg_panel.png");

        // Item 1 is black, following the order in the comment above.
        tap(primary, 1);
        assertEquals(Color.BLACK, ((ColorItem) picks.get(0)).getColor());

        // a tile: the editor copies file, mode and fit into a new AssetItem and draws its bitmap
        tap(primary, 3);
        // The pick arrives as a BackgroundItem; the cast and the instanceof check show that tiles
        // come as AssetItem.
        BgType tile = (BgType) picks.get(1);
        assertTrue(tile instanceof AssetItem);
        AssetItem copy = new AssetItem();
        copy.setContext(activity);
        copy.setImageFile(tile.getImageFile());
        copy.setImageMode(tile.getImageMode());
        copy.setFitType(tile.getFitType());
        assertEquals(BgType.Kind.TITLE, copy.getFitType());
        // The decoded tile is 24 px wide and its pixels at x 0 and x 6 differ, so a patterned
        // image was loaded rather than a flat colour.
        Bitmap tileBitmap = copy.getBitmap();
        assertEquals(24, tileBitmap.getWidth());
        assertTrue(tileBitmap.getPixel(0, 0) != tileBitmap.getPixel(6, 0));

        // "Color" opens the 28 colours instead of reporting a pick
        tap(primary, 2);
        // Still two picks, so the "Color" entry reported nothing.
        assertEquals(2, picks.size());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.color_layout).getVisibility());
        ViewGroup colours = panel.findViewById(R.id.horizontalListView2);
        // The colour list has only just become visible, so the panel is laid out again before its
        // cells are read.
        layout(panel, 1080, panel.getHeight());
        // The adapter's count is checked because the list's children hold only the cells laid out
        // on screen.
        assertEquals(28, ((android.widget.AdapterView<?>) colours).getAdapter().getCount());
        tap(colours, 4);
        // Cell 4 reports the fifth colour resource.
        assertEquals(activity.getColor(R.color.collage_bg_fresh5), ((ColorItem) picks.get(2)).getColor());
        // the colour swatch shows that colour
        View swatch = colours.getChildAt(4).findViewById(R.id.img_icon);
        // The swatch is drawn on its own, and its middle pixel must be that colour.
        assertEquals(activity.getColor(R.color.collage_bg_fresh5), draw(swatch, null).getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));

        panel.findViewById(R.id.ly_back).performClick();
        // The back button shows the first list again.
        assertEquals(View.VISIBLE, primary.getVisibility());
        panel.findViewById(R.id.ivDownload).performClick();
        assertEquals(1, downloads[0]);
    }

    @Test
    public void backgroundPanelAddsSavedTilesWhenTheirFolderExists() throws Exception {
        // The panel scans this external storage folder for saved tiles; two 8×8 magenta PNGs are
        // written there before the panel is built.
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), ".saved_images/background");
        dir.mkdirs();
        Bitmap saved = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.MAGENTA);
        for (String name : new String[]{"basic_4_i.png", "basic_4.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                saved.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        BgSelectorView panel = new BgSelectorView(activity, null);
        final List<BackgroundItem> picks = new ArrayList<>();
        panel.setOnNewBgItemClickListener(new BgSelectorView.OnBgItemClickListener() {
            @Override
            public void onBgItemClick(BackgroundItem item, int index) {
                picks.add(item);
            }

            @Override
            public void onDownloadClick() {
            }
        });
        show(activity, panel, 70);
        ViewGroup primary = panel.findViewById(R.id.horizontalListView1);
        // There is one more item than without the folder: 14 instead of 13.
        assertEquals(14, primary.getChildCount());
        ((android.widget.AdapterView<?>) primary).performItemClick(primary.getChildAt(13), 13, 13);
        AssetItem tile = (AssetItem) picks.get(0);
        // The saved tile comes in CACHE mode. A copy given only its file and mode decodes the
        // magenta file, checked at its middle pixel.
        assertEquals(BackgroundItem.Mode.CACHE, tile.getImageMode());
        AssetItem copy = new AssetItem();
        copy.setImageFile(tile.getImageFile());
        copy.setImageMode(tile.getImageMode());
        assertEquals(Color.MAGENTA, copy.getBitmap().getPixel(4, 4));
    }


    @Test
    public void gradientPanelReportsGradientAngleAndRotation() throws Exception {
        GradientPanel panel = new GradientPanel(activity, null);
        // All four kinds of listener call go into one list, so later asserts check both the values
        // and their order.
        final List<Object> events = new ArrayList<>();
        panel.setOnGradientBgChangedListener(new GradientPanel.OnGradientBgChangedListener() {
            @Override
            public void onCloseClicked() {
                events.add("close");
            }

            @Override
            public void onGradientSelected(BackgroundItem item) {
                events.add(item);
            }

            @Override
            public void onAngleChanged(float angle) {
                events.add(angle);
            }

            @Override
            public void onGradientApplied(BackgroundItem item) {
                // An applied gradient is recorded only as its orientation.
                events.add(((CacheItem) item).getOrientation());
            }
        });
        show(activity, panel, 100);
        ViewGroup list = panel.findViewById(R.id.horizontalGradientListView);
        tap(list, 1);
        draw(panel, "collage_gradient_panel.png");
        // the editor draws the item's gradient as the background: top and bottom colours differ
        GradientDrawable gradient = ((CacheItem) events.get(0)).getGradient();
        Bitmap b = Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888);
        gradient.setBounds(0, 0, 10, 100);
        gradient.draw(new Canvas(b));
        // OR-ing in full alpha compares colour only. The top row must be near the expected start
        // colour, within a small numeric tolerance on the packed value.
        assertEquals(0xFFA18CD1, b.getPixel(5, 0) | 0xFF000000, 0x080808);
        // The bottom row is light, with blue above 224 and red above 240, so the two ends differ.
        assertTrue(Color.blue(b.getPixel(5, 99)) > 0xE0 && Color.red(b.getPixel(5, 99)) > 0xF0);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ly_op).getVisibility());

        SeekBar hue = panel.findViewById(R.id.seekbar_gradient);
        // Calls the seek bar's listener directly, marked as a user change; progress 250 must be
        // reported as an angle of 70.
        shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, 250, true);
        assertEquals(70f, events.get(1));
        panel.findViewById(R.id.rotate_gradient).performClick();
        // The rotate button applies the gradient with a top-left to bottom-right orientation.
        assertEquals(GradientDrawable.Orientation.TL_BR, events.get(2));
        panel.findViewById(R.id.vScrollclose).performClick();
        assertEquals("close", events.get(3));
    }

    @Test
    public void commonPanelReportsButtonTypesAndBlurSoftensEdges() throws Exception {
        CollageCommonView panel = new CollageCommonView(activity);
        final List<Integer> types = new ArrayList<>();
        panel.setOnCommonClickedListener(new CollageCommonView.CommonClickListener() {
            @Override
            public void onCommonClick(int index) {
                types.add(index);
            }
        });
        show(activity, panel, 70);
        draw(panel, "collage_common_panel.png");
        int[] ids = {R.id.item_reset, R.id.item_scale, R.id.item_blur, R.id.item_gradient, R.id.item_shadow};
        for (int id : ids) panel.findViewById(id).performClick();
        // The five buttons report indexes 0 to 4, in the order they were clicked.
        assertEquals(java.util.Arrays.asList(0, 1, 2, 3, 4), types);

        // half black, half white: blurring greys the edge and leaves the far sides
        Bitmap photo = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.WHITE);
        for (int x = 0; x < 50; x++) for (int y = 0; y < 20; y++) photo.setPixel(x, y, Color.BLACK);
        // 11 is passed as the blur amount. The boundary at x 50 must turn grey, while pixels about
        // 50 columns away on either side keep their colour.
        Bitmap blurred = BlurUtil.blur(photo, 11, true);
        int edge = Color.red(blurred.getPixel(50, 10));
        // A red value between 60 and 200 means a mix of black and white.
        assertTrue(edge > 60 && edge < 200);
        assertEquals(Color.BLACK, blurred.getPixel(0, 10));
        assertEquals(Color.WHITE, blurred.getPixel(99, 10));
    }

    @Test
    public void framePanelGivesAFrameDrawnAroundTheCollage() throws Exception {
        FrameListView panel = new FrameListView(activity, null);
        final List<BackgroundItem> picks = new ArrayList<>();
        panel.setOnTemplateFrameSelectorListener(new FrameListView.FrameSelectedListener() {
            @Override
            public void onFrameSelected(BackgroundItem item) {
                picks.add(item);
            }
        });
        show(activity, panel, 70);
        ViewGroup list = panel.findViewById(R.id.frameList);
        // The strip holds four frames.
        assertEquals(4, list.getChildCount());
        Bitmap strip = draw(panel, "collage_frame_panel.png");
        tap(list, 2);
        FrameItem frame = (FrameItem) picks.get(0);
        // Tapping item 2 gives the third frame.
        assertEquals("basic_frame_3", frame.getName());

        FramesViewProcess overlay = new FramesViewProcess(activity, null);
        // The frame size is set before updateFrame, so the frame is built for 200×150.
        overlay.frameWidth = 200;
        overlay.frameHeight = 150;
        overlay.updateFrame(frame);
        Bitmap drawn = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        overlay.layout(0, 0, 200, 150);
        overlay.draw(new Canvas(drawn));
        Bitmap corner = frame.getIconBitmap(); // icon border has the corner colour
        int cornerColour = corner.getPixel(0, 0);
        // Opposite corners are both drawn in the icon's corner colour.
        assertEquals(cornerColour, drawn.getPixel(3, 3));
        assertEquals(cornerColour, drawn.getPixel(196, 146));
        int edgeColour = drawn.getPixel(100, 5);
        // The top edge is opaque and differs from the corners, and the left edge shares its
        // colour.
        assertTrue(edgeColour != cornerColour && Color.alpha(edgeColour) == 255);
        assertEquals(edgeColour, drawn.getPixel(5, 75));
        // The middle of the overlay stays fully transparent.
        assertEquals(0, Color.alpha(drawn.getPixel(100, 75)));
        assertNotNull(strip);
        // Passing null clears the frame, leaving no bitmap.
        overlay.updateFrame(null);
        assertNull(overlay.getBitmap());
    }
}
