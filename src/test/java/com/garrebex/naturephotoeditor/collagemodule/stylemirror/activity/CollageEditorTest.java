/*
 * Exercises the collage editor through its UI under Robolectric. Before each test, four JPEGs are
 * written to the media store in a single bucket. openEditor picks some of them in
 * CollagePhotoSelector and builds the CollageActivity that the picker starts. Each test then
 * clicks, taps and slides controls, draws the TemplateView into a bitmap and judges the result by
 * sampling its pixels. The colour, black-quadrant and difference helpers all use tolerances,
 * because JPEG compression and scaling shift colours. Posted work is flushed by idling the paused
 * main looper, and background loads are awaited by waitFor, which mixes real sleeps with idles.
 */
package com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.app.Activity.RESULT_OK;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.view.TemplateView;
import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bitmap.BgType;
import app.sticker.ui.StickerFactory;

/** The collage editor, opened from the picker's OK with photos from the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class CollageEditorTest {
    /**
     * Filled in insertion order, so uris.get(i) holds the photo coloured PHOTOS[i]; one of them is
     * handed back to the editor as a picked photo.
     */
    private final List<Uri> uris = new ArrayList<>();

    /** The photos' colours: red, green, blue, yellow; each photo's top-left quarter is black. */
    static final int[] PHOTOS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};

    @Before
    public void insertPhotos() throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < PHOTOS.length; i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            v.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Garden/");
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            uris.add(uri);
            v.clear();
            // The bucket columns are written by a separate update after the insert. All four
            // photos share bucket 1, so the picker lists exactly one album.
            v.put(MediaStore.Images.Media.BUCKET_ID, 1);
            v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Garden");
            cr.update(uri, v, null, null);
            Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            b.eraseColor(PHOTOS[i]);
            // A default Paint fills in opaque black, so the rectangle 0..80 by 0..60 covers the
            // top-left quarter of the 160x120 photo; its position later reveals rotations and
            // flips.
            new Canvas(b).drawRect(0, 0, 80, 60, new Paint()); // black top-left quarter
            try (OutputStream out = cr.openOutputStream(uri)) {
                // JPEG at quality 95 moves colours slightly, which is why the pixel checks compare
                // within a tolerance instead of exactly.
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart (about 5 s of real time), idling the main looper
        // each round so results posted from background threads get delivered. The final assert
        // fails the test if the condition never turned true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        // Moves the main looper 500 ms forward in virtual time, running delayed posts such as
        // short animations that fall within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Picks the first n photos in the picker, taps OK and opens the editor it starts. */
    static CollageActivity openEditor(int n) throws Exception {
        CollagePhotoSelector picker = Robolectric.buildActivity(CollagePhotoSelector.class,
                new Intent(RuntimeEnvironment.getApplication(), CollagePhotoSelector.class)).setup().get();
        ListView albums = picker.findViewById(R.id.listView1);
        // The album query runs off the main thread, so this waits until the list has an adapter
        // and exactly its one row laid out.
        waitFor(() -> albums.getAdapter() != null && albums.getChildCount() == 1);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gridView);
        // Grid children are clicked in position order, so the first n photos are chosen in the
        // same order as PHOTOS.
        for (int i = 0; i < n; i++) grid.performItemClick(grid.getChildAt(i), i, i);
        picker.findViewById(R.id.cardOK).performClick();
        // The OK button only records a start intent; the editor is built from that intent so it
        // receives the chosen photos.
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), started.getComponent().getClassName());
        CollageActivity editor = Robolectric.buildActivity(CollageActivity.class, started).setup().get();
        // bitmaps stays null until the chosen photos are decoded in the background, and idling
        // afterwards lets the first layout settle.
        waitFor(() -> editor.templateView.bitmaps != null);
        idle();
        return editor;
    }

    /** The collage as the screen shows it. */
    static Bitmap shown(CollageActivity a) {
        TemplateView v = a.templateView;
        // Sized to the view's current layout, so it captures the collage alone, without toolbars
        // or panels.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Share of pixels (every 3rd) near the colour, in percent. */
    static float percent(Bitmap b, int colour) {
        int hit = 0, all = 0;
        // Steps by 3 in x and y, so about one pixel in nine is checked. A pixel counts when every
        // channel is within 29 of the target; for example, JPEG red (250, 3, 2) matches
        // 0xFFFF0000.
        for (int y = 0; y < b.getHeight(); y += 3) {
            for (int x = 0; x < b.getWidth(); x += 3) {
                int p = b.getPixel(x, y);
                all++;
                if (Math.abs(Color.red(p) - Color.red(colour)) < 30 && Math.abs(Color.green(p) - Color.green(colour)) < 30
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 30) hit++;
            }
        }
        // An empty bitmap gives 0/0, which is NaN in float and compares false against any
        // threshold.
        return 100f * hit / all;
    }

    /** How many of the photos cover more than min percent of the collage. */
    static int photosShown(Bitmap b, float min) {
        int n = 0;
        // Counts colours, not cells, so two cells showing the same photo add only one.
        for (int colour : PHOTOS) if (percent(b, colour) > min) n++;
        return n;
    }

    /** Percent of sampled pixels that differ clearly between two same-sized bitmaps. */
    static float differ(Bitmap a, Bitmap b) {
        int n = 0, all = 0;
        // Steps by 2 and counts a pixel when the summed channel differences exceed 40. a sets the
        // loop bounds, so b must be at least as large.
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                all++;
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q)) > 40) n++;
            }
        }
        return 100f * n / all;
    }

    /**
     * The same per-channel test as in percent, applied to a single pixel.
     */
    static boolean near(int p, int colour) {
        return Math.abs(Color.red(p) - Color.red(colour)) < 30 && Math.abs(Color.green(p) - Color.green(colour)) < 30
                && Math.abs(Color.blue(p) - Color.blue(colour)) < 30;
    }

    static void slide(CollageActivity a, int id, int value) {
        SeekBar bar = a.findViewById(id);
        // Calls the listener directly with fromUser true; the bar's own progress is left
        // unchanged, and only the editor's reaction is exercised.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, value, true);
        idle();
    }

    /** A finger tap on the centre of a list's item. */
    static void tap(ViewGroup list, int index) {
        View child = list.getChildAt(index);
        // The coordinates are relative to the list, so the centre of the child's bounds hits that
        // item.
        touch(list, (child.getLeft() + child.getRight()) / 2f, (child.getTop() + child.getBottom()) / 2f);
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reach the view as a short tap, not a drag
        // or a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the sticker tab and returns the grid of its second page. */
    static GridView stickerGrid(CollageActivity a) {
        a.findViewById(R.id.ly_sticker).performClick();
        idle();
        tap(a.findViewById(R.id.sticker_group_list), 1);
        ViewPager pager = a.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are tagged with their category enum constant, so comparing by identity finds
            // the page of the second category.
            if (pager.getChildAt(i).getTag() == StickerFactory.StickerCategory.values()[1]) return (GridView) pager.getChildAt(i);
        }
        throw new AssertionError("no sticker page");
    }

    /** The centre colour of a sticker item's bitmap. */
    static int centreColour(CollageActivity a, Object item) {
        // A one-element array lets the anonymous callback store the colour. It stays 0 if the load
        // reports no source, or if it calls back only after this method has returned.
        final int[] c = {0};
        ((BgType) item).load(a, new BgType.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                c[0] = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }

            @Override
            public void onNoSource() {
            }
        });
        return c[0];
    }

    /** Types the text, picks the text colour at the given swatch and taps done. */
    static void addText(CollageActivity a, String text, int swatch) {
        a.findViewById(R.id.ly_label).performClick();
        ((EditText) a.findViewById(R.id.edtext)).setText(text);
        a.findViewById(R.id.ivchangecolor).performClick();
        idle();
        ((RecyclerView) a.findViewById(R.id.rvtext)).getChildAt(swatch).performClick();
        a.findViewById(R.id.ivDone).performClick();
        idle();
    }

    static void screenshot(CollageActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Uses the decor view's present size as laid out by the qualifiers, unlike a fixed-size
        // capture.
        root.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void opensWithTwoAndWithFourPhotosInTheirTemplate() throws Exception {
        CollageActivity two = openEditor(2);
        screenshot(two, "collage_editor.png");
        assertEquals(2, two.templateView.imageCount);
        assertEquals(2, photosShown(shown(two), 20));
        // the template tab is open with the layouts for two photos
        ViewGroup panel = two.findViewById(R.id.ly_sub_function);
        // A single child means the sub-function panel holds the template list that the editor
        // opens with.
        assertEquals(1, panel.getChildCount());

        CollageActivity four = openEditor(4);
        assertEquals(4, photosShown(shown(four), 10));
    }

    @Test
    public void templateTabAppliesAnotherTemplateAndAdjustChangesTheCollage() throws Exception {
        CollageActivity a = openEditor(2);
        a.findViewById(R.id.ly_adjust).performClick();
        idle();
        Bitmap b0 = shown(a);
        int h = b0.getHeight();
        // Six pixels in from the left at mid-height lies on the photo at first; after the outer
        // border widens, the same spot is white margin.
        assertTrue(b0.getPixel(6, h / 2) != Color.WHITE);
        slide(a, R.id.seekbar_outer, 60);
        Bitmap b1 = shown(a);
        assertEquals(Color.WHITE, b1.getPixel(6, h / 2)); // the wider outer border
        slide(a, R.id.seekbar_inner, 60);
        Bitmap b2 = shown(a);
        // Six pixels left of the centre line sits in the gap between the two photos, which the
        // inner border widens.
        assertEquals(Color.WHITE, b2.getPixel(b2.getWidth() / 2 - 6, h / 2)); // the wider inner border
        slide(a, R.id.seekbar_corner, 30);
        Bitmap b3 = shown(a);
        assertTrue(differ(b2, b3) > 0.3);
        slide(a, R.id.seekbar_rotation, 25);
        assertTrue(differ(b3, shown(a)) > 3);
        slide(a, R.id.seekbar_rotation, 16); // 13..17 snaps back to no rotation
        assertEquals(0, differ(b3, shown(a)), 0.01);

        a.findViewById(R.id.ly_template).performClick();
        idle();
        ViewGroup templates = a.findViewById(R.id.templateList);
        Bitmap before = shown(a);
        tap(templates, 3);
        Bitmap after = shown(a);
        assertTrue(differ(before, after) > 10);
        assertEquals(2, photosShown(after, 5));
    }

    /** Quadrant (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right) of the box with most black. */
    static int blackQuadrant(Bitmap b, int left, int top, int w, int h) {
        int best = -1;
        float most = -1;
        for (int q = 0; q < 4; q++) {
            // q % 2 picks the column and q / 2 the row. For q=1 the crop starts at (left + w/2,
            // top) and covers w/2 by h/2, the box's top-right quarter.
            float black = percent(Bitmap.createBitmap(b, left + (q % 2) * w / 2, top + (q / 2) * h / 2, w / 2, h / 2), Color.BLACK);
            if (black > most) {
                most = black;
                best = q;
            }
        }
        return best;
    }

    @Test
    public void photoBarFiltersRotatesFlipsAndSwapsPhotos() throws Exception {
        CollageActivity a = openEditor(2);
        TemplateView view = a.templateView;
        int w = view.getWidth(), h = view.getHeight();
        Bitmap b = shown(a);
        // Sampled in the lower halves, away from each photo's black corner, to record the plain
        // colour of each side.
        int left = b.getPixel(w / 4, h * 3 / 4), right = b.getPixel(w * 3 / 4, h * 3 / 4);
        assertEquals(0, blackQuadrant(b, 0, 0, w / 2, h));

        touch(view, w / 4f, h / 2f); // the left photo: its bar opens
        ViewGroup bar = a.findViewById(R.id.ly_photoeditor);
        assertEquals(1, bar.getChildCount());
        a.findViewById(R.id.item_rotate_left).performClick();
        assertEquals(1, blackQuadrant(shown(a), 0, 0, w / 2, h));
        a.findViewById(R.id.item_change_image).performClick();
        assertEquals(0, blackQuadrant(shown(a), 0, 0, w / 2, h));
        a.findViewById(R.id.item_updown).performClick();
        // Turning upside down moves a black corner at the top left to the bottom left, quadrant 2;
        // the horizontal flip that follows moves it to quadrant 3.
        assertEquals(2, blackQuadrant(shown(a), 0, 0, w / 2, h));
        a.findViewById(R.id.item_reversal).performClick();
        assertEquals(3, blackQuadrant(shown(a), 0, 0, w / 2, h));
        assertEquals(0, blackQuadrant(shown(a), w / 2, 0, w / 2, h)); // the other photo is as it was

        a.findViewById(R.id.item_filter).performClick();
        idle();
        tap(a.findViewById(R.id.horizontalListView2), 3); // invert
        // Inverting keeps alpha opaque and subtracts each channel from 255. For example, red
        // 0xFFFF0000 becomes cyan 0xFF00FFFF.
        int inverted = (0xFFFFFF - (left & 0xFFFFFF)) | 0xFF000000;
        // The filter is applied in the background, so this polls. Point (w/8, h/4) is in the left
        // photo's top-left area, which after the flips shows photo colour, not black.
        waitFor(() -> near(shown(a).getPixel(w / 8, h / 4), inverted));
        assertTrue(near(shown(a).getPixel(w * 3 / 4, h * 3 / 4), right));

        a.findViewById(R.id.hide_filter).performClick();
        idle();
        assertEquals(0, bar.getChildCount());
        // The first touch selects the left photo, and the touch on the right photo exchanges the
        // two photos between their cells.
        touch(view, w / 4f, h / 2f);
        touch(view, w * 3 / 4f, h / 2f); // a second photo: the two swap
        b = shown(a);
        assertTrue(near(b.getPixel(w / 8, h * 3 / 4), right));
        // The photo moved into the left cell keeps its unedited orientation, with its black corner
        // still at the top left.
        assertEquals(0, blackQuadrant(b, 0, 0, w / 2, h));
        // The left photo's turn, flips and filter travel with it into the right cell, so its
        // top-left area shows the inverted colour.
        assertTrue(near(b.getPixel(w / 2 + w / 8, h / 4), inverted)); // turned, flipped and filtered
    }

    @Test
    public void unreadablePhotosEndTheLoadWithAToast() throws Exception {
        ArrayList<String> missing = new ArrayList<>();
        // A file URI for a path that does not exist, so decoding it cannot succeed.
        missing.add(Uri.fromFile(new File("/missing/photo.jpg")).toString());
        CollageActivity a = Robolectric.buildActivity(CollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("uris", missing)).setup().get();
        waitFor(() -> "Image is not exist!".equals(ShadowToast.getTextOfLatestToast()));
        android.app.Dialog loading = null;
        // Keeps the last ProgressDialog among the shown dialogs, taken to be the loading dialog
        // that must be dismissed once the failure is reported.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.ProgressDialog) loading = d;
        assertFalse(loading.isShowing());
    }

    /** The text editor opens with the shadow off, and the next text takes that, not the last text's shadow. */
    @Test
    public void aNewTextStartsWithoutTheLastTextsShadow() throws Exception {
        CollageActivity a = openEditor(2);
        a.findViewById(R.id.ly_label).performClick();
        ((EditText) a.findViewById(R.id.edtext)).setText("ONE");
        // Switches the shadow on for the current text, which sets the activity's textShadow flag.
        a.findViewById(R.id.ivcircle).performClick();
        assertTrue(a.textShadow);
        a.findViewById(R.id.ivDone).performClick();
        a.findViewById(R.id.ly_label).performClick();
        assertFalse(a.textShadow);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        CollageActivity a = openEditor(2);
        // the banner row stays empty: the ad stand-in reports no fill
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.ad_banner)).getChildCount());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back closes the innermost open element first (the template tab, then the text editor);
        // only after both are closed does a confirmation dialog appear.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back); // closes the open template tab
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.ly_sub_function)).getChildCount());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        a.findViewById(R.id.ly_label).performClick();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back); // closes the text editor
        assertEquals(View.GONE, a.findViewById(R.id.rltext).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button carries the cancel label and keeps the activity open; the negative
        // button carries yes and finishes it.
        Button cancel = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.com_back_canel), cancel.getText().toString());
        cancel.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        // The on-screen back control opens the same confirmation as the back key.
        a.findViewById(R.id.ly_back_container).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button yes = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(a.getString(R.string.com_back_yes), yes.getText().toString());
        yes.performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backgroundFrameStickerTextShadowAndAspectShowOnTheCollage() throws Exception {
        CollageActivity a = openEditor(2);
        a.findViewById(R.id.ly_adjust).performClick();
        idle();
        slide(a, R.id.seekbar_outer, 60); // a wide margin shows the background
        TemplateView view = a.templateView;
        int w = view.getWidth(), h = view.getHeight();

        a.findViewById(R.id.ly_bg).performClick();
        idle();
        ViewGroup backgrounds = a.findViewById(R.id.horizontalListView1);
        tap(backgrounds, 1);
        // The second background entry is plain black, and with the wide margin the pixel at x=6
        // shows it.
        assertEquals(Color.BLACK, shown(a).getPixel(6, h / 2));
        tap(backgrounds, 3); // an asset tile
        int tile = shown(a).getPixel(6, h / 2);
        assertTrue(tile != Color.BLACK && tile != Color.WHITE);

        a.findViewById(R.id.ly_common).performClick();
        idle();
        a.findViewById(R.id.item_gradient).performClick();
        idle();
        tap(a.findViewById(R.id.horizontalGradientListView), 1);
        // Three pixels below the top edge sits in the margin, where the first gradient's top
        // colour shows.
        assertTrue(near(shown(a).getPixel(w / 2, 3), 0xFFA18CD1)); // the gradient's top colour

        a.findViewById(R.id.item_blur).performClick(); // the first photo, blurred
        idle();
        // A second blur click opens the system picker; the result is delivered by hand with the
        // yellow photo's URI.
        a.findViewById(R.id.item_blur).performClick(); // again: pick another photo
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, RESULT_OK, new Intent().setData(uris.get(3)));
        idle();
        // The bottom margin shows the blurred yellow photo, whose colour stays within tolerance of
        // the original.
        assertTrue(near(shown(a).getPixel(w / 2, h - 4), PHOTOS[3])); // the yellow photo, blurred

        Bitmap before = shown(a);
        a.findViewById(R.id.item_shadow).performClick();
        idle();
        assertTrue(differ(before, shown(a)) > 0.3);

        a.findViewById(R.id.item_scale).performClick(); // aspect 1:1 -> 4:3
        idle();
        // After the aspect switch the view's height to width ratio should be 4:3, within 0.02.
        assertEquals(4 / 3f, view.getHeight() / (float) view.getWidth(), 0.02);
        w = view.getWidth();
        h = view.getHeight();

        before = shown(a);
        a.findViewById(R.id.ly_frame).performClick();
        idle();
        tap(a.findViewById(R.id.frameList), 2);
        assertTrue(differ(before, shown(a)) > 1);
        // A pixel two in from the edge, checked against the same spot before the frame was
        // applied.
        int frame = shown(a).getPixel(2, h / 2);
        assertTrue(!near(frame, before.getPixel(2, h / 2)));

        int sticker = 0;
        // Nine attempts against a cap of eight; the grid is fetched again on each pass, and the
        // ninth add is refused with the cap toast.
        for (int i = 0; i < 9; i++) {
            GridView grid = stickerGrid(a);
            // The centre colour of the third sticker in the category is what the collage is
            // searched for afterwards.
            sticker = centreColour(a, StickerFactory.createProvider(a, StickerFactory.StickerCategory.values()[1]).getSticker(2));
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            idle();
        }
        assertEquals(8, view.getStickerCount());
        assertEquals(a.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(percent(shown(a), sticker) > 3);

        addText(a, "HELLO", 5);
        // The text is counted as a sticker too, so the count passes the sticker cap and reaches 9.
        assertEquals(9, view.getStickerCount());
        Bitmap b = shown(a);
        screenshot(a, "collage_editor_decorated.png");
        // The colour expected for swatch 5 as the text is drawn; a small share suffices because
        // the letters cover little area.
        assertTrue(percent(b, 0xFFD38F23) > 0.1); // the text's colour
        assertEquals(2, photosShown(b, 3));
    }

    @Test
    public void shareSavesTheCollageInDownloadsAndOpensTheSharePage() throws Exception {
        CollageActivity a = openEditor(2);
        a.findViewById(R.id.ly_adjust).performClick();
        idle();
        slide(a, R.id.seekbar_inner, 60); // a wide gap between the photos shows the background
        a.findViewById(R.id.ly_bg).performClick();
        idle();
        tap(a.findViewById(R.id.horizontalListView1), 1); // black
        a.findViewById(R.id.ly_frame).performClick();
        idle();
        tap(a.findViewById(R.id.frameList), 2);
        GridView grid = stickerGrid(a);
        int sticker = centreColour(a, StickerFactory.createProvider(a, StickerFactory.StickerCategory.values()[1]).getSticker(2));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle();
        addText(a, "HI", 5);
        Bitmap screen = shown(a);

        a.findViewById(R.id.ly_share).performClick();
        idle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("file_path"));
        // The collage is expected in a folder named after the app inside the public Downloads
        // directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), a.getString(R.string.app_name)),
                saved.getParentFile());
        assertTrue(saved.getName().matches("Photo_\\d+\\.jpg"));
        Bitmap b = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is 1080 wide regardless of the view's on-screen width.
        assertEquals(1080, b.getWidth());
        // the saved image is the collage on screen: photos, black background, frame, sticker, text
        Bitmap small = Bitmap.createScaledBitmap(b, screen.getWidth(), screen.getHeight(), true);
        assertTrue(differ(screen, small) < 3);
        assertEquals(2, photosShown(b, 10));
        // x=540 is the centre of the 1080-wide image, and five sixths down lies in the widened
        // black gap between the photos.
        assertTrue(near(b.getPixel(540, b.getHeight() * 5 / 6), Color.BLACK)); // the gap between the photos
        // x=3 on the saved image and x=1 on screen land at about the same place once the scale
        // between the two widths is applied, both on the frame.
        assertTrue(near(b.getPixel(3, b.getHeight() / 2), screen.getPixel(1, screen.getHeight() / 2))); // the frame
        assertTrue(percent(b, sticker) > 3);
        assertTrue(percent(b, 0xFFD38F23) > 0.05);
    }
}
