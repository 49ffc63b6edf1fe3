/*
 * Checks the app's first screens under Robolectric: the splash screen's ten-second hand-off to
 * home, and the home tiles. The collage tile asks for media permissions first; once they are
 * granted, the tiles open the collage, album, effects and editor screens, and the rate and policy
 * links fall back to the web. startHome() builds home and requires its banner to be visible;
 * click() taps a view and drains the main looper, so the started intent can be read right after.
 */
package com.garrebex.naturephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.garrebex.naturephotoeditor.FirstPackage.MainActivity;
import com.garrebex.naturephotoeditor.FirstPackage.MyAlbumActivity;
import com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity.CollagePhotoSelector;
import com.garrebex.naturephotoeditor.imagecrop.CropActivity;
import com.garrebex.naturephotoeditor.photoeffect.activities.EffectsTest;
import com.garrebex.naturephotoeditor.photoeffect.activities.EffectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start (splash → home) and the home screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The two permissions the collage tile asks for together, in this order.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Test
    public void splashOpensHomeAfterTenSecondsAndIgnoresBack() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 9 of the 10 seconds, back neither starts nor finishes anything; one more second
        // starts MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        splash.onBackPressed();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(false, splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void tilesAskForStorageFirstThenOpenTheirScreens() {
        MainActivity home = startHome();
        ShadowActivity shadow = shadowOf(home);
        // Without permissions the tile only launches the system permission request, code 1, for
        // both media permissions.
        home.findViewById(R.id.linearCollage).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);

        // Once they are granted, each tile opens its screen; the album intent carries CLEAR_TOP.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        click(home, R.id.linearCollage);
        assertEquals(CollagePhotoSelector.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.linear_creation);
        Intent album = shadow.getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, album.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        click(home, R.id.linearEffect);
        assertEquals(EffectListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.linear_editor);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals("android.provider.action.PICK_IMAGES", pick.getAction());
        // Registers EffectsTest's photo provider as photos; uri 1 resolves to its PATH, which
        // becomes the current path before the crop screen starts.
        Robolectric.setupContentProvider(EffectsTest.Photos.class, "photos");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
        assertEquals(CropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(EffectsTest.Photos.PATH, NatureApplication.getInstance().getCurrentPath());
        click(home, R.id.linear_editor); // a pick without a file path opens nothing
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/cloud")));
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Failed picking media.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the effects tile shows a toast and starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home, R.id.linearEffect);
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Internet not Connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAndPolicyFallBackToTheWebWhenNoAppHandlesThem() {
        MainActivity home = startHome();
        // With activity checks off, the market uri is started directly.
        click(home, R.id.linear_rate);
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());

        // checkActivities(true) makes starting an intent that nothing resolves throw, so the
        // market link fails and the web fallback is taken; the browser entry added below makes the
        // store and policy urls resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String url : new String[]{"http://play.google.com/store/apps/details?id=" + home.getPackageName(), "http://policy.example/"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Browser";
            shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        click(home, R.id.linear_rate);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        click(home, R.id.linPolicy);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy intent names no package, so any browser that resolves it may take it.
        assertNull(policy.getPackage());
        assertEquals(Uri.parse("http://policy.example/"), policy.getData());
    }

    /**
     * Builds home, drains the looper, and requires the small banner to be visible before the test
     * goes on.
     */
    private static MainActivity startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgSmallBanner).getVisibility());
        return home;
    }

    /**
     * Idling after the click lets posted work run, so the next started intent is already recorded.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
