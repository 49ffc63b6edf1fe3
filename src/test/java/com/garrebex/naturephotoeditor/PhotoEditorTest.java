/*
 * Runs the photo editor end to end on a fixed 320x640 dp screen. A two-colour photo is picked,
 * cropped to a square and opened in the editor, tools are applied through their tiles and lists,
 * and the saved image is checked pixel by pixel. Static helpers drive the UI: settle() advances
 * the main looper 20 ms, waitFor() polls a condition, tapItem() and swatch() open a tool and click
 * a list entry, drag() sends a down-move-up gesture, and near() compares colours per channel.
 * Other tests cover replacing the photo through a fake gallery provider, the permission step
 * before saving, a failed save, resetting frame, filter and tint, and the sticker handles.
 */
package com.garrebex.naturephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;
import com.garrebex.naturephotoeditor.imagecrop.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

/** The photo editor: crop, edit (frames, filters, stickers, emoji, quotes, text, tint), save, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp")
public class PhotoEditorTest {
    /**
     * The two halves of every test photo; the crop and save checks compare pixels against them.
     */
    static final int LEFT = Color.rgb(200, 60, 60), RIGHT = Color.rgb(60, 90, 200);

    /** A 400x300 JPEG photo, one colour in the left half and another in the right. */
    static String photo(String name, int left, int right) throws Exception {
        // Paints the whole photo with left, then overwrites x 200..399 with right, so the colours
        // split exactly at the middle of the 400 px width.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(left);
        for (int x = 200; x < 400; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, right);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** The photo is picked as MainActivity does (path in NatureApplication, crop screen), then Crop. */
    private CropActivity pickAndCrop() throws Exception {
        // The crop screen reads the picked photo from NatureApplication, so the path is set before
        // CropActivity is built; pressing done replaces it with the cropped file, which the first
        // test decodes.
        NatureApplication.getInstance().setCurrentPath(photo("picked.jpg", LEFT, RIGHT));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        settle();
        crop.findViewById(R.id.txtCropDone).performClick();
        return crop;
    }

    private Nature_Photo_Activity openEditor() throws Exception {
        // The crop screen's started intent is replayed into the editor, which loads the photo in
        // the background, so the editor is returned only once its ImageView has a drawable.
        Intent next = shadowOf(pickAndCrop()).getNextStartedActivity();
        Nature_Photo_Activity editor = Robolectric.buildActivity(Nature_Photo_Activity.class, next).setup().get();
        ImageView photo = editor.findViewById(R.id.ivphoto);
        waitFor(() -> photo.getDrawable() != null);
        return editor;
    }

    static void settle() {
        // Moves the looper clock 20 ms ahead, running anything due in that window, including short
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of settle plus a 20 ms sleep, about ten seconds of both looper and real
        // time; the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the tool tile, then the list item at `index` (RecyclerView rvselect unless given). */
    static View tapItem(Nature_Photo_Activity a, int tile, int list, int index) {
        // A tile id of 0 skips opening a tool, for a list that is already on screen.
        if (tile != 0) a.findViewById(tile).performClick();
        settle();
        RecyclerView rv = a.findViewById(list);
        // RecyclerView only has holders for laid-out rows, so the row is scrolled into view and
        // settled before its holder is looked up.
        rv.scrollToPosition(index);
        settle();
        View item = rv.findViewHolderForAdapterPosition(index).itemView;
        item.performClick();
        settle();
        return item;
    }

    static int indexIn(Nature_Photo_Activity a, String folder, String name) throws Exception {
        // The list position is taken as the file's place in the asset folder listing; indexOf
        // gives -1 when the name is absent.
        List<String> names = Arrays.asList(a.getAssets().list(folder));
        return names.indexOf(name);
    }

    /** Taps the first swatch whose colour passes the test. */
    static int swatch(Nature_Photo_Activity a, int tile, int list, IntPredicate wanted) {
        if (tile != 0) a.findViewById(tile).performClick();
        settle();
        RecyclerView rv = a.findViewById(list);
        // Scans from position 0 with no upper bound; once positions run past the list the holder
        // lookup returns null and the test fails.
        for (int i = 0; ; i++) {
            rv.scrollToPosition(i);
            settle();
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each swatch's colour comes from its background, which must be a ColorDrawable; the
            // picked colour is returned so later pixel checks can look for it.
            int c = ((ColorDrawable) item.getBackground()).getColor();
            if (wanted.test(c)) {
                item.performClick();
                settle();
                return c;
            }
        }
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        // One gesture sharing down time t: the move comes at t+50 and the lift at t+100 at the
        // moved point, with coordinates relative to the view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Alpha is ignored; for example near(rgb(200, 60, 60), rgb(210, 55, 60), 12) holds because no
     * channel differs by more than 10.
     */
    static boolean near(int a, int b, int tolerance) {
        return Math.abs(Color.red(a) - Color.red(b)) <= tolerance && Math.abs(Color.green(a) - Color.green(b)) <= tolerance
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    @Test
    public void cropSavesTheFramedSquareAndOpensTheEditor() throws Exception {
        CropActivity crop = pickAndCrop();
        // The 400x300 photo becomes a 300x300 square, its full height, with LEFT still at x=20 and
        // RIGHT at x=280; the tolerance of 12 absorbs JPEG error.
        Bitmap cropped = BitmapFactory.decodeFile(NatureApplication.getInstance().getCurrentPath());
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        assertTrue(near(cropped.getPixel(20, 150), LEFT, 12));
        assertTrue(near(cropped.getPixel(280, 150), RIGHT, 12));
        assertEquals(Nature_Photo_Activity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void editSaveAndShare() throws Exception {
        Nature_Photo_Activity a = openEditor();
        ImageView photo = a.findViewById(R.id.ivphoto), frame = a.findViewById(R.id.ivframe);
        View stickers = a.findViewById(R.id.stickerVIEW);
        // half is the sticker view's centre and step 28% of its width, the offset each added item
        // is dragged by; for a 300 px view, half is 150 and step 84.
        int half = stickers.getWidth() / 2, step = stickers.getWidth() * 28 / 100;

        // Applies frame thumb_frame_00001, found by its name in the frames assets.
        tapItem(a, R.id.icframe, R.id.rvselect, indexIn(a, "frames", "thumb_frame_00001.png"));
        assertNotNull(frame.getDrawable());
        // The bitmap before filtering, so the filter's change at pixel (10, 10) can be shown.
        Bitmap before = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        tapItem(a, R.id.iceffect, R.id.rvselect, 1); // thumb_filter_00002: orange overlay
        assertNotEquals(before.getPixel(10, 10), ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10));

        // Each item is dragged from the centre out to its own corner, one step along each axis,
        // before the next item is added.
        tapItem(a, R.id.icsticker, R.id.rvselect, 0); // red disc, to the top-left
        drag(stickers, half, half, -step, -step);
        tapItem(a, R.id.icemoji, R.id.rvselect, 0); // yellow face, to the top-right
        drag(stickers, half, half, step, -step);
        tapItem(a, R.id.icabc, R.id.rvselect, 0); // white quote card, to the bottom-left
        drag(stickers, half, half - 5, -step, step);

        // Typed text shows in the afltext preview; picking another font must change its typeface
        // from the starting one.
        a.findViewById(R.id.ictext).performClick();
        ((EditText) a.findViewById(R.id.edtext)).setText("Hello");
        TextView preview = a.findViewById(R.id.afltext);
        android.graphics.Typeface bebas = preview.getTypeface();
        tapItem(a, R.id.ivchangefont, R.id.rvtext, indexIn(a, "nfonts", "URWGothic-Demi.otf"));
        assertNotEquals(bebas, preview.getTypeface());
        // Takes the first dark swatch, channel sum under 300, and keeps its colour for the text
        // search after saving.
        int textColor = swatch(a, R.id.ivchangecolor, R.id.rvtext, c -> Color.red(c) + Color.green(c) + Color.blue(c) < 300);
        shadowOf(a).clickMenuItem(R.id.menu_crop); // adds the text sticker
        settle();
        drag(stickers, half, half, step, step);

        // Takes the first green swatch, green above 150 and red below 100; tinting sets a colour
        // filter on the frame view.
        int tint = swatch(a, R.id.iccolor, R.id.rvselect, c -> Color.green(c) > 150 && Color.red(c) < 100);
        assertNotNull(frame.getColorFilter());

        // Granting the media permission up front lets save run straight away instead of asking
        // first.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(a).clickMenuItem(R.id.menu_crop); // save
        // Saving runs in the background; the second top layout becomes visible when it ends, and
        // its watch card opens the share screen with the saved path.
        waitFor(() -> a.topLayoutSecond.getVisibility() == View.VISIBLE);
        a.watchCard.performClick();
        settle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("file_path"));
        Bitmap out = BitmapFactory.decodeFile(file.getPath());
        // The file lies under Downloads in a folder named after the app with a Photo_ prefix, and
        // the image is as wide as the sticker view.
        assertTrue(file.getPath().contains("Download/" + a.getString(R.string.app_name) + "/Photo_"));
        assertEquals(stickers.getWidth(), out.getWidth());
        int w = out.getWidth();
        assertTrue(near(out.getPixel(w / 3, w * 2 / 3), Color.rgb(255, 66, 19), 25)); // LEFT under the orange overlay
        assertTrue(near(out.getPixel(w * 2 / 3, w * 2 / 3), Color.rgb(120, 99, 162), 25)); // RIGHT under it
        // Each item is checked where it was dragged, at half plus or minus step.
        assertTrue(near(out.getPixel(half - step, half - step), Color.rgb(230, 60, 60), 12)); // sticker
        assertTrue(near(out.getPixel(half + step, half - step), Color.rgb(255, 205, 50), 12)); // emoji
        assertTrue(near(out.getPixel(half - step, half + step), Color.rgb(240, 240, 240), 30)); // quote
        assertTrue(near(out.getPixel(3, half), tint, 12)); // tinted frame border
        // Glyphs fill only part of their box, so an 80x40 px area around the text's target point
        // is searched for any pixel near the chosen colour.
        boolean text = false;
        for (int x = half + step - 40; x < half + step + 40; x++)
            for (int y = half + step - 20; y < half + step + 20; y++) text |= near(out.getPixel(x, y), textColor, 12);
        assertTrue(text);

        // Renders the whole window and the saved image to PNGs under target/screens for viewing
        // after the run; nothing asserts on them.
        Bitmap shot = Bitmap.createBitmap(a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/screens/editor.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (FileOutputStream png = new FileOutputStream("target/screens/editor-saved.png")) {
            out.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Finally, the share screen must set up from the saved photo's intent without error.
        Robolectric.buildActivity(SharePage.class, share).setup();
    }

    /** Answers the picker's "_data" query for any uri with the path given in the uri's fragment. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A one-column cursor holding the fragment; a uri with no fragment yields a null row,
            // the case used for a pick with no file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getFragment()});
            return cursor;
        }

        /**
         * Creation succeeds, and the write operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void changePhotoCropsTheNewPickAndReloadsIt() throws Exception {
        Nature_Photo_Activity a = openEditor();
        ImageView photo = a.findViewById(R.id.ivphoto);
        Drawable first = photo.getDrawable();
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        // a pick whose provider gives no file path keeps the photo and opens nothing
        String current = NatureApplication.getInstance().getCurrentPath();
        a.onActivityResult(99, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/0")));
        assertEquals(current, NatureApplication.getInstance().getCurrentPath());
        assertEquals("Unknown Error Occured", ShadowToast.getTextOfLatestToast());
        // The change-photo tile starts the picker for a result; its intent is needed to deliver
        // the reply below.
        a.findViewById(R.id.icChangePhoto).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // The new photo's path rides in the uri fragment, encoded, so Gallery returns it as _data;
        // this photo is plain green.
        Uri picked = Uri.parse("content://gallery/1#" + Uri.encode(photo("second.jpg", Color.GREEN, Color.GREEN)));
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // A pick with a path starts the crop screen for a result with request code 100.
        ShadowActivity.IntentForResult cropIntent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, cropIntent.requestCode);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent.intent).setup().get();
        // A built activity has no caller, so one is set to let the crop screen report its result.
        shadowOf(crop).setCallingActivity(a.getComponentName());
        settle();
        crop.findViewById(R.id.txtCropDone).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result comes back with no data; the editor must then show the green photo in
        // place of the first one.
        shadowOf(a).receiveResult(cropIntent.intent, Activity.RESULT_OK, null);
        waitFor(() -> photo.getDrawable() != first);
        assertTrue(near(((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10), Color.GREEN, 12));
    }

    @Test
    public void saveAsksForStoragePermissionAndResumesOnlyWhenGranted() throws Exception {
        Nature_Photo_Activity a = openEditor();
        // Without the permission, saving first requests it with code 1 and keeps the save dialog
        // closed.
        shadowOf(a).clickMenuItem(R.id.menu_crop);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertFalse(a.saveDialog.isShowing());
        // A denial leaves the dialog closed; after the grant, answering again resumes saving until
        // the result layout shows.
        a.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertFalse(a.saveDialog.isShowing());
        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> a.topLayoutSecond.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedSaveClosesTheDialogWithAnError() throws Exception {
        Nature_Photo_Activity a = openEditor();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A plain file sits where the app's folder goes, so saving fails; the dialog must close
        // with an error toast and the result layout stays hidden.
        assertTrue(new File(downloads, a.getString(R.string.app_name)).createNewFile()); // a file where the folder goes
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(a).clickMenuItem(R.id.menu_crop);
        waitFor(() -> !a.saveDialog.isShowing());
        assertEquals("Unknown Error Occured", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.topLayoutSecond.getVisibility());
    }

    @Test
    public void noneFrameFilterAndTintReset() throws Exception {
        Nature_Photo_Activity a = openEditor();
        ImageView photo = a.findViewById(R.id.ivphoto), frame = a.findViewById(R.id.ivframe);
        Drawable original = photo.getDrawable();
        // Frame 00002 plus a tint, since the predicate accepts the first swatch.
        tapItem(a, R.id.icframe, R.id.rvselect, indexIn(a, "frames", "thumb_frame_00002.png"));
        swatch(a, R.id.iccolor, R.id.rvselect, c -> true);
        assertNotNull(frame.getColorFilter());
        // The None button clears the tint's colour filter.
        a.findViewById(R.id.btnNone).performClick();
        assertNull(frame.getColorFilter());
        // Frame 00000 is the no-frame entry: the frame view keeps a BitmapDrawable with no bitmap.
        tapItem(a, R.id.icframe, R.id.rvselect, indexIn(a, "frames", "thumb_frame_00000.png"));
        assertNull(((BitmapDrawable) frame.getDrawable()).getBitmap());
        // The original bitmap is kept to compare identity: a filter gives the photo a new bitmap,
        // and filter entry 0 restores the same object. Tile 0 reuses the filter list already open.
        Bitmap base = ((BitmapDrawable) original).getBitmap();
        tapItem(a, R.id.iceffect, R.id.rvselect, 2); // thumb_filter_00003
        assertNotSame(base, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        tapItem(a, 0, R.id.rvselect, 0); // thumb_filter_00001: none
        assertSame(base, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void stickerScalesRotatesAndDeletesThroughItsHandles() throws Exception {
        Nature_Photo_Activity a = openEditor();
        View stickers = a.findViewById(R.id.stickerVIEW);
        tapItem(a, R.id.icsticker, R.id.rvselect, 1); // green square, 3/4 of its 160 px box
        // c is the sticker view's centre, where the new sticker appears.
        int c = stickers.getWidth() / 2, green = Color.rgb(60, 200, 90);
        Bitmap shown = Bitmap.createBitmap(2 * c, 2 * c, Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(shown));
        // Before any change, 95 px right of the centre is transparent, outside the square.
        assertEquals(0, Color.alpha(shown.getPixel(c + 95, c)));
        // the scale/rotate handle (bottom-right corner) to straight below the centre, 1.25 times as far
        float far = (float) (1.25 * Math.hypot(c / 2f, c / 2f));
        // Starts at (c + c/2, c + c/2) and ends at (c, c + far): a handle at 45 degrees moved to
        // straight below, 1.25 times as far. For c = 160 the corner is 113.1 px away and far is
        // 141.4.
        drag(stickers, c + c / 2, c + c / 2, -c / 2, c + far - (c + c / 2));
        shown.eraseColor(0);
        stickers.draw(new Canvas(shown));
        assertTrue(near(shown.getPixel(c + 95, c), green, 12)); // a corner of the turned, grown square
        drag(stickers, c, c - far, 0, 0); // the delete handle, now straight above the centre
        shown.eraseColor(0);
        stickers.draw(new Canvas(shown));
        // After the delete handle is tapped, the centre is transparent again.
        assertEquals(0, Color.alpha(shown.getPixel(c, c)));
    }
}
