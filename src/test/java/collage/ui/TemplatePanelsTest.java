/*
 * Tests the template list and the template photo loader under Robolectric. The list must show a
 * thumbnail for each template and report the tapped template together with its thumbnail. The
 * loader must report the decoded photos later, through the main looper, at the asked width,
 * leaving out any it can't read.
 */
package collage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.template.TemplateLayouts;
import loader.TemplateLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class TemplatePanelsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void templateListShowsThumbnailsAndReportsTheTappedTemplate() {
        TemplateLayouts layouts = new TemplateLayouts(activity, 2);
        TemplateListView list = new TemplateListView(activity, null);
        activity.setContentView(list);
        final Object[] chosen = new Object[2];
        list.setOnTemplateChangedListener((image, layout) -> { chosen[0] = image; chosen[1] = layout; });
        // Setting the manager fills the strip; idling the paused main looper lets posted work run
        // before the strip is read.
        list.setManager(layouts);
        shadowOf(Looper.getMainLooper()).idle();
        WBHorizontalListView strip = list.findViewById(R.id.templateList);
        assertEquals(layouts.getCount(), strip.getAdapter().getCount());
        ImageView icon = strip.getChildAt(0).findViewById(R.id.item_icon);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        // Item 3 reports its layout and a 64 px thumbnail, whose pixels show the gutter and cell
        // colours.
        strip.performItemClick(strip.getChildAt(3), 3, 3);
        assertEquals(layouts.getSticker(3).getName(), ((BackgroundItem) chosen[1]).getName());
        Bitmap thumb = (Bitmap) chosen[0];
        assertEquals(64, thumb.getWidth());
        assertEquals(Color.rgb(236, 239, 241), thumb.getPixel(0, 0));   // gutter
        assertEquals(Color.rgb(120, 144, 156), thumb.getPixel(16, 32)); // a cell
    }

    @Test
    public void loaderDecodesOffTheMainThreadToTheAskedSize() throws Exception {
        File file = new File(activity.getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One readable 800×400 blue PNG, and a URI to a file that doesn't exist.
        List<Uri> uris = Arrays.asList(Uri.fromFile(file), Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
        final Object[] result = new Object[1];
        final boolean[] started = {false};
        TemplateLoader.load(activity, uris, 200, new TemplateLoader.LoadListener() {
            @Override public void onLoadStarted() { started[0] = true; }
            @Override public void onLoaded(List<Bitmap> bitmaps) { result[0] = bitmaps; }
            @Override public void onLoadFailed() { result[0] = "failed"; }
        });
        // onLoadStarted is called before load returns.
        assertTrue(started[0]);
        // Polls up to 200 times at 20 ms, about 4 s, idling the main looper each time so the
        // result posted back gets delivered.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<?> bitmaps = (List<?>) result[0];
        // Only one bitmap comes back: the missing file is left out rather than failing the load.
        assertEquals(1, bitmaps.size());
        Bitmap decoded = (Bitmap) bitmaps.get(0);
        assertEquals(200, decoded.getWidth());
        // Asked for 200 px, the 800×400 photo comes back at 200×100, keeping its 2:1 shape.
        assertEquals(100, decoded.getHeight());
        assertEquals(Color.BLUE, decoded.getPixel(100, 50));
    }

}
