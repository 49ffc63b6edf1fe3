/*
 * Home screen that routes taps on its tiles to the collage, editor, effect, album and rating
 * flows, and starts consent, banner and native ad loading on creation. Every tile except rating
 * first checks storage or media permission; when it is missing, the tap only requests it. The
 * editor tile picks one image through the launcher registered in onCreate on API 33 and above, or
 * through the chooser result in onActivityResult below that. Both paths turn the picked Uri into a
 * file path from the MediaStore DATA column, store it with NatureApplication.setCurrentPath, then
 * open CropActivity.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.garrebex.naturephotoeditor.AdManager;
import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.stylemirror.activity.CollagePhotoSelector;
import com.garrebex.naturephotoeditor.imagecrop.CropActivity;
import com.garrebex.naturephotoeditor.nativetemplates.NativeTemplateStyle;
import com.garrebex.naturephotoeditor.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.garrebex.naturephotoeditor.photoeffect.activities.EffectListActivity;

import app.ads.AdRequest;
import app.gdpr.GdprConsentManager;
import util.permission.ExportState;

import java.io.File;

public class MainActivity extends AppCompatActivity
{
    /**
     * Request code that onActivityResult matches to tell the legacy image-pick result apart from
     * other results.
     */
    private static final int SELECT_PHOTO = 99;
    /**
     * Holds the latest loaded native ad. It is destroyed when a newer ad replaces it and again in
     * onDestroy.
     */
    private NativeAd nativeAd;

    LinearLayout fbNativeLayout;
    private LinearLayout smallBannerLayout;

    TemplateView adTemplateView;

    NestedScrollView scrollView;

    /**
     * Registered in onCreate. The API 33+ branch of the editor tile launches through it, and its
     * callback handles the picked image.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The effect tile sets this to 1 and the album tile to 2, before their permission checks.
     */
    int selectedIndex = 0;

    GdprConsentManager startupHelper;

    private void bindClickListeners() {
        this.findViewById(R.id.linearCollage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without permission the tap only requests it, so the user has to tap again after
                // granting to open the collage selector.
                if (!hasStoragePermissions()){
                    requestPermissions();
                }else {
                    Intent intent = new Intent(MainActivity.this, CollagePhotoSelector.class);
                    startActivity(intent);
                }
            }
        });
        this.findViewById(R.id.linear_editor).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!hasStoragePermissions()){
                    requestPermissions();
                    return;
                }

                // API 33 and above use the system photo picker filtered to images. Older versions
                // fall back to the ACTION_PICK chooser, whose result comes back through
                // onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent mediaIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    mediaIntent.setType("image/*");

                    launcher.launch(mediaIntent);
                } else {
                    openImagePicker();

                }
            }
        });
        this.findViewById(R.id.linearEffect).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectedIndex = 1;

                if (!hasStoragePermissions()){
                    requestPermissions();
                }else {
                    // Effects need a network connection here. Offline, a toast is shown and
                    // nothing opens.
                    if (ExportState.isNetworkConnected(MainActivity.this)) {
                        Intent intent = new Intent(MainActivity.this, EffectListActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this, "Internet not Connected", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.findViewById(R.id.linear_creation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectedIndex = 2;

                if (!hasStoragePermissions()){
                    requestPermissions();
                }else {
                    Intent intent = new Intent(MainActivity.this, MyAlbumActivity.class);
                    // If an album screen already exists in the task, the screens above it are
                    // closed instead of a second copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        this.findViewById(R.id.linear_rate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY together with NEW_DOCUMENT and MULTIPLE_TASK opens the store in a
                // separate task that is not kept in history.
                goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    private void bindViews() {
        this.smallBannerLayout = this.findViewById(R.id.imgSmallBanner);
        this.scrollView = this.findViewById(R.id.scrollView);
    }

    /**
     * The result arrives in onActivityResult under SELECT_PHOTO. The chooser lets the user pick
     * which gallery app handles ACTION_PICK.
     */
    private void openImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Choose a Picture"), SELECT_PHOTO);
    }

    private void loadNativeAd() {

            fbNativeLayout = findViewById(R.id.linFBNative);

            // The unit id comes from string resources. The listener below runs once for each
            // loaded ad.
            AdLoader adLoader = new AdLoader.Builder(this, this.getString(R.string.ad_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        // OnLoadedListener implementation.
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // Destroy the previously loaded ad before keeping the new one.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;


                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                            // Show the ad and hide the previously showing small banner layout.
                            fbNativeLayout.setVisibility(View.VISIBLE);
                            smallBannerLayout.setVisibility(View.GONE);

                            // The template view is looked up on each load and given the default
                            // style built above before the ad is bound to it.
                            MainActivity.this.adTemplateView = findViewById(R.id.my_template);
                            MainActivity.this.adTemplateView.setStyles(styles);
                            MainActivity.this.adTemplateView.setNativeAd(unifiedNativeAd);
                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Asks for the same pair that hasStoragePermissions checks: media images and video on API 33
     * and above, external storage write and read below it. Both use request code 1.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO}, 1);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Returns true only when both permissions for this API level are granted; 0 is
     * PackageManager.PERMISSION_GRANTED. On API 33+ the write-storage result read first is
     * overwritten, so only READ_MEDIA_IMAGES and READ_MEDIA_VIDEO count. For example, images
     * granted but video denied gives false.
     */
    public boolean hasStoragePermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
             result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO);
             return !(result != 0 || result1 != 0);
        } else {
             result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return !(result != 0 || result1 != 0);
    }

    /**
     * Acts only on the legacy pick, which is SELECT_PHOTO with RESULT_OK. Other request codes, or
     * a cancelled pick, fall through with no message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK && requestCode == SELECT_PHOTO)
            try
            {
                Uri selectedImage = intent.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath;
                try {
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }


                System.out.println("NULL== "+ picturePath);

                // A null intent, Uri, cursor or path, or a cursor without a row or that column,
                // throws and lands in the catch below, which shows the same error message.
                File f = new File(picturePath);

                // A path from the DATA column may name a file that is no longer on disk. Only an
                // existing file is stored and sent to cropping.
                if (f.exists()) {
                    NatureApplication.getInstance().setCurrentPath(picturePath);

                    Intent intent1 =new Intent(MainActivity.this, CropActivity.class);
                startActivity(intent1);

                } else {
                    Toast.makeText(MainActivity.this,"Unknown Error Occured",Toast.LENGTH_SHORT).show();
                }
            }
            catch (RuntimeException error){
                error.printStackTrace();
                System.out.println("NULL== "+ error.getMessage());
                Toast.makeText(MainActivity.this,"Unknown Error Occured",Toast.LENGTH_SHORT).show();

            }

    }

    /**
     * Back closes the home screen directly instead of using the default handling.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);

        // Consent is requested first, before the ad loads started later in this method.
        startupHelper = new GdprConsentManager(MainActivity.this);
        startupHelper.requestConsent();

        // Views must be bound before scrollView is used below and before the native ad callback
        // hides smallBannerLayout.
        this.bindViews();
        AdManager.getInstance().loadAd(MainActivity.this);

        // Starts the page scrolled to the top.
        this.scrollView.smoothScrollTo(0,0);
        this.bindClickListeners();

        loadNativeAd();

        // registerForActivityResult must run before the activity is started. That is why it is
        // done here in onCreate rather than in the click handler that uses the launcher.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                handleResult(result);
            }

            public void handleResult(final ActivityResult result) {
                // A non-OK result, such as the user backing out of the picker, shows the failure
                // toast. An OK result with no data intent shows nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();


                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        String picturePath = null;
                        // A null cursor, an empty cursor or a missing DATA column all leave
                        // picturePath null.
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (cursor.moveToFirst() && columnIndex >= 0) picturePath = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                        }
                        // A provider without a path for the pick opens nothing.
                        if (picturePath == null) {
                            Toast.makeText(MainActivity.this, "Failed picking media.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The path is stored on the application object before CropActivity starts,
                        // the same hand-off the legacy path uses.
                        NatureApplication.getInstance().setCurrentPath(picturePath);

                        Intent mIntent =new Intent(MainActivity.this, CropActivity.class);
                        startActivity(mIntent);

                        System.out.println("PATH== 1 "+ uri);
                    }
                } else {
                    // error in selection process...
                    Toast.makeText(MainActivity.this, "Failed picking media.", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    // Keeps initial focus off the editor tile by giving it to linFocusArea instead.
    this.findViewById(R.id.linear_editor).setFocusable(false);
        this.findViewById(R.id.linFocusArea).requestFocus();
        this.findViewById(R.id.linPolicy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pins the Custom Tab to one browser package. If that package is not
                    // installed, launchUrl throws ActivityNotFoundException and the catch opens
                    // the same page with a plain VIEW intent.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(MainActivity.this, Uri.parse("http://policy.example/"));
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://policy.example/"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the last native ad kept in nativeAd; earlier ones were destroyed as they were
        // replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void onPause()
    {
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
    }
}
