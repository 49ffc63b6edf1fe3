/*
 * Checks the album screen, which lists files from the app's folder under Downloads. Photos and
 * videos show on separate tabs with different adapters and column counts, and an empty folder
 * shows a placeholder text. Tapping a photo opens the share screen and tapping a video opens the
 * player, and both share a content uri from the app's FileProvider. The @Before method resets
 * FileProvider's cached roots and points Downloads inside external storage. The photo() and
 * video() helpers then write real files into that folder, and each activity is built only after
 * its files exist.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;
import com.garrebex.naturephotoeditor.photoeffect.activities.VideoActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAlbumActivityTest {
    /**
     * The album folder, created again for each test; every helper writes into it.
     */
    private File folder;

    @Before
    public void makeFolder() throws Exception {
        // FileProvider caches its roots in a static map, which outlives each test's storage dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection must lift access before reading it;
        // get(null) works because the field is static.
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
        // As on a device, Downloads lies inside external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The album, the share screen and the provider checks below all expect files in this
        // folder; mkdirs returns false when it already exists, which is ignored.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Nature Photo Editor");
        folder.mkdirs();
    }

    private File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A gradient rather than a flat colour: red is x*4, green y*4 and blue (x*y)&255, so pixel
        // (10, 20) is rgb(40, 80, 200).
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) bitmap.setPixel(x, y, Color.rgb(x * 4, y * 4, (x * y) & 255));
        // The name is used as given, so Photo_2.png holds JPEG bytes; the first test still expects
        // it listed as a photo.
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private File video() throws Exception {
        File file = new File(folder, "Nature_1.mp4");
        // Copies a clip bundled with the test resources; REPLACE_EXISTING lets a second call in
        // one test overwrite the file.
        try (InputStream in = getClass().getResourceAsStream("/album/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Glide's background load reach the view. */
    private void waitForImage(ImageView view) throws InterruptedException {
        // 100 rounds of 50 ms, idling the looper each round so the decoded image can be applied to
        // the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("image loaded", view.getDrawable());
    }

    /**
     * Share buttons wrap their intent in a chooser; this checks the wrapper and returns the inner
     * intent from EXTRA_INTENT.
     */
    private Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void albumListsPhotosThenVideos() throws Exception {
        photo("Photo_1.jpg");
        photo("Photo_2.png");
        video();
        // A 100-byte all-zero file with a photo name; the expected count of 2 below shows the
        // album leaves it out.
        Files.write(new File(folder, "tiny.jpg").toPath(), new byte[100]);

        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        idle();
        GridView grid = album.findViewById(R.id.gridViewAlbum);
        // The photo tab shows two photos in three columns through StickerAdapter; the effect tab
        // then shows the one video in two columns through EffectAdapter.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());
        assertTrue(grid.getAdapter() instanceof StickerAdapter);
        waitForImage((ImageView) grid.getChildAt(0).findViewById(R.id.image_sticker));

        album.findViewById(R.id.cardEffect).performClick();
        idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());
        assertTrue(grid.getAdapter() instanceof EffectAdapter);

        // Switching back to photos shows both photos again.
        album.findViewById(R.id.cardPhoto).performClick();
        assertEquals(2, grid.getAdapter().getCount());

        // The toolbar home item closes the screen.
        shadowOf(album).clickMenuItem(android.R.id.home);
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyFolderShowsEmptyText() {
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // With no files the placeholder shows and the grid is hidden, and the effect tab keeps the
        // placeholder.
        assertEquals(View.VISIBLE, album.findViewById(R.id.txtNoImages).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.gridViewAlbum).getVisibility());
        album.findViewById(R.id.cardEffect).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.txtNoImages).getVisibility());
    }

    @Test
    public void photoOpensSharePageThatSharesIt() throws Exception {
        File saved = photo("Photo_1.jpg");
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        idle();
        GridView grid = album.findViewById(R.id.gridViewAlbum);
        // Tapping the first cell starts SharePage with the file's absolute path in the file_path
        // extra.
        grid.getChildAt(0).performClick();

        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(SharePage.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("file_path"));

        SharePage page = Robolectric.buildActivity(SharePage.class, open).setup().get();
        waitForImage((ImageView) page.findViewById(R.id.imgShare));
        page.findViewById(R.id.cardShare).performClick();
        Intent send = chosen(shadowOf(page).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared uri must be a content uri under the app's provider authority, and reading it
        // back must report as many bytes as the file holds.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.garrebex.naturephotoeditor.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Photo_1.jpg"));
        assertEquals(saved.length(), page.getContentResolver().openInputStream(uri).available());
    }

    @Test
    public void videoOpensPlayerThatPlaysAndSharesIt() throws Exception {
        File clip = video();
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // Videos sit on the effect tab, so it is selected before the grid is read.
        album.findViewById(R.id.cardEffect).performClick();
        idle();
        GridView grid = album.findViewById(R.id.gridViewAlbum);
        grid.getChildAt(0).performClick();

        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        // The player gets the plain file path in the URI extra, gives it to the VideoView as is,
        // and starts playing during setup.
        assertEquals(clip.getPath(), open.getStringExtra("URI"));

        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        VideoView videoView = player.findViewById(R.id.vi);
        assertEquals(clip.getPath(), shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());

        player.findViewById(R.id.cardShare).performClick();
        Intent send = chosen(shadowOf(player).getNextStartedActivity());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garrebex.naturephotoeditor.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Nature_1.mp4"));

        // The exit control finishes the player.
        player.findViewById(R.id.linExit).performClick();
        assertTrue(player.isFinishing());
    }
}
