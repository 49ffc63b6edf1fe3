package com.garrebex.naturephotoeditor.imagecrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.Nature_Photo_Activity;
import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the photo at NatureApplication's current path to a square, saves the crop and stores its
 * path there. Started from home it then opens the editor; started for a result (the editor's
 * "change photo") it returns RESULT_OK instead.
 */
public class CropActivity extends AppCompatActivity {
    private ImageCropView cropView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crop_activity);
        cropView = findViewById(R.id.cropImageView);
        // The caller must have stored the photo's path in NatureApplication before starting this
        // screen.
        cropView.setImageFilePath(NatureApplication.getInstance().getCurrentPath());
        cropView.setAspectRatio(1, 1);
        findViewById(R.id.txtCropDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private void saveCrop() {
        // Each crop gets a new name in the cache dir, so an earlier crop that a caller still reads
        // is not overwritten.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed write the screen stays open and the current path is left as it was.
            return;
        }
        // The path is stored before returning, so the editor reads the new crop from
        // NatureApplication.
        NatureApplication.getInstance().setCurrentPath(file.getAbsolutePath());
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, Nature_Photo_Activity.class));
        }
        // This screen finishes in both cases, so Back from the editor does not return to the crop
        // screen.
        finish();
    }
}
