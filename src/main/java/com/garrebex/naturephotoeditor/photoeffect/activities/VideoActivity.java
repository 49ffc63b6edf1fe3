/*
 * Plays a video whose URI string arrives in the "URI" intent extra, with a MediaController for
 * playback controls. A share button sends the same file to other apps through a FileProvider
 * content URI. The file used for sharing is built from the URI's path, so sharing depends on that
 * path naming a real file.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.gdpr.BaseActivity;

import com.garrebex.naturephotoeditor.R;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import java.io.File;

public class VideoActivity extends BaseActivity {
    VideoView videoView;
    Uri videoUri;
    CircularRevealCardView shareCard;
    LinearLayout exitLayout;
    File videoFile;
    String videoUriString;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.videoView = findViewById(R.id.vi);
        // Requires the launching intent to carry extras containing a "URI" string.
        this.videoUri = Uri.parse(getIntent().getExtras().getString("URI"));
        this.videoUriString=String.valueOf(this.videoUri);
        this.videoView.setVideoURI(this.videoUri);
        // Only the path part of the URI is kept, so this matches the played video when the URI
        // points to a local file.
        this.videoFile = new File(this.videoUri.getPath());
        MediaController mediaController = new MediaController(this);
        mediaController.show();
        this.videoView.setMediaController(mediaController);
        this.videoView.start();
        this.exitLayout = findViewById(R.id.linExit);
        this.exitLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Goes through onBackPressed, which just finishes, so Exit and Back behave the
                // same.
                VideoActivity.this.onBackPressed();
            }
        });
        this.shareCard = findViewById(R.id.cardShare);
        this.shareCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // The provider authority is the app's package name plus ".provider"; FileProvider
                // turns the local file into a content URI other apps can open.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoActivity.this, VideoActivity.this.getApplicationContext().getPackageName() + ".provider", VideoActivity.this.videoFile));
                // Grants the receiving app read access to the shared content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                VideoActivity.this.startActivity(Intent.createChooser(intent, VideoActivity.this.getString(R.string.app_name)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
