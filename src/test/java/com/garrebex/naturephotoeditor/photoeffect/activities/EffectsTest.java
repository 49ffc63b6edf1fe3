/*
 * Runs the photo-effect flow end to end under Robolectric against a local effects HTTP server that
 * serves two GIFs made with the ffmpeg command line. System properties point the app's client at
 * that server and set the key it checks. The tests cover the effect list fetch and its failure,
 * the JSON parse task's messages, the preview download and photo pick, and the crop screen that
 * renders photo plus GIF into an MP4 in Downloads. Downloads and ffmpeg work run on real threads,
 * so waitFor and idleFor alternate wall-clock sleeps with advancing the main looper. ffmpeg and
 * ffprobe must be on the PATH, and every helper call asserts that they exit with 0.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.sun.net.httpserver.HttpServer;

import effects.EffectsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import model.EffectItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photo effects: effect list → preview and download → crop and render, against the effects-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so GIFs, photos and links do
     * not leak between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Folder the server serves the GIFs from; tests compare downloaded bytes against these files.
     */
    private File effectsDir;
    private HttpServer server;
    private String base;

    /** Two GIFs made with ffmpeg, served by the stand-in on a free port; libethink reads its address. */
    @Before
    public void startServer() throws Exception {
        effectsDir = temp.newFolder("effects");
        // testsrc at 5 fps for 1 s gives a five-frame 54x96 animated GIF; snow.gif is the same
        // size in solid blue.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=54x96:rate=5:duration=1", new File(effectsDir, "rain.gif").getPath());
        ffmpeg("-f", "lavfi", "-i", "color=c=blue:size=54x96:rate=5:duration=1", new File(effectsDir, "snow.gif").getPath());
        // Port 0 lets the system pick a free port, read back below; "test-key" is the key the
        // server accepts.
        server = EffectsServer.start(effectsDir, 0, "test-key");
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both properties must be set before any activity below is built; one test overrides the
        // key afterwards to force a rejection.
        System.setProperty("ethink.url", base + "/effects");
        System.setProperty("ethink.auth", "test-key");
    }

    @After
    public void stopServer() {
        // Zero means the server stops without waiting for open exchanges.
        server.stop(0);
    }

    /** Volley's network dispatcher threads alive in this JVM. */
    private static long dispatchers() {
        // Counts live threads that are Volley network dispatchers; the first test uses it to see
        // the list's request queue start and then stop.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void effectList_showsTheServersEffects_andATapOpensThePreview() throws Exception {
        // Baseline taken first, because dispatchers from earlier tests in this JVM may still be
        // alive.
        long before = dispatchers();
        org.robolectric.android.controller.ActivityController<EffectListActivity> controller = Robolectric.buildActivity(EffectListActivity.class).setup();
        EffectListActivity list = controller.get();
        RecyclerView grid = list.findViewById(R.id.recGrid);
        waitFor(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(0)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
        // On success the bottom panel stays gone; the wrong-key test expects it visible.
        assertEquals(View.GONE, list.findViewById(R.id.linBottom).getVisibility());
        screenshot(list, "effect-list");

        // The second cell is expected to be snow, so the list must keep the server's order.
        grid.getChildAt(1).performClick();
        EffectItem selected = NatureApplication.getInstance().getSelectedEffect();
        assertEquals("snow", selected.getName());
        // The download URL is the server's /files/ path plus <name>.gif.
        assertEquals(base + "/files/snow.gif", selected.getDownloadUrl());
        assertEquals(PreviewActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // leaving the list stops its request queue's threads
        assertTrue(dispatchers() > before);
        controller.pause().stop().destroy();
        // Destroying the activity must bring the dispatcher count back to the baseline.
        waitFor(() -> dispatchers() == before);
    }

    @Test
    public void effectList_wrongAuthorization_staysEmpty_andClosesWithAnError() throws Exception {
        System.setProperty("ethink.auth", "wrong-key");
        EffectListActivity list = Robolectric.buildActivity(EffectListActivity.class).setup().get();
        // Nothing appears on failure that could be polled for, so the looper is run for a fixed
        // three seconds while the request fails.
        idleFor(3000);
        assertNull(((RecyclerView) list.findViewById(R.id.recGrid)).getAdapter());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linBottom).getVisibility());
        assertTrue(NatureApplication.getInstance().getEffects().isEmpty());
        assertEquals("Unknown Error...Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void parse_missingKeyStopsTheList_noDataGivesAnEmptyList() {
        // Only create() runs, so the parse tasks below can be run on this thread against the
        // activity's handler.
        EffectListActivity list = Robolectric.buildActivity(EffectListActivity.class).create().get();
        ArrayList<EffectItem> items = new ArrayList<>();
        new EffectParseTask(new EffectResponseHandler(list, items),
                "{\"data\":[{\"id\":\"1\",\"name\":\"a\",\"preview\":\"p\",\"gif\":\"g\"},{\"id\":\"2\",\"name\":\"b\",\"gif\":\"g\"}]}").run();
        assertEquals(1, items.size());
        // The main looper is never idled here, so posted messages stay queued where hasMessages
        // can see them.
        assertTrue(list.handler.hasMessages(2));
        assertFalse(list.handler.hasMessages(1));

        ArrayList<EffectItem> none = new ArrayList<>();
        // JSON without a "data" key posts message 1 and leaves the app's effect list empty.
        new EffectParseTask(new EffectResponseHandler(list, none), "{\"items\":[]}").run();
        assertTrue(list.handler.hasMessages(1));
        assertTrue(list.natureApp.getEffects().isEmpty());
    }

    @Test
    public void preview_downloadsTheGif_thenNextPicksAPhotoForTheCrop() throws Exception {
        EffectListActivity list = Robolectric.buildActivity(EffectListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recGrid);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        // The preview is built from the intent the list started, so it gets the same extras.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        preview.findViewById(R.id.linApply).performClick();
        // linNext appears only once the download has finished.
        waitFor(() -> preview.findViewById(R.id.linNext).getVisibility() == View.VISIBLE);
        assertEquals("100 %", ((TextView) preview.findViewById(R.id.txtPer)).getText().toString());
        // The download must be byte-identical to the served GIF and is saved in the app's files
        // folder as <name>.gif.
        assertArrayEquals(Files.readAllBytes(new File(effectsDir, "rain.gif").toPath()),
                Files.readAllBytes(new File(preview.getFilesDir(), "rain.gif").toPath()));
        screenshot(preview, "effect-preview");

        // Granted before Next is tapped; the test then expects a picker request and no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        preview.findViewById(R.id.linNext).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(124, pick.requestCode);
        // The picker request is a chooser that wraps an ACTION_PICK intent in EXTRA_INTENT, under
        // request code 124.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Registers Photos under the authority "photos", so the content URIs below resolve to it.
        Robolectric.setupContentProvider(Photos.class, "photos");
        // a provider without the "_data" column (a cloud photo) gives no path, and nothing opens
        preview.onActivityResult(124, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/cloud")));
        // Started intents are read in order, so if no crop was started, the next one is still the
        // chooser recorded when Next was tapped.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction()); // the picker, and no crop
        assertFalse(preview.isFinishing());
        // receiveResult passes the result through the activity's result handling for the original
        // pick request.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop receives the file path read from the "_data" column.
        assertEquals(Photos.PATH, crop.getStringExtra("path"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void crop_rendersPhotoAndGifIntoANamedMp4_thenOpensThePlayer() throws Exception {
        // Where the preview leaves them: the selected effect (its id is not its name) and <name>.gif.
        NatureApplication.getInstance().setSelectedEffect(new EffectItem("7", "rain", base + "/files/rain.gif", base + "/files/rain.gif"));
        Files.copy(new File(effectsDir, "rain.gif").toPath(), new File(RuntimeEnvironment.getApplication().getFilesDir(), "rain.gif").toPath());
        File photo = new File(temp.getRoot(), "photo.jpg");
        // A single red 300x400 frame serves as the user's photo.
        ffmpeg("-f", "lavfi", "-i", "color=c=red:size=300x400", "-frames:v", "1", photo.getPath());
        // The render saves its MP4 in a folder under Downloads, so Downloads must exist.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
        crop.findViewById(R.id.linCrop).performClick();
        waitFor(() -> crop.findViewById(R.id.linCreateVideo).getVisibility() == View.VISIBLE);
        File[] jpegs = crop.getFilesDir().listFiles((dir, file) -> file.endsWith(".jpeg"));
        assertEquals(1, jpegs.length);
        Bitmap snapshot = BitmapFactory.decodeFile(jpegs[0].getPath());
        // The snapshot is 540x960 whatever the photo's size, ten times the GIF's 54x96.
        assertEquals(540, snapshot.getWidth());
        assertEquals(960, snapshot.getHeight());
        waitFor(() -> ((ImageView) crop.findViewById(R.id.gifBlack)).getDrawable() != null);

        crop.findViewById(R.id.linCreateVideo).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextInputEditText) name.findViewById(R.id.editVideoName)).setText("MyEffect");
        // Confirming the name dialog starts the render and opens a progress dialog, read below as
        // the latest dialog.
        name.findViewById(R.id.cardStory).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        waitFor(() -> done.findViewById(R.id.cardMakeVideo).getVisibility() == View.VISIBLE);
        // On success the progress dialog shows "Effect Saved" and reveals the button that opens
        // the player.
        assertEquals("Effect Saved", ((TextView) done.findViewById(R.id.txtProgress)).getText().toString());

        // The video is named after the text typed in the name dialog, with ".mp4" added, under
        // Downloads/Nature Photo Editor.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Nature Photo Editor/MyEffect.mp4");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height", "-of", "csv=p=0", video.getPath()).start();
        // ffprobe prints the video stream's width and height as "width,height", so "540,960" means
        // the video matches the snapshot's size.
        assertEquals("540,960", new String(probe.getInputStream().readAllBytes()).trim());

        done.findViewById(R.id.cardMakeVideo).performClick();
        // The player is started from the main looper, so a fixed idle comes before reading the
        // started intent.
        idleFor(2000);
        Intent play = shadowOf(crop).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("URI"));
    }

    @Test
    public void crop_withoutTheEffectGif_reportsTheRenderError() throws Exception {
        // No GIF is copied into the files folder, so the render lacks its overlay input.
        NatureApplication.getInstance().setSelectedEffect(new EffectItem("7", "rain", base + "/files/rain.gif", base + "/files/rain.gif"));
        File photo = new File(temp.getRoot(), "photo.jpg");
        ffmpeg("-f", "lavfi", "-i", "color=c=red:size=300x400", "-frames:v", "1", photo.getPath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
        crop.findViewById(R.id.linCrop).performClick();
        waitFor(() -> crop.findViewById(R.id.linCreateVideo).getVisibility() == View.VISIBLE);
        crop.findViewById(R.id.linCreateVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardStory).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        // String.valueOf turns a missing toast into "null", so polling does not fail before any
        // toast has appeared.
        waitFor(() -> "Error ..Try again later".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // On error the progress dialog is dismissed.
        assertFalse(done.isShowing());
    }

    @Test
    public void crop_whenTheMusicCannotBeCopied_reportsAnError() throws Exception {
        NatureApplication.getInstance().setSelectedEffect(new EffectItem("7", "rain", base + "/files/rain.gif", base + "/files/rain.gif"));
        File photo = new File(temp.getRoot(), "photo.jpg");
        ffmpeg("-f", "lavfi", "-i", "color=c=red:size=300x400", "-frames:v", "1", photo.getPath());
        // the copy's target cannot be written, as on a full disk
        Files.createSymbolicLink(new File(RuntimeEnvironment.getApplication().getFilesDir(), "my_music.mp3").toPath(),
                new File(temp.getRoot(), "missing/my_music.mp3").toPath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
        crop.findViewById(R.id.linCrop).performClick();
        waitFor(() -> crop.findViewById(R.id.linCreateVideo).getVisibility() == View.VISIBLE);
        crop.findViewById(R.id.linCreateVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardStory).performClick();
        // No waiting: the error toast must already be there right after the click.
        assertEquals("Unknown Error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The media store as the picker's result sees it: one photo whose "_data" is a file path. */
    public static class Photos extends ContentProvider {
        public static final String PATH = "/sdcard/DCIM/photo.jpg";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the column name depends on the URI: "/cloud" gets "_display_name" and every
            // other path gets "_data", each holding PATH.
            MatrixCursor cursor = new MatrixCursor(new String[]{uri.getPath().equals("/cloud") ? "_display_name" : "_data"});
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        /**
         * The remaining operations are unused by the tests and only satisfy ContentProvider.
         */
        @Override public boolean onCreate() {return true;}
        @Override public String getType(Uri uri) {return null;}
        @Override public Uri insert(Uri uri, ContentValues values) {return null;}
        @Override public int delete(Uri uri, String s, String[] a) {return 0;}
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) {return 0;}
    }

    private static void ffmpeg(String... args) throws Exception {
        // Builds "ffmpeg -v error -y" followed by the caller's arguments; -y overwrites an
        // existing output file.
        String[] command = new String[args.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(args, 0, command, 4, args.length);
        // inheritIO sends ffmpeg's errors to the test output; a non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /** Runs the main looper (and its clock) while background work (HTTP, download, ffmpeg) goes on. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 30-second wall-clock limit, long enough for HTTP, downloads and ffmpeg renders.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advancing the looper's clock by 20 ms fires delayed posts, and the sleep gives
            // background threads real time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Like waitFor but for a fixed time, for cases with no condition to poll.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the activity must already have been set up and
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written relative to the working directory, under target/screens/<name>.png.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertNotNull(bitmap);
    }
}
