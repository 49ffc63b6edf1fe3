/*
 * Drives the collage photo picker under Robolectric against a media store seeded with five JPEGs
 * in two folders. It checks the album list, the photo grid, the nine-photo choice bar, back
 * navigation and the hand-off to the collage editor. Each UI test builds the activity and polls
 * with waitFor until background album loading has filled the list. It then clicks rows and cells
 * and idles the main looper so posted UI work runs before it asserts. The garden list is filled
 * during setup and is the payload the editor intent must carry; the last test drives the media
 * loader singleton directly and stops it.
 */
package com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garrebex.naturephotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.AlbumIndex;
import app.media.Listener;
import app.media.MediaLoader;
import app.media.MediaScanner;
import widget.AlbumListAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePhotoSelectorTest {
    /**
     * URIs of the three Garden photos in insertion order; the editor check compares them as a set,
     * so order does not matter, and checks the size separately because a set hides duplicates.
     */
    private final List<String> garden = new ArrayList<>();

    /** Two folders of the device's media store: Garden with 3 photos, Trips with 2. */
    @Before
    public void insertPhotos() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Indexes 0 to 2 go to Garden and 3 to 4 to Trips, giving the album counts 3 and 2
            // that the tests assert.
            String folder = i < 3 ? "Garden" : "Trips";
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, folder + i + ".jpg");
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            v.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder + "/");
            ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
            // The returned row URI is the handle both for the bucket update below and for writing
            // the JPEG bytes.
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            // the fake media store names a bucket after the top folder; a device uses the last one
            v.clear();
            // The bucket id comes from the folder name's hash, so every photo of one folder gets
            // the same id and groups into one album.
            v.put(MediaStore.Images.Media.BUCKET_ID, folder.hashCode());
            v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
            cr.update(uri, v, null, null);
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Red steps by 40 per photo (0, 40, 80, 120, 160), so each 64x48 image has different
            // pixels.
            b.eraseColor(Color.rgb(40 * i, 120, 200));
            // Closing the stream before the next insert makes sure the bytes are written before
            // the picker reads them.
            try (OutputStream out = cr.openOutputStream(uri)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (i < 3) garden.add(uri.toString());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep, about five seconds, idling the main looper
        // each pass so results posted from background threads reach the views; a condition that is
        // already true ends the loop at once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the picker as home does, waits for the albums and opens the named one. */
    private CollagePhotoSelector openAlbum(String name) throws Exception {
        CollagePhotoSelector a = Robolectric.buildActivity(CollagePhotoSelector.class,
                new Intent(RuntimeEnvironment.getApplication(), CollagePhotoSelector.class)).setup().get();
        ListView albums = a.findViewById(R.id.listView1);
        // The list gets its adapter only after the loader delivers the albums, so a null adapter
        // means loading is still running.
        waitFor(() -> albums.getAdapter() != null);
        AlbumListAdapter adapter = (AlbumListAdapter) albums.getAdapter();
        assertEquals(2, adapter.getCount());
        // Album order is not fixed, so the row is picked by name; with two albums, a first row
        // that does not match means the second row.
        int pos = adapter.getAlbumName(0).equals(name) ? 0 : 1;
        albums.performItemClick(albums.getChildAt(pos), pos, pos);
        // Idling runs the work posted by the click, such as showing the grid with that album's
        // photos.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void tapPhoto(CollagePhotoSelector a, int pos) {
        GridView grid = a.findViewById(R.id.gridView);
        // getChildAt takes a laid-out child index, which equals the adapter position only while
        // the grid is scrolled to the top, as it is for these small albums.
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
    }

    @Test
    public void picksThreePhotosAndHandsThemToTheCollageEditor() throws Exception {
        CollagePhotoSelector a = Robolectric.buildActivity(CollagePhotoSelector.class,
                new Intent(RuntimeEnvironment.getApplication(), CollagePhotoSelector.class)).setup().get();
        ListView albums = a.findViewById(R.id.listView1);
        // Waits for both rows to be laid out, not just for the adapter, because the loop below
        // reads the row views.
        waitFor(() -> albums.getAdapter() != null && albums.getChildCount() == 2);
        // each row: name, count and the cover decoded from the album's first photo
        for (int i = 0; i < 2; i++) {
            View row = albums.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tx_album_name)).getText().toString();
            assertEquals(name.equals("Garden") ? "3" : "2",
                    ((TextView) row.findViewById(R.id.tx_album_count)).getText().toString());
            assertTrue(name.equals("Garden") || name.equals("Trips"));
            ImageView cover = row.findViewById(R.id.img_album_cover);
            // Covers are decoded in the background, so each one is polled for.
            waitFor(() -> cover.getDrawable() != null);
        }
        int pos = ((TextView) albums.getChildAt(0).findViewById(R.id.tx_album_name)).getText().equals("Garden") ? 0 : 1;
        albums.performItemClick(albums.getChildAt(pos), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Garden", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
        GridView grid = a.findViewById(R.id.gridView);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) tapPhoto(a, i);
        // The counter reads chosen/limit, so three taps give "3/9".
        assertEquals("3/9", ((TextView) a.findViewById(R.id.tx_middle)).getText().toString());

        a.findViewById(R.id.cardOK).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity.CollageActivity",
                started.getComponent().getClassName());
        assertEquals(new HashSet<>(garden), new HashSet<>(started.getStringArrayListExtra("uris")));
        assertEquals(3, started.getStringArrayListExtra("uris").size());
        // The -1 default would show up if the "index" extra were missing.
        assertEquals(0, started.getIntExtra("index", -1));
    }

    /** The bar takes at most 9 photos; tapping a chosen one in the bar takes it out again. */
    @Test
    public void choosesAtMostNinePhotos() throws Exception {
        CollagePhotoSelector a = openAlbum("Trips");
        // Ten taps alternate the two Trips photos, so one photo can be chosen more than once; the
        // tenth tap is refused at the limit of nine.
        for (int i = 0; i < 10; i++) tapPhoto(a, i % 2);
        TextView counter = a.findViewById(R.id.tx_middle);
        assertEquals("9/9", counter.getText().toString());
        // The thumbnails sit in the first child group of the bar view.
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.photoChooseBarView1)).getChildAt(0);
        assertEquals(9, bar.getChildCount());
        for (int i = 0; i < 9; i++) {
            ImageView thumb = (ImageView) bar.getChildAt(i);
            waitFor(() -> thumb.getDrawable() != null);
        }
        // Tapping the first thumbnail removes that choice, dropping the count from 9 to 8.
        bar.getChildAt(0).performClick();
        assertEquals("8/9", counter.getText().toString());
    }

    /** Back goes from the photo grid to the albums, then closes the picker. */
    @Test
    public void backGoesFromGridToAlbumsThenCloses() throws Exception {
        CollagePhotoSelector a = openAlbum("Trips");
        assertEquals("Trips", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
        a.findViewById(R.id.btBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.listView1).getVisibility());
        // The grid fragment is hidden rather than removed, which is why opening an album again can
        // reuse it.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals("Album", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
        // the hidden grid is shown again with the next album's photos
        ListView albums = a.findViewById(R.id.listView1);
        int garden = ((AlbumListAdapter) albums.getAdapter()).getAlbumName(0).equals("Garden") ? 0 : 1;
        albums.performItemClick(albums.getChildAt(garden), garden, garden);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((GridView) a.findViewById(R.id.gridView)).getChildCount());
        a.findViewById(R.id.btBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the grid returns to the album list without closing the activity.
        assertTrue(!a.isFinishing());
        a.findViewById(R.id.btBack).performClick();
        // Back from the album list finishes the activity; finish takes effect at once, so no
        // idling is needed first.
        assertTrue(a.isFinishing());
    }

    /** The loader started again before its albums were shown (it stops only then) scans with the new context. */
    @Test
    public void loaderStartedAgainStillScans() throws Exception {
        MediaLoader.start(RuntimeEnvironment.getApplication(), new MediaScanner());
        // Starting twice before any scan is the case under test: the second start must leave a
        // loader that still scans.
        MediaLoader.start(RuntimeEnvironment.getApplication(), new MediaScanner());
        final List<AlbumIndex> found = new ArrayList<>();
        MediaLoader.getInstance().setListener(new Listener() {
            @Override
            public void onAlbumsReady(AlbumIndex index) {
                found.add(index);
            }
        });
        MediaLoader.getInstance().scanAsync();
        waitFor(() -> !found.isEmpty());
        // Two buckets, Garden and Trips, from the seeded media store.
        assertEquals(2, found.get(0).sortedBuckets().size());
        MediaLoader.stop();
    }
}
