package com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.view.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The collage editor, opened from the picker's OK with photos from the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class CollageEditorTest {
    /** The photos' colours: red, green, blue, yellow. */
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
            v.clear();
            v.put(MediaStore.Images.Media.BUCKET_ID, 1);
            v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Garden");
            cr.update(uri, v, null, null);
            Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            b.eraseColor(PHOTOS[i]);
            try (OutputStream out = cr.openOutputStream(uri)) {
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Picks the first n photos in the picker, taps OK and opens the editor it starts. */
    static CollageActivity openEditor(int n) throws Exception {
        CollagePhotoSelector picker = Robolectric.buildActivity(CollagePhotoSelector.class,
                new Intent(RuntimeEnvironment.getApplication(), CollagePhotoSelector.class)).setup().get();
        ListView albums = picker.findViewById(R.id.listView1);
        waitFor(() -> albums.getAdapter() != null && albums.getChildCount() == 1);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gridView);
        for (int i = 0; i < n; i++) grid.performItemClick(grid.getChildAt(i), i, i);
        picker.findViewById(R.id.cardOK).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), started.getComponent().getClassName());
        CollageActivity editor = Robolectric.buildActivity(CollageActivity.class, started).setup().get();
        waitFor(() -> editor.templateView.bitmaps != null);
        idle();
        return editor;
    }

    /** The collage as the screen shows it. */
    static Bitmap shown(CollageActivity a) {
        TemplateView v = a.templateView;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Share of pixels (every 3rd) near the colour, in percent. */
    static float percent(Bitmap b, int colour) {
        int hit = 0, all = 0;
        for (int y = 0; y < b.getHeight(); y += 3) {
            for (int x = 0; x < b.getWidth(); x += 3) {
                int p = b.getPixel(x, y);
                all++;
                if (Math.abs(Color.red(p) - Color.red(colour)) < 30 && Math.abs(Color.green(p) - Color.green(colour)) < 30
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 30) hit++;
            }
        }
        return 100f * hit / all;
    }

    /** How many of the photos cover more than min percent of the collage. */
    static int photosShown(Bitmap b, float min) {
        int n = 0;
        for (int colour : PHOTOS) if (percent(b, colour) > min) n++;
        return n;
    }

    static void screenshot(CollageActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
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
        assertEquals(1, panel.getChildCount());

        CollageActivity four = openEditor(4);
        assertEquals(4, photosShown(shown(four), 10));
    }
}
