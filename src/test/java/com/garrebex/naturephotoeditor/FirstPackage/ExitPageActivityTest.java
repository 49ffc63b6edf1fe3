/*
 * Drives the exit screen under Robolectric. It writes one real image and registers it as the
 * application's only recent item, opens the screen, and checks that the list shows the item and
 * loads its picture. It then presses back and each of the three dialog buttons in turn. The
 * helpers open() and press() both idle the main looper so posted work runs before assertions, and
 * press() returns whatever activity the button started, or null.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitPageActivityTest {
    // By name: ExitPageActivity leaves the compiler's exclude list together with MainActivity,
    // which it starts.
    private static final String EXIT_PAGE = "com.garrebex.naturephotoeditor.FirstPackage.ExitPageActivity";

    /**
     * Builds the activity class found by name, runs it through create, start and resume, then
     * drains the main looper so work posted during setup, such as list binding, has run before
     * views are read. Class.forName throws if no such class exists, failing the test.
     */
    private Activity open() throws Exception {
        Activity page = Robolectric.buildActivity(Class.forName(EXIT_PAGE).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Back must come first, since the dialog only exists after onBackPressed and getLatestDialog
     * returns the most recently shown one. The returned intent is the next one this page started,
     * or null when the button starts nothing.
     */
    private Intent press(Activity page, int button) {
        page.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void exitPageListsRecentItemsAndItsDialogButtonsAct() throws Exception {
        // A real 32x32 PNG on disk gives the image loader a decodable file; its path is then added
        // as the single recent item the list should show.
        File recent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recent.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(recent)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((NatureApplication) RuntimeEnvironment.getApplication()).getRecentItems().add(recent.getPath());

        Activity page = open();
        RecyclerView list = page.findViewById(R.id.listBackData);
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView cell = list.getChildAt(0).findViewById(R.id.imgBackData);
        // Polls up to 100 times at 50 ms, about five seconds, because the picture decodes off the
        // main thread; each round idles the looper so the finished load can be posted to the view.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cell.getDrawable());

        // The positive button opens the store page by a market uri and leaves the page open.
        Intent rate = press(page, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.garrebex.naturephotoeditor", rate.getDataString());
        assertFalse(page.isFinishing());

        // Each button gets a fresh page because the neutral and negative buttons finish it:
        // neutral returns to MainActivity with CLEAR_TOP set, and negative starts nothing.
        page = open();
        Intent back = press(page, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("com.garrebex.naturephotoeditor.FirstPackage.MainActivity", back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(page.isFinishing());

        page = open();
        assertNull(press(page, DialogInterface.BUTTON_NEGATIVE));
        assertTrue(page.isFinishing());
    }
}
