/*
 * Drives the app's launch under Robolectric with native graphics. The package manager's launch
 * intent names an activity class, and that class is built, set up and idled. The main looper is
 * then advanced ten seconds of virtual time, and any activity the first one started in that span
 * is built the same way. The activity that is reached is forced to a 1080x1920 size, drawn into a
 * bitmap and written out as a PNG. The main looper is the only state shared between steps, and
 * each start idles it so that posted work runs before the next step.
 */
package com.garrebex.naturephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (README: mvn -q -Pstart test): launches the manifest's
 * launcher activity, lets the splash's 10 s pass, prints the activity on screen and saves a PNG
 * of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        System.out.println("Started: " + splash.getClass().getName());
        // idleFor moves the paused looper's clock forward, so delayed posts due within ten seconds
        // run without real waiting; a start posted later than that leaves next null and the splash
        // itself is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Robolectric only records the started intent and runs nothing, so the next activity has
        // to be built by hand from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = next == null ? splash : start(next);
        System.out.println("On screen: " + screen.getClass().getName());
        System.out.println("Screenshot: " + screenshot(screen, "home.png"));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Robolectric builds activities from a Class, so the component's class name is loaded
        // reflectively and cast to an Activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, postCreate, resume and visible,
        // leaving a view tree that can be drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Flushes work that the lifecycle posted to the main thread, so views filled in by posted
        // tasks are present before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080x1920 whatever display is emulated; layout has
        // to follow measure before draw can paint anything.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path shows where the relative target/screens path landed under the working
        // directory.
        return file.getAbsoluteFile();
    }
}
