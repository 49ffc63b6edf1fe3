/*
 * Shows an animated preview of the effect selected in the application object and lets the user
 * download that effect's GIF into internal storage. After the download, the user picks a gallery
 * image and its file path is passed to CropActivity. onCreate loads the preview with Glide and
 * wires three buttons. Apply downloads "<name>.gif" into getFilesDir() and then swaps itself for
 * Next. Next checks that file and storage permission, then opens an image picker with request code
 * 124. onActivityResult turns the returned URI into a path, starts CropActivity and finishes this
 * screen.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.gdpr.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import downloader.CancelListener;
import downloader.DownloadCallbacks;
import downloader.DownloadError;
import downloader.DownloadProgress;
import downloader.FileDownloader;
import downloader.PauseListener;
import downloader.ProgressListener;
import downloader.StartListener;

import java.io.File;

import model.EffectItem;

import util.permission.ExportState;

public class PreviewActivity extends BaseActivity {
    ImageView previewImage;
    NatureApplication app;
    EffectItem selectedEffect;
    LinearLayout applyLayout, nextLayout, exitLayout;
    CircularProgressIndicator loadingIndicator;
    CardView percentCard;
    TextView percentText;

    /**
     * Checks the same directory and "<name>.gif" file name that the Apply download writes to, so
     * Next only goes ahead once that file is on disk, including one kept from an earlier visit.
     */
    private boolean isGifCached() {
        if (new File(getFilesDir(), this.selectedEffect.getName() + ".gif").exists())
            return true;
        return false;
    }

    /**
     * Returns null when the cursor has no row or no "_data" column, or that column holds null; the
     * caller then does nothing.
     */
    public String resolvePath(Uri uri) {
        String[] projection = {"_data"};
        String path = null;
        // Asks the content resolver for only the "_data" column of the picked item.
        Cursor cursorQuery = getContentResolver().query(uri, projection, null, null, null);
        try {
            // On an empty cursor moveToFirst is false and path stays null.
            if (cursorQuery.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when "_data" is absent,
                // which the catch below absorbs, leaving path null.
                path = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow(projection[0]));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the cursor is closed whether a row was read, none existed or
            // the column lookup threw.
            cursorQuery.close();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 124 matches the request code passed when Next opens the picker; cancelled picks and
        // other requests fall through and do nothing.
        if (resultCode == RESULT_OK && requestCode == 124) {
            String path = resolvePath(data.getData());
            if (path != null) {
                Intent cropIntent = new Intent(this, CropActivity.class);
                cropIntent.putExtra("path", path);
                startActivity(cropIntent);
                // Finishing here means pressing Back in CropActivity does not return to this
                // preview.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.previewImage = findViewById(R.id.imgPreview);
        this.app = NatureApplication.getInstance();
        // Every later step reads the name, preview URL and download URL from this effect.
        this.selectedEffect = this.app.getSelectedEffect();
        this.applyLayout = findViewById(R.id.linApply);
        this.nextLayout = findViewById(R.id.linNext);
        this.exitLayout = findViewById(R.id.linExit);
        this.exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Forces the preview to a fixed 540 by 960 pixel size, a 9:16 portrait frame.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(540, 960);
        this.previewImage.setLayoutParams(layoutParams);
        this.loadingIndicator = findViewById(R.id.avigifloading);
        this.percentCard = findViewById(R.id.cardPer);
        this.percentText = findViewById(R.id.txtPer);
        // Both listener methods hide the spinner, so it disappears whether the GIF loads or fails.
        // Returning false lets Glide go on with its normal handling of the result.
        Glide.with(this).asGif().load(this.selectedEffect.getPreviewUrl()).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                PreviewActivity.this.loadingIndicator.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                PreviewActivity.this.loadingIndicator.setVisibility(View.GONE);
                return false;
            }
        }).into(this.previewImage);
        this.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreviewActivity.this.isGifCached()) {
                    // Without permission it only asks for it and returns, so the user must tap
                    // Next again after granting.
                    if (!ExportState.hasStoragePermission(PreviewActivity.this)) {
                        ExportState.requestStoragePermission(PreviewActivity.this);
                        return;
                    }
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
                    PreviewActivity.this.startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 124);
                    return;
                }
                // Reached only when the downloaded GIF file is not present.
                Toast.makeText(PreviewActivity.this, "Unknown Error...Try Again", Toast.LENGTH_SHORT).show();
            }
        });
        this.applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims and disables Apply so a second tap cannot start another download.
                // Completion hides the button, and an error restores it.
                PreviewActivity.this.percentCard.setVisibility(View.VISIBLE);
                PreviewActivity.this.applyLayout.setAlpha(0.6f);
                PreviewActivity.this.applyLayout.setEnabled(false);
                // The directory and "<name>.gif" name here must stay in step with isGifCached, or
                // Next will never find the file.
                FileDownloader.download(PreviewActivity.this.selectedEffect.getDownloadUrl(), PreviewActivity.this.getFilesDir().getAbsolutePath(), PreviewActivity.this.selectedEffect.getName() + ".gif").build().setOnStartListener(new StartListener() {
                    @Override
                    public void onStart() {
                    }
                }).setOnPauseListener(new PauseListener() {
                    @Override
                    public void onPause() {
                    }
                }).setOnCancelListener(new CancelListener() {
                }).setOnProgressListener(new ProgressListener() {
                    @Override
                    public void onProgress(DownloadProgress progress) {
                        // Scales the byte count to a percentage. For example, 350 of 1000 bytes
                        // gives 35000 / 1000 = 35, shown as "35 %".
                        float percent = (progress.currentBytes * 100L) / progress.totalBytes;
                        PreviewActivity.this.percentText.setText(((int) percent) + " %");
                    }
                }).start(new DownloadCallbacks() {
                    @Override
                    public void onDownloadComplete() {
                        // Apply stays disabled but hidden, and Next becomes the only way forward.
                        PreviewActivity.this.applyLayout.setVisibility(View.GONE);
                        PreviewActivity.this.nextLayout.setVisibility(View.VISIBLE);
                        PreviewActivity.this.percentCard.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(DownloadError error) {
                        // Restores Apply to full opacity, enabled and visible, so the user can
                        // retry the download.
                        Toast.makeText(PreviewActivity.this, "Unknown Error Occured", Toast.LENGTH_SHORT).show();
                        PreviewActivity.this.applyLayout.setAlpha(1.0f);
                        PreviewActivity.this.applyLayout.setEnabled(true);
                        PreviewActivity.this.applyLayout.setVisibility(View.VISIBLE);
                        PreviewActivity.this.nextLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
