/*
 * Lets the user frame the image from the "path" extra at 9:16, snapshots the frame to a 540x960
 * JPEG, previews it under the selected effect's GIF, and renders an MP4 with FFmpeg that lays that
 * GIF over the snapshot with a bundled music track. The crop button runs SaveAndPreviewTask, which
 * sets imagePath. The create-video button, made visible by that task, opens the name dialog. Its
 * confirm card shows doneDialog and calls renderVideo, which reads imagePath, gifPath and
 * musicFile and writes outputPath. doneDialog's card passes outputPath to VideoActivity once an
 * interstitial closes.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import model.EffectItem;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.AdCallback;
import ads.LoadAdError;
import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.PublisherAdView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrebex.naturephotoeditor.AdManager;
import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.imagecrop.view.ImageCropView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import util.permission.ExportState;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class CropActivity extends AppCompatActivity {

    RelativeLayout cropContainer;
    LinearLayout createVideoButton;
    ImageCropView cropView;
    Dialog doneDialog;
    Dialog nameDialog;
    NatureApplication natureApp;
    LinearLayout exitLayout;
    LinearLayout previewLoadLayout;
    RelativeLayout previewLayout;
    ImageView previewImage;
    GifImageView gifView;
    LinearLayout cropLayout;
    TextView titleText;
    TextView descText;
    LinearLayout adContainer;
    LinearLayout bannerLayout;
    LinearLayout interstitialAdLayout;
    LinearLayout saveVideoLayout;

    /**
     * Absolute path of the JPEG written by SaveAndPreviewTask; null until a write succeeds, and
     * the first FFmpeg input.
     */
    private String imagePath;
    /**
     * The effect's GIF in the app files directory, the second FFmpeg input.
     */
    private String gifPath;
    /**
     * Destination of the rendered MP4, set in renderVideo and handed to VideoActivity as the "URI"
     * extra.
     */
    String outputPath;
    EffectItem selectedEffect;
    CircularProgressIndicator progressIndicator;
    /**
     * Copy of the bundled track in the files directory; the third FFmpeg input.
     */
    File musicFile;
    private String sourcePath;
    /**
     * Snapshot of cropContainer, taken on the UI thread before doInBackground compresses it.
     */
    Bitmap snapshotBitmap;
    /**
     * Length of the music track in whole seconds, used as the divisor for the progress percentage.
     */
    float videoDurationSec;
    CardView makeVideoCard;
    CardView waitCard;
    TextView progressText;
    TextView doneText;
    TextInputEditText videoNameInput;
    CircularRevealCardView nameConfirmCard;
    /**
     * Banner view, created in setupBannerAd and destroyed when a video name is confirmed and again
     * in onDestroy.
     */
    private PublisherAdView adView;
    /**
     * Display size in pixels, written in onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Turns the current crop into a saved JPEG and switches the screen to the preview: the
     * snapshot is drawn on the UI thread, only the file write runs in the background, and the
     * views change once that write is done.
     */
    public class SaveAndPreviewTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Views may only be drawn on the UI thread, so the capture happens here; captureView
            // measures and lays out cropContainer at exactly 540x960, the same size FFmpeg scales
            // the image to later.
            snapshotBitmap = captureView(cropContainer, 540, 960);
            // After the forced measure and layout, the container gets 540x960 layout parameters
            // again.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(540, 960);
            layoutParams.addRule(RelativeLayout.END_OF);
            cropContainer.setLayoutParams(layoutParams);
        }

        @Override
        protected Void doInBackground(final Void... params) {
            if (snapshotBitmap != null) {
                File file;
                // The name has one-second resolution, so two crops in the same second write to the
                // same file and the later one replaces the earlier.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                file = new File(CropActivity.this.getFilesDir(), timeStamp + ".jpeg");
                // imagePath is set only after the write, so it never points at a partial or
                // missing file.
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting.
                    snapshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    imagePath = file.getAbsolutePath();
                }  catch (Exception e) {
                    // On a failed write, imagePath keeps its previous value, which is null before
                    // the first success.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Swaps the crop controls for the preview controls; the loading view stays up until
            // the GIF is ready.
            cropLayout.setVisibility(View.GONE);
            createVideoButton.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            previewLoadLayout.setVisibility(View.VISIBLE);
            // thumbnail(0.5f) shows a half-size version of the GIF while the full one loads.
            Glide.with(CropActivity.this).asGif().load(selectedEffect.getGif()).thumbnail(0.5f).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide still set the resource on gifView.
                    previewLoadLayout.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // On failure the loading view stays visible, and returning false leaves error
                    // handling to Glide.
                    return false;
                }
            }).into(gifView);
            // Shows the JPEG just written, so the preview matches what FFmpeg will receive.
            Glide.with(CropActivity.this).load(imagePath).into(previewImage);
            titleText.setText("Preview");
            descText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap. When both sizes are positive, the view is first
     * measured at exactly that size. Otherwise its last
     * measured size is used, which is 0x0 for a view that was never measured, and createBitmap
     * rejects that.
     */
    public static Bitmap captureView(View view, int width, int height) {
        // Exact measure specs force the size whatever the view's layout parameters are; for
        // example, 540 and 960 give a 540x960 bitmap on any screen.
        if (!(width <= 0 || height <= 0)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        // Laid out at the origin, so drawing starts at the bitmap's top-left corner.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return createBitmap;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.effect_crop_activity);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cropContainer = (RelativeLayout) findViewById(R.id.relMain);
        natureApp = NatureApplication.getInstance();
        createVideoButton = (LinearLayout) findViewById(R.id.linCreateVideo);
        cropView = (ImageCropView) findViewById(R.id.imgCropView);
        previewLoadLayout = (LinearLayout) findViewById(R.id.linPreviewLoad);
        // The preview loading view starts hidden and is shown only by SaveAndPreviewTask.
        previewLoadLayout.setVisibility(View.GONE);
        previewLayout = (RelativeLayout) findViewById(R.id.relPreview);
        previewImage = (ImageView) findViewById(R.id.imgPhoto);
        gifView = (GifImageView) findViewById(R.id.gifBlack);
        cropLayout = (LinearLayout) findViewById(R.id.linCrop);
        titleText = (TextView) findViewById(R.id.txtTitle);
        descText = (TextView) findViewById(R.id.txtDesc);
        selectedEffect = natureApp.getSelectedEffect();
        // The launching intent must carry a "path" string; getExtras() is null for an intent
        // without extras, and this line would then throw.
        sourcePath = getIntent().getExtras().getString("path");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // gifPath and musicFile are set here, before any click can reach renderVideo.
        setupPreview();
        prepareMusicFile();
        // One GIF file per effect, saved by PreviewActivity under the effect's name. renderVideo
        // expects it to exist already and never writes it itself.
        gifPath = new File(getFilesDir(), selectedEffect.getName() + ".gif").getAbsolutePath();
        setupDoneDialog();
        setupBannerAd();

        setupNameDialog();
        exitLayout = (LinearLayout) findViewById(R.id.linExit);
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new task and writes a new snapshot file.
                new SaveAndPreviewTask().execute(new Void[0]);
            }
        });
        createVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rendering starts only from the name dialog's confirm card.
                nameDialog.show();
            }
        });
    }

    private void setupPreview() {
        // Matches the container to the 540x960 snapshot size and FFmpeg's scale target.
        cropContainer.setLayoutParams(new RelativeLayout.LayoutParams(540, 960));
        loadCropImage(sourcePath);
    }

    private void prepareMusicFile() {
        File file;
        try {
            file = new File(getFilesDir(), "my_music.mp3");
            // The copy is made once; later launches reuse the existing file.
            if (!file.exists()) {
                InputStream musicStream = getResources().openRawResource(R.raw.my_music);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = musicStream.read(buffer);
                    // read returns -1 at the end of the stream, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                musicStream.close();
                fileOutputStream.close();
            }
            // musicFile stays null if anything above throws, and renderVideo then reports an
            // error.
            if (file.exists()) {
                musicFile = file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCropImage(String path) {
        cropView.setImageFilePath(path);
        // 9:16 is the ratio of the 540x960 snapshot, so the crop has the same shape as the
        // captured frame.
        cropView.setAspectRatio(9, 16);
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed together with the activity.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void setupBannerAd() {
        adContainer = (LinearLayout) findViewById(R.id.startBanner);
        bannerLayout = (LinearLayout) findViewById(R.id.linBanner);
        adView = new PublisherAdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        loadAd();
        adView.setAdListener(new AdCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            // The banner is attached to its container and shown when it loads.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerLayout.setVisibility(View.VISIBLE);
                // Clearing the container first means adView has no parent when it is added again
                // after a later load.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive width is in dp; for example, 1080 pixels at density 2.75 gives 392 dp.
        return AdSize.getAdaptiveSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
    }

    private void loadAd() {
        AdRequest build = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(build);
    }

    private void setupDoneDialog() {
        doneDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        doneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        doneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back cannot close it while FFmpeg is still running.
        doneDialog.setCancelable(false);
        doneDialog.setContentView(R.layout.effect_crop_done_dialog);
        makeVideoCard = (CardView) doneDialog.findViewById(R.id.cardMakeVideo);
        waitCard = (CardView) doneDialog.findViewById(R.id.cardWait);
        progressText = (TextView) doneDialog.findViewById(R.id.txtProgress);
        doneText = (TextView) doneDialog.findViewById(R.id.txtDone);
        progressIndicator = (CircularProgressIndicator) doneDialog.findViewById(R.id.circlePro);
        saveVideoLayout = (LinearLayout) doneDialog.findViewById(R.id.linSaveVideo);
        interstitialAdLayout = (LinearLayout) doneDialog.findViewById(R.id.linAdInt);
        makeVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveVideoLayout.setVisibility(View.GONE);
                interstitialAdLayout.setVisibility(View.VISIBLE);
                // The 1500 ms delay keeps the ad notice on screen before the interstitial opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doneDialog.dismiss();
                        AdManager.getInstance().showInterstitial(CropActivity.this,new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // The video screen is launched from the close callback, with the
                                // MP4 path as the "URI" extra, and this screen then finishes.
                                Intent videoPlayIntent = new Intent(CropActivity.this, VideoActivity.class);
                                videoPlayIntent.putExtra("URI", outputPath);
                                startActivity(videoPlayIntent);
                                finish();
                            }
                        });
                    }
                }, 1500);
            }
        });
    }

    private void setupNameDialog() {
        nameDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nameDialog.setCancelable(true);
        nameDialog.setContentView(R.layout.video_name_dialog);
        videoNameInput = (TextInputEditText) nameDialog.findViewById(R.id.editVideoName);
        nameConfirmCard = (CircularRevealCardView) nameDialog.findViewById(R.id.cardStory);
        // The default name, "Nature_" followed by the current milliseconds, is fixed when onCreate
        // builds the dialog. It is kept in the static ExportState.fileName, which renderVideo
        // reads.
        ExportState.fileName = "Nature_" + System.currentTimeMillis();
        videoNameInput.setText(ExportState.fileName);
        nameConfirmCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameDialog.dismiss();
                if (adView != null) {
                    // The banner is torn down before rendering starts and stays hidden from then
                    // on.
                    adView.destroy();
                }
                bannerLayout.setVisibility(View.GONE);
                // An empty field appends .mp4 to the default name; otherwise the typed text
                // becomes the name, so "Trip" gives Trip.mp4.
                if (TextUtils.isEmpty(videoNameInput.getText().toString())) {
                    ExportState.fileName += ".mp4";
                } else {
                    ExportState.fileName = videoNameInput.getText() + ".mp4";
                }
                // doneDialog is shown first, so renderVideo can close it again on an error. The
                // callbacks change views that belong to that dialog.
                doneDialog.show();
                renderVideo();
            }
        });
    }

    private void renderVideo() {
        if (musicFile != null && musicFile.exists()) {
            // The duration is read before FFmpeg starts because onProgress divides by it.
            videoDurationSec = getVideoDurationSec(musicFile);
            // Output goes to a folder named after the app inside the public Downloads directory;
            // mkdir creates only that last folder.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdir();
            }
            // The file name, extension included, comes from ExportState.fileName as set by the
            // name dialog.
            outputPath = new File(file, ExportState.fileName).getAbsolutePath();
            RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
            // Input 0 is the snapshot JPEG, input 1 the effect GIF and input 2 the music.
            rxFFmpegCommandList.append("-i");
            rxFFmpegCommandList.append(imagePath);
            rxFFmpegCommandList.append("-i");
            rxFFmpegCommandList.append(gifPath);
            rxFFmpegCommandList.append("-i");
            rxFFmpegCommandList.append(musicFile.getAbsolutePath());
            rxFFmpegCommandList.append("-filter_complex");
            // Scales the snapshot to 540x960 with square pixels, then overlay draws the next
            // unused video stream, the GIF, on top of it.
            rxFFmpegCommandList.append("[0:v]scale=540:h=960,setsar=1,overlay");
            rxFFmpegCommandList.append("-c:v");
            rxFFmpegCommandList.append("mpeg4");
            rxFFmpegCommandList.append("-qscale");
            rxFFmpegCommandList.append("0");
            rxFFmpegCommandList.append("-preset");
            rxFFmpegCommandList.append("ultrafast");
            // -shortest ends the output when the shortest input stream ends; -ac 2 writes
            // two-channel audio.
            rxFFmpegCommandList.append("-shortest");
            rxFFmpegCommandList.append("-ac");
            rxFFmpegCommandList.append("2");
            rxFFmpegCommandList.append(outputPath);
            RxFFmpegInvoke.getInstance().runCommandRxJava(rxFFmpegCommandList.build()).subscribe(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    // Swaps the waiting card for the card that leads to VideoActivity and fills
                    // the progress ring.
                    waitCard.setVisibility(View.GONE);
                    makeVideoCard.setVisibility(View.VISIBLE);
                    progressText.setText("Effect Saved");
                    progressIndicator.setProgressCompat(100, true);
                    // Scanning adds the new file to the media index, so gallery apps can list it.
                    MediaScannerConnection.scanFile(CropActivity.this, new String[]{outputPath}, new String[]{"video/*"}, null);
                }

                @Override
                public void onError(String message) {
                    // On failure the dialog closes and a toast asks the user to try again.
                    doneDialog.dismiss();
                    Toast.makeText(CropActivity.this, "Error ..Try again later", Toast.LENGTH_SHORT).show();
                    System.out.println("RX== error " + message);
                }

                @Override
                public void onCancel() {
                    System.out.println("RX== cancel");
                }

                @Override
                public void onProgress(int i, long j) {
                    // Percentage of the music track's duration processed so far
                    j = (long) ((int) (((float) (j / 10000)) / videoDurationSec));
                    // Values of 100 and above are skipped; onFinish sets 100 itself.
                    if (j < 100) {
                        progressText.setText(j + "%");
                        progressIndicator.setProgressCompat((int) j, true);
                    }
                }
            });
            return;
        }
        // Reached only when musicFile is missing; this closes the dialog that the confirm handler
        // just showed.
        doneDialog.dismiss();
        Toast.makeText(this, "Unknown Error", Toast.LENGTH_SHORT).show();
    }

    private float getVideoDurationSec(File file) {
        android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // The metadata duration is in milliseconds, and the long division drops the fraction,
            // so 11,900 ms gives 11.0.
            return (float) (Long.parseLong(mediaMetadataRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
        } catch (Exception e) {
            // Any failure, including a missing duration that makes parseLong throw, falls back to
            // 11 seconds.
            return 11.0f;
        } finally {
            try {
                // The finally block releases the retriever on every path, including after a
                // return.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, discarding the crop.
        finish();
    }
}
