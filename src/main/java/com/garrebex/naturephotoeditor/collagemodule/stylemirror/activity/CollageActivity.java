package com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;

import java.io.File;
import java.io.FileOutputStream;

import app.collage.CollageTemplateActivity;

/**
 * The collage editor screen: the banner row sits above the collage, and the shared collage is
 * saved to Downloads/&lt;app name&gt;/ and opened on the share page.
 */
public class CollageActivity extends CollageTemplateActivity {

    private ProgressDialog loading;

    @Override
    public AdPosition getAdPosition() {
        return AdPosition.TopAD;
    }

    /** Tablets (600 dp and wider) get the taller filter bar. */
    @Override
    public boolean isWideLayout() {
        // smallestScreenWidthDp does not change with rotation, so a device keeps the same layout
        // in both orientations.
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    protected void showLoading() {
        // The dialog is created once and then reused. It is not cancelable, so only hideLoading
        // dismisses it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        // Repeated calls do not show it twice.
        if (!loading.isShowing()) loading.show();
    }

    @Override
    protected void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, so onDestroy can call
        // it unconditionally.
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    /** Saves the collage as Photo_&lt;ms&gt;.jpg in the app's Downloads folder and shares it. */
    @Override
    public void onRenderedBitmap(Bitmap bitmap) {
        // The dialog is hidden first, so it also goes away when the bitmap is null or the save
        // fails.
        hideLoading();
        if (bitmap == null) return;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name));
        // The mkdirs result is ignored. If the folder cannot be made, the FileOutputStream below
        // throws and the catch returns.
        dir.mkdirs();
        File dest = new File(dir, "Photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(dest)) {
            // JPEG quality 95 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            Log.e("CollageActivity", "save failed", e);
            // A failed save neither scans the file nor opens the share page.
            return;
        }
        // The media scanner indexes the new file so it shows up in the gallery.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(dest)));
        Intent intent = new Intent(this, SharePage.class);
        // SharePage builds its File from this "file_path" extra.
        intent.putExtra("file_path", dest.getPath());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
