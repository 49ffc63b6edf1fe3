/*
 * Reads a file path from the launching intent and previews that file with Glide. A tap on the
 * share card hands the file to a system chooser as a content URI, which the chosen app is allowed
 * to read.
 */
package com.garrebex.naturephotoeditor.collagemodule.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.gdpr.BaseActivity;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import java.io.File;

/**
 * Shows the saved image named by the "file_path" extra and shares it through the FileProvider.
 */
public class SharePage extends BaseActivity {
    ImageView shareImage;
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_page);
        // The extra must be present, because new File(null) throws a NullPointerException.
        this.imageFile = new File(getIntent().getStringExtra("file_path"));
        this.shareImage = findViewById(R.id.imgShare);
        Glide.with(this).load(this.imageFile).into(this.shareImage);
        findViewById(R.id.cardShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The authority is the package name plus ".provider". It must match a FileProvider
                // registered under that authority, and the file must lie in a path that provider
                // exposes, or getUriForFile throws.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SharePage.this, getPackageName() + ".provider", imageFile));
                // Without this flag the app picked in the chooser could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
            }
        });
    }
}
