/*
 * Photo editing screen that loads the chosen picture into a square canvas as wide as the screen
 * and lets the user layer frames, filter overlays, emoji, sticker and quote images, styled text
 * stickers and a tint over it, then saves the composed canvas. One horizontal RecyclerView,
 * selectList, serves every tool: each toolbar button builds a new adapter from an asset folder,
 * stores the folder-prefixed paths in assetNames and wires the item clicks again. editMode decides
 * what the menu's confirm item and the Back key do, with 1 for the text panel, 2 for the blur
 * panel and 0 otherwise. Saving goes through the storage permission check, SaveTask's capture of
 * the canvas and saveBitmapToFile, and the save dialog then leads to SharePage after an
 * interstitial. Changing the photo runs the system picker (request 99), CropActivity (request 100)
 * and a Glide reload of the application's current path.
 */
package com.garrebex.naturephotoeditor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.collagemodule.SquareFrameLayout;
import com.garrebex.naturephotoeditor.collagemodule.flying.sticker.StickerView;
import com.garrebex.naturephotoeditor.collagemodule.splash.SharePage;
import com.garrebex.naturephotoeditor.imagecrop.CropActivity;

import app.ads.AdCallback;
import ads.LoadAdError;
import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.PublisherAdView;
import app.gdpr.BaseActivity;

import screen.ScreenUtils;
import util.permission.ExportState;

import j4.BitmapLoader;
import j4.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import l4.DrawableSticker;
import l4.Sticker;
import l4.TextStickerItem;

import me.grantland.widget.AutofitTextView;

import t6.AssetAdapter;
import t6.ColorAdapter;
import t6.FilterAdapter;
import t6.FontAdapter;
import t6.TextColorAdapter;

import w3.BlurUtils;

import x6.MultiTouchListener;

public class Nature_Photo_Activity extends BaseActivity {
    AppCompatButton noneButton;
    /**
     * Hex strings fed to Color.parseColor, mixing six-digit RGB with eight-digit ARGB forms.
     * onCreate shuffles them in place, and both the frame tint adapter and the text colour adapter
     * read this same array.
     */
    private String[] colorPalette = new String[]{"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00", "#fffff1f1", "#fff6e5c2", "#fff7f4c2", "#ffdbc4f6", "#ffeec3f6", "#ffcc6fd4", "#fff7c3d7", "#fff8aaa6", "#fff589b5", "#fff073ab", "#ffb3a8f9", "#ff9a6bea", "#ffee5c71", "#ff90d7eb", "#ffbfd743", "#ff65c295", "#fff4ee64", "#ffacacac", "#fff3705c", "#ff75a454", "#ffffc20f", "#fff48221", "#ff85418b", "#ff663dae", "#ff2b60a9", "#ff6e5844", "#ff777777", "#ff4b4a4a"};
    /**
     * Output of the latest BlurTask: the blurred photo with a sharp masked spot drawn back in. It
     * is shown in blurImage and copied to photoImage when blur mode is confirmed.
     */
    private Bitmap blurResult;
    private ImageView blurImage;
    private RelativeLayout blurPanel;
    /**
     * Lets only one BlurTask run at a time. BlurTask.onPreExecute clears it and onBlurred sets it
     * again, so touches that arrive in between are dropped by startBlur.
     */
    private boolean blurReady;
    private LinearLayout changePhotoButton, frameButton, effectButton, stickerButton, emojiButton, textButton, abcButton, colorButton;
    private boolean cropRequested;
    /**
     * originalBitmap is the unfiltered image delivered by Glide, and every filter starts again
     * from it. currentBitmap holds the latest filter result and is the source BlurTask reads.
     * maskBitmap is the square shape that stays sharp during blur.
     */
    private Bitmap currentBitmap, originalBitmap, maskBitmap;
    /**
     * Read by onKeyDown and onOptionsItemSelected: 0 is the normal tool view, 1 the text panel and
     * 2 the blur panel.
     */
    private int editMode;
    private String editTitle;
    private int iconColor;
    /**
     * Stays true until setupToolbar finishes. While it is true, onPrepareOptionsMenu shows the
     * animated loader item in place of the confirm item.
     */
    private boolean loading = true;
    private PublisherAdView adView;
    NatureApplication app;
    private FilterAdapter filterAdapter;
    ArrayList redoItems = new ArrayList();
    private ImageView frameImage, photoImage, circleImage;
    private SquareFrameLayout photoFrame;
    /**
     * Screen width in pixels. It is the side of the square canvas and of the blur view, the Glide
     * size bound, and twice the longer side given to a new image sticker.
     */
    private int screenSize;
    /**
     * Set by toggleShadow and copied onto the text sticker when the text is confirmed.
     */
    public boolean shadowOn = false;
    Dialog saveDialog;
    LinearLayoutCompat topLayoutFirst;
    LinearLayoutCompat topLayoutSecond;
    CardView watchCard;
    ImageView dialogImage;
    StickerView stickerView;
    private AutofitTextView previewText;
    private RecyclerView selectList, textList;
    private String textContent;
    private EditText textInput;
    private RelativeLayout textPanel;
    private String textColorHex = "#FFFFFF";
    private String fontPath = "nfonts/BEBAS.TTF";
    private boolean textEditing = false;
    private int toolbarColor;
    private int toolbarIconSize;
    private TextView toolbarTitle;
    private AssetAdapter assetAdapter;
    /**
     * Asset paths for whichever list selectList is currently showing. Each loader overwrites it
     * with its own folder's entries.
     */
    private List assetNames;
    ArrayList undoItems = new ArrayList();
    /**
     * Last touch point on blurImage in that view's coordinates. startBlur rewrites it in place as
     * the mask's top-left corner.
     */
    private int touchX, touchY;
    private String[] fontNames;
    /**
     * Filled by SaveTask on its background thread. null tells onSaved the write failed, and
     * otherwise the value is the file handed to SharePage.
     */
    private String savedPhotoPath;
    /**
     * Copy of the canvas taken on the UI thread in SaveTask.onPreExecute and read by
     * saveBitmapToFile on the background thread.
     */
    private Bitmap capturedBitmap;


    /**
     * The first filter restores the untouched photo. Any other thumbnail path is mapped to its
     * full overlay and blended over originalBitmap, not over the current result, so filters
     * replace one another and do not stack. For example "filter/thumb_filter_00003.jpg" becomes
     * "filter/filter_00003.png" and is loaded within a 512 by 512 bound. The "jpg" replacement
     * changes every occurrence of "jpg" in the path.
     */
    private void applyFilter(String path) {
        if (path.contains("filter_00001")) {
            Bitmap bitmap = this.originalBitmap;
            this.currentBitmap = bitmap;
            this.photoImage.setImageBitmap(bitmap);
            return;
        }
        this.currentBitmap = BitmapUtils.applyOverlay(this, this.originalBitmap, BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path.replace("thumb_", "").replace("jpg", "png")));
        this.photoImage.setImageBitmap(this.currentBitmap);
    }

    /**
     * The entry containing "frame_00000" clears the frame. Any other path drops "thumb_" to reach
     * the full image, so "frames/thumb_frame_00002.png" loads "frames/frame_00002.png" within a
     * 1440 by 1440 bound. A path without "thumb_" is loaded as it is.
     */
    private void applyFrame(String path) {
        if (path.contains("frame_00000")) {
            this.frameImage.setImageBitmap(null);
        } else {
            this.frameImage.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, path.replace("thumb_", "")));
        }
    }

    /**
     * Scales the asset so its longer side is half the screen width while keeping the aspect ratio,
     * then adds it to stickerView as a movable sticker. On a 1080-pixel screen a 600 by 300 image
     * becomes 540 by 270 (300 × 540 / 600), and a 300 by 600 image becomes 270 by 540. The
     * division is integer, so odd results round down.
     */
    private void applySticker(String path) {
        Bitmap bitmap = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path);
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            int screenWidth = (this.screenSize / 2);
            bitmap = BitmapUtils.resize(bitmap, screenWidth, (bitmap.getHeight() * screenWidth) / bitmap.getWidth());
        } else {
            int screenWidth = (this.screenSize / 2);
            bitmap = BitmapUtils.resize(bitmap, (bitmap.getWidth() * screenWidth) / bitmap.getHeight(), screenWidth);
        }
        this.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
    }

    /**
     * Glide listener used when the cropped photo is reloaded. A successful load becomes
     * originalBitmap and is shown in photoImage.
     */
    class PhotoLoadListener implements RequestListener<Bitmap> {
        PhotoLoadListener() {
        }

        /**
         * Returning false lets Glide carry on with its normal failure handling, so nothing changes
         * on screen.
         */
        public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        /**
         * Returning true tells Glide the resource has been handled here, so it is not passed on to
         * a target.
         */
        public boolean onBitmapReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            Nature_Photo_Activity.this.originalBitmap = bitmap;
            System.out.println("LL==");
            Nature_Photo_Activity.this.photoImage.setImageBitmap(Nature_Photo_Activity.this.originalBitmap);
            return true;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            return onBitmapReady(resource, model, target, dataSource, isFirstResource);
        }
    }

    /**
     * Starts the save if storage access is held and otherwise asks for it.
     * onRequestPermissionsResult calls back here once the request is granted, which retries the
     * save.
     */
    private void saveWithPermission() {
        if (ExportState.hasStoragePermission(this)) {
            new SaveTask().execute(new Void[0]);
        } else {
            ExportState.requestStoragePermission(this);
        }
    }

    /**
     * Called with false when the text or blur panel opens so that the tools and the canvas ignore
     * taps. Every path that closes a panel calls it again with true.
     */
    private void setToolsClickable(boolean clickable) {
        this.changePhotoButton.setClickable(clickable);
        this.frameButton.setClickable(clickable);
        this.effectButton.setClickable(clickable);
        this.stickerButton.setClickable(clickable);
        this.emojiButton.setClickable(clickable);
        this.textButton.setClickable(clickable);
        this.abcButton.setClickable(clickable);
        this.colorButton.setClickable(clickable);
        this.photoFrame.setClickable(clickable);
    }

    /**
     * Uses the window token of the focused view. With no focused view there is no token, so
     * nothing happens.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Each call to loadFilters creates a new adapter, so the listener has to be attached again
     * every time.
     */
    private void setFilterClickListener() {
        this.filterAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                // Filter taps are ignored while the text or blur panel is showing,
                // and only filter thumbnails are applied.
                if (Nature_Photo_Activity.this.textPanel.getVisibility() == View.GONE &&
                        Nature_Photo_Activity.this.blurPanel.getVisibility() == View.GONE &&
                        path.contains("thumb_filter_")) {
                    Nature_Photo_Activity.this.applyFilter(path);
                }
            }
        });
    }


    /**
     * Saves the composed canvas off the UI thread. onPreExecute locks the stickers, captures the
     * canvas on the UI thread and shows the modal dialog's progress half. onPostExecute unlocks
     * them and swaps to the half that previews the result, or closes the dialog if the save failed.
     */
    class SaveTask extends AsyncTask {
        /**
         * Raw AsyncTask: doInBackground and onPostExecute cast to the typed helpers below.
         */
        SaveTask() {
        }

        protected void onPreExecute() {
            Nature_Photo_Activity.this.stickerView.setLocked(true);
            photoFrame.setDrawingCacheEnabled(true);
            Bitmap cache = photoFrame.getDrawingCache();
            // The drawing cache belongs to the view and is released when caching is turned off, so
            // a copy is kept for the background thread. If no cache is produced, capturedBitmap is
            // null, the compress call in saveBitmapToFile throws inside its try, the method
            // returns null and onSaved shows the error toast.
            capturedBitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
            photoFrame.setDrawingCacheEnabled(false);
            Nature_Photo_Activity.this.saveDialog.show();
            // The first half of the dialog is the in-progress view, and onSaved swaps it for the
            // second half.
            Nature_Photo_Activity.this.topLayoutFirst.setVisibility(View.VISIBLE);
            Nature_Photo_Activity.this.topLayoutSecond.setVisibility(View.GONE);
        }

        /**
         * The path is handed over through the savedPhotoPath field rather than this return value,
         * so onSaved reads the field and ignores its argument.
         */
        protected String saveInBackground(Void... voidArr) {
            Nature_Photo_Activity.this.savedPhotoPath = Nature_Photo_Activity.this.saveBitmapToFile();
            return "";
        }

        protected void onSaved(String str) {
            Nature_Photo_Activity.this.stickerView.setLocked(false);
            // A null path means the write failed. The dialog cannot be cancelled by the user, so
            // it has to be dismissed here.
            if (Nature_Photo_Activity.this.savedPhotoPath == null) {
                Nature_Photo_Activity.this.saveDialog.dismiss();
                Toast.makeText(Nature_Photo_Activity.this, "Unknown Error Occured", Toast.LENGTH_SHORT).show();
                return;
            }

            // Both caches are skipped so the preview is read from the new file. thumbnail(0.1F)
            // first shows a tenth-size version while the full image decodes, and dontAnimate
            // removes the crossfade.
            Glide.with(Nature_Photo_Activity.this).load(Nature_Photo_Activity.this.savedPhotoPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(0.1F).dontAnimate().into(Nature_Photo_Activity.this.dialogImage);

            Nature_Photo_Activity.this.topLayoutFirst.setVisibility(View.GONE);
            Nature_Photo_Activity.this.topLayoutSecond.setVisibility(View.VISIBLE);
        }

        /**
         * execute is called with new Void[0], whose runtime type is Void[], so this cast succeeds.
         */
        protected Object doInBackground(Object[] objArr) {
            return saveInBackground((Void[]) objArr);
        }

        protected void onPostExecute(Object obj) {
            onSaved((String) obj);
        }
    }

    /**
     * Lists the "quotes" asset folder, keeps the names containing "quotes_" and prefixes the
     * folder. These paths contain no "frame_", so setAssetClickListener adds them as image
     * stickers. An IOException is only logged, assetNames then still holds the previous list and
     * the filter runs over that.
     */
    private void loadQuotes() {
        try {
            this.assetNames = Arrays.asList(getAssets().list("quotes"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String name : (List<String>) this.assetNames) {
                if (name.contains("quotes_")) {
                    arrayList.add("quotes/" + name);
                }
            }

            // Arrays.asList gives a fixed-size list backed by the new array, which is what the
            // adapter receives.
            this.assetNames = Arrays.asList((String[]) arrayList.toArray(new String[arrayList.size()]));
            this.assetAdapter = new AssetAdapter(this.assetNames, this);
            this.selectList.setAdapter(this.assetAdapter);
            setAssetClickListener();
        }
    }


    /**
     * The adaptive banner takes its width in dp, which is the pixel width divided by the density.
     * For example 1080 pixels at density 3.0 gives a 360 dp banner.
     */
    private AdSize buildAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getAdaptiveSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
    }

    /**
     * Request 99 is the gallery picker started by pickImage and request 100 is CropActivity.
     * Results other than RESULT_OK are ignored, which leaves the current photo in place.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode != 99) {
                if (requestCode == 100) {
                    // After a crop, the path now held by the application object is reloaded at
                    // screen size. disallowHardwareConfig keeps the bitmap in a software form that
                    // filters, blur and Canvas drawing can read.
                    Glide.with(this).asBitmap().apply(new RequestOptions().override(this.screenSize, this.screenSize).disallowHardwareConfig()).load(app.getCurrentPath()).listener(new PhotoLoadListener()).submit();
                }
            } else {
                Uri pickedUri = data.getData();
                // Resolves the content URI to a file path through the "_data" column. A provider
                // without a cursor, a row or a path in that column gives no path, and nothing opens.
                String[] projection = new String[]{"_data"};
                Cursor cursor = getContentResolver().query(pickedUri, projection, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) >= 0)
                            picturePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                    } finally {
                        cursor.close();
                    }
                }
                if (picturePath == null) {
                    Toast.makeText(this, "Unknown Error Occured", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stored on the shared application object, and the request-100 reload reads the
                // path from there.
                app.setCurrentPath(picturePath);

                Intent intent = new Intent(this, CropActivity.class);
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * The circle image's tag records the state: 0 is off and 1 is on. A tap flips the tag, the
     * icon, shadowOn and the preview's shadow together, using a white shadow of radius 1.6 offset
     * 4 pixels right and down. A radius of 0 removes the shadow layer.
     */
    private void toggleShadow() {
        if (this.circleImage.getTag().equals(0)) {
            this.circleImage.setImageResource(R.drawable.img_circlepressed);
            this.circleImage.setTag(1);
            this.shadowOn = true;
            this.previewText.setShadowLayer(1.6f, 4, 4, 0xFFFFFFFF);
        } else if (this.circleImage.getTag().equals(1)) {
            this.circleImage.setTag(0);
            this.circleImage.setImageResource(R.drawable.img_circle);
            this.shadowOn = false;
            this.previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
        }
    }

    /**
     * Keeps only the "thumb_" entries of the "filter" folder. The adapter gets selectList's
     * current height, so the list must already be laid out for the items to be sized from it.
     */
    private void loadFilters() {
        try {
            this.assetNames = Arrays.asList(getAssets().list("filter"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String name : (List<String>) this.assetNames) {
                if (name.contains("thumb_")) {
                    arrayList.add("filter/" + name);
                }
            }
            this.assetNames = Arrays.asList((String[]) arrayList.toArray(new String[arrayList.size()]));
            this.filterAdapter = new FilterAdapter(this.assetNames, this, this.selectList.getHeight());
            this.selectList.setAdapter(this.filterAdapter);
            setFilterClickListener();
        }
    }


    /**
     * Shared by the frame, quote, emoji and sticker lists. A path containing "frame_" replaces the
     * frame and any other path becomes a new sticker. Taps are ignored while the text or blur
     * panel is showing.
     */
    private void setAssetClickListener() {
        assetAdapter.setOnItemClickListener(new AssetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                if (textPanel.getVisibility() == View.GONE &&
                        blurPanel.getVisibility() == View.GONE) {

                    if (path.contains("frame_")) {
                        applyFrame(path);
                    } else {
                        applySticker(path);
                    }
                }

            }
        });

    }

    /**
     * Unlike the other loaders, no name filter is applied: every entry under sticker/emoji becomes
     * a sticker choice.
     */
    private void loadEmojis() {
        try {
            this.assetNames = Arrays.asList(getAssets().list("sticker/emoji"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String name : (List<String>) this.assetNames) {
                arrayList.add("sticker/emoji/" + name);
            }

            this.assetNames = Arrays.asList((String[]) arrayList.toArray(new String[arrayList.size()]));
            this.assetAdapter = new AssetAdapter(this.assetNames, this);
            this.selectList.setAdapter(this.assetAdapter);
            setAssetClickListener();
        }
    }

    /**
     * The folder is listed again on each call, so each name gets the "nfonts/" prefix once. A tap
     * on a font changes only the typeface, because applyTextStyle leaves the empty colour and text
     * alone.
     */
    private void loadFonts() {
        try {
            this.fontNames = getAssets().list("nfonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.fontNames != null) {
            for (int i = 0; i < this.fontNames.length; i++) {

                this.fontNames[i] = "nfonts/" + this.fontNames[i];
            }

            FontAdapter adapter = new FontAdapter(this.fontNames, this);
            this.textList.setAdapter(adapter);
            adapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String font) {
                    Nature_Photo_Activity.this.applyTextStyle("", font, "");
                }
            });
        }
    }


    /**
     * This is also the list shown first, because onCreate calls it.
     */
    private void loadFrames() {
        try {
            this.assetNames = Arrays.asList(getAssets().list("frames"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String name : (List<String>) this.assetNames) {
                if (name.contains("frame_")) {
                    arrayList.add("frames/" + name);
                }
            }

            this.assetNames = Arrays.asList((String[]) arrayList.toArray(new String[arrayList.size()]));
            this.assetAdapter = new AssetAdapter(this.assetNames, this);
            this.selectList.setAdapter(this.assetAdapter);
            setAssetClickListener();
        }
    }


    /**
     * An empty string means leave that attribute unchanged, so callers pass "" for whatever they
     * are not setting. The chosen colour and font are remembered in textColorHex and fontPath
     * because the sticker made on confirm is built from those fields, not from the preview.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private void applyTextStyle(String color, String font, String text) {
        if (!text.equals("")) {
            previewText.setText(text);
            textInput.setText(text);
            textContent = text;
        }
        if (!color.equals("")) {
            previewText.setTextColor(Color.parseColor(color));
            textColorHex = color;
        }
        if (!font.equals("")) {
            previewText.setTypeface(Typeface.createFromAsset(getAssets(), font));
            fontPath = font;
        }
    }


    /**
     * Keeps only the "stkr_" entries of the "stkrs" folder and uses the same click handling as
     * frames and emoji.
     */
    private void loadStickers() {
        try {
            this.assetNames = Arrays.asList(getAssets().list("stkrs"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String name : (List<String>) this.assetNames) {
                if (name.contains("stkr_")) {
                    arrayList.add("stkrs/" + name);
                }
            }

            this.assetNames = Arrays.asList((String[]) arrayList.toArray(new String[arrayList.size()]));
            this.assetAdapter = new AssetAdapter(this.assetNames, this);
            this.selectList.setAdapter(this.assetAdapter);
            setAssetClickListener();
        }
    }

    /**
     * The banner is put into the page only after it loads, and it replaces whatever is in
     * native_ad_container. A failed load leaves the container as it was.
     */
    private void setupAds() {
        this.adView = new PublisherAdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        loadAdRequest();
        adView.setAdListener(new AdCallback() {
                                 @Override
                                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                                     super.onAdFailedToLoad(loadAdError);
                                 }

                                 @Override
                                 public void onAdLoaded() {
                                     super.onAdLoaded();
                                     LinearLayout native_ad_container_n = findViewById(R.id.native_ad_container);
                                     native_ad_container_n.removeAllViews();
                                     native_ad_container_n.addView(adView);
                                 }

                                 @Override
                                 public void onAdOpened() {
                                     super.onAdOpened();
                                 }
                             }
        );
    }

    /**
     * The size has to be set before loadAd, so buildAdSize runs first.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Request code 99 routes the result to the picker branch of onActivityResult.
     */
    private void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), 99);
    }

    /**
     * Runs only after a touch has been recorded and while no blur is in progress. The touch is
     * shifted by half the mask size so the mask is centred on it, then clamped. On a 1080 screen
     * the mask is 432 pixels, so a touch at (100, 600) becomes (-116, 384), which is clamped to
     * (0, 384). A shifted point past the bitmap's width or height is set 10 pixels inside that
     * edge.
     */
    private void startBlur() {
        if (this.touchX != -1 && this.touchY != -1 && this.blurReady) {
            // Center the mask on the touch point, then keep it inside the photo
            this.touchX -= this.maskBitmap.getWidth() / 2;
            this.touchY -= this.maskBitmap.getHeight() / 2;
            if (this.touchX < 0) {
                this.touchX = 0;
            }
            if (this.touchY < 0) {
                this.touchY = 0;
            }
            if (this.touchX > this.currentBitmap.getWidth()) {
                this.touchX = this.currentBitmap.getWidth() - 10;
            }
            if (this.touchY > this.currentBitmap.getHeight()) {
                this.touchY = this.currentBitmap.getHeight() - 10;
            }
            new BlurTask(this.touchX, this.touchY).execute(new Void[0]);
        }
    }

    /**
     * The offsets are fixed when the task is built, so a later touch does not move a blur that is
     * already running.
     */
    class BlurTask extends AsyncTask {
        private int offsetX;
        private int offsetY;

        public BlurTask(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
        }

        /**
         * Runs on the UI thread before the background work, so startBlur rejects further touches
         * from this moment on.
         */
        protected void onPreExecute() {

            Nature_Photo_Activity.this.blurReady = false;
        }

        protected Bitmap blurInBackground(Void... voidArr) {
            // Blur the whole photo, then draw the sharp masked area back on top
            Bitmap cutout = BitmapUtils.cutWithMask(Nature_Photo_Activity.this.currentBitmap, Nature_Photo_Activity.this.maskBitmap, this.offsetX, this.offsetY);
            // The whole photo is blurred with radius 8, then the sharp cutout is drawn back at the
            // same offset, which leaves a clear spot shaped like the mask.
            Nature_Photo_Activity.this.blurResult = BlurUtils.blur(Nature_Photo_Activity.this.currentBitmap, 8);
            new Canvas(Nature_Photo_Activity.this.blurResult).drawBitmap(cutout, (float) this.offsetX, (float) this.offsetY, new Paint());
            // The cutout is needed only for that one draw, so its memory is released right after.
            cutout.recycle();
            return Nature_Photo_Activity.this.blurResult;
        }

        /**
         * Runs on the UI thread, shows the result and lets the next touch start a new blur.
         */
        protected void onBlurred(Bitmap bitmap) {
            Nature_Photo_Activity.this.blurImage.setImageBitmap(bitmap);
            Nature_Photo_Activity.this.blurReady = true;
        }

        protected Object doInBackground(Object[] objArr) {
            return blurInBackground((Void[]) objArr);
        }

        protected void onPostExecute(Object obj) {
            onBlurred((Bitmap) obj);
        }
    }

    /**
     * Writes photoFrame's drawing cache as SaveTask captured it, so it saves exactly what is on
     * screen: photo, frame, tint and stickers, at view resolution. Each file gets a unique
     * timestamped name in a folder named after the app under Downloads. The ".jpg" file actually
     * holds PNG data; PNG is lossless, so the quality value 10 has no effect. A failed write
     * returns null.
     */
    private String saveBitmapToFile() {
        String path = null;
        try {
            Bitmap bb = capturedBitmap;
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

            // The return value of mkdirs is not checked, and an existing folder is fine. Creating
            // the file below fails if the folder could not be made, which returns null.
            File mkd = new File(root + "/" + getString(R.string.app_name));
            mkd.mkdirs();


            // The millisecond timestamp gives each save its own name.
            File dest = new File(mkd, "Photo_" + System.currentTimeMillis() + ".jpg");
             path = dest.getPath();

            if (dest.exists()) {

                dest.delete();
            }


            try {
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(dest);
                // The whole canvas copy goes into the file, and the stream is closed only on
                // success.
                bb.compress(Bitmap.CompressFormat.PNG, 10, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


            // The media scanner broadcast makes the new file appear in gallery apps.
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri contentUri = Uri.fromFile(new File(path));
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exceptions", "exceptions" + e);
        }
        return path;


    }

    /**
     * Only a change to the sticker set triggers work, a redraw of the sticker view. All other
     * sticker events are accepted and ignored.
     */
    private void setupStickerCallbacks() {
        this.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickersChanged() {
                Nature_Photo_Activity.this.stickerView.invalidate();
            }

            public void onStickerClicked(Sticker sticker) {
            }

            public void onStickerDeleted(Sticker sticker) {
            }

            public void onStickerDragFinished(Sticker sticker) {
            }

            public void onStickerTouchedDown(Sticker sticker) {
            }

            public void onStickerZoomFinished(Sticker sticker) {
            }

            public void onStickerFlipped(Sticker sticker) {
            }

            public void onStickerDoubleTapped(Sticker sticker) {
            }

            public void onStickerAdded(Sticker sticker) {
            }
        });
    }

    /**
     * The close icon is mutated before tinting so that other users of the same drawable keep their
     * colours. The toolbar's own title is hidden in favour of the toolbar_title view. Clearing
     * loading makes the next menu preparation show the confirm item instead of the loader.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(this.toolbarColor);
        toolbar.setTitleTextColor(this.iconColor);
        this.toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        this.toolbarTitle.setTextColor(this.iconColor);
        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross).mutate();
        navigationIcon.setColorFilter(this.iconColor, Mode.SRC_ATOP);
        toolbar.setNavigationIcon(navigationIcon);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        this.loading = false;
    }

    /**
     * Colours and the title string are set before setupToolbar, which reads them.
     */
    private void initResources(Intent intent) {
        // 50 dp in pixels.
        this.toolbarIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        this.toolbarColor = ContextCompat.getColor(this, R.color.black);
        this.iconColor = ContextCompat.getColor(this, R.color.white);
        this.editTitle = getResources().getString(R.string.editphoto);
        setupToolbar();
    }

    /**
     * Step order matters here. selectList has to be found before loadFrames, the save dialog has
     * to exist before any save, and the text and blur views are found before the user can tap
     * anything that uses them.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nature_photo_activity);
        app = NatureApplication.getInstance();
        initResources(getIntent());

        // Arrays.asList is a view backed by the array, so shuffling it reorders colorPalette
        // itself, and the colour order changes for each new activity instance.
        Collections.shuffle(Arrays.asList(this.colorPalette));
        this.noneButton = findViewById(R.id.btnNone);

        this.stickerView = (StickerView) findViewById(R.id.stickerVIEW);
        setupStickerCallbacks();

        this.cropRequested = false;
        this.screenSize = ScreenUtils.getScreenWidth(this);
        this.photoFrame = (SquareFrameLayout) findViewById(R.id.rlphoto);
        // Square canvas as wide as the screen, centred horizontally and placed below the toolbar.
        LayoutParams framelayoutParams = new LayoutParams(this.screenSize, this.screenSize);
        framelayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        framelayoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);

        this.photoFrame.setLayoutParams(framelayoutParams);
        this.photoImage = (ImageView) findViewById(R.id.ivphoto);

        // The Glide request is asynchronous. Its listener fills originalBitmap and the image view
        // only when the bitmap arrives, after onCreate has returned.
        Glide.with(this).asBitmap().apply(new RequestOptions().override(this.screenSize, this.screenSize).disallowHardwareConfig()).load(app.getCurrentPath()).listener(new RequestListener<Bitmap>() {
            public boolean onBitmapReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                originalBitmap = bitmap;
                System.out.println("LL==");
                photoImage.setImageBitmap(originalBitmap);
                return true;
            }

            public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return onBitmapReady(resource, model, target, dataSource, isFirstResource);
            }

        }).submit();

        this.photoImage.setImageBitmap(this.originalBitmap);

        this.photoImage.setOnTouchListener(new MultiTouchListener());
        this.currentBitmap = this.originalBitmap;
        // The mask is decoded within a 300 by 300 bound and then resized to a square two fifths of
        // the screen width, which is 432 pixels on a 1080-pixel screen.
        this.maskBitmap = BitmapLoader.loadFromResource(this, new int[]{300, 300}, R.drawable.mask);
        this.maskBitmap = BitmapUtils.resize(this.maskBitmap, (this.screenSize * 2) / 5, (this.screenSize * 2) / 5);
        this.blurReady = true;
        this.selectList = (RecyclerView) findViewById(R.id.rvselect);

        this.frameImage = (ImageView) findViewById(R.id.ivframe);

        // Horizontal list, reused for frames, filters, stickers, emoji, quotes and frame tints.
        this.selectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadFrames();

        createSaveDialog();

        setupAds();

        // Consume touches so they don't reach views behind the photo
        photoFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The button is visible only while the tint list is showing: the colour tool shows it and
        // every other tool hides it. A tap removes the tint from the frame.
        noneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.clearColorFilter();
            }
        });

        this.changePhotoButton = (LinearLayout) findViewById(R.id.icChangePhoto);
        this.changePhotoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                pickImage();
            }
        });

        this.frameButton = (LinearLayout) findViewById(R.id.icframe);
        this.frameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                loadFrames();
            }
        });

        this.effectButton = (LinearLayout) findViewById(R.id.iceffect);
        this.effectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                loadFilters();
            }
        });

        this.emojiButton = (LinearLayout) findViewById(R.id.icemoji);
        this.emojiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                loadEmojis();
            }
        });

        this.stickerButton = (LinearLayout) findViewById(R.id.icsticker);
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                loadStickers();
            }
        });


        this.abcButton = (LinearLayout) findViewById(R.id.icabc);
        this.abcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                loadQuotes();
            }
        });


        // Opens the text panel from a clean state: empty text, shadow icon off, white BEBAS font,
        // and tools locked. editMode 1 makes the confirm item build a text sticker and makes Back
        // close the panel.
        this.textButton = (LinearLayout) findViewById(R.id.ictext);
        this.textButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noneButton.setVisibility(View.GONE);
                editMode = 1;
                toolbarTitle.setText(getResources().getString(R.string.addtext));
                textPanel.setVisibility(View.VISIBLE);
                textList.setVisibility(View.GONE);
                textInput.setVisibility(View.VISIBLE);
                textInput.requestFocus();
                previewText.setText("");
                textInput.setText("");
                // The tag has to be 0 or 1 for toggleShadow to act, so it is reset here each time
                // the panel opens.
                circleImage.setTag(0);
                circleImage.setImageResource(R.drawable.img_circle);
                previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
                setToolsClickable(false);
                applyTextStyle("#ffffff", "nfonts/BEBAS.TTF", "");
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Tints the frame with MULTIPLY, which multiplies each frame pixel by the colour, so white
        // areas take the chosen colour and black areas stay black.
        this.colorButton = (LinearLayout) findViewById(R.id.iccolor);
        this.colorButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        noneButton.setVisibility(View.VISIBLE);
                        ColorAdapter colorAdapter = new ColorAdapter(colorPalette, Nature_Photo_Activity.this, selectList.getHeight());
                        selectList.setAdapter(colorAdapter);
                        colorAdapter.setOnItemClickListener(
                                new ColorAdapter.OnItemClickListener() {
                                    public void onItemClick(View view, String color) {
                                        frameImage.setColorFilter(Color.parseColor(color), Mode.MULTIPLY);
                                    }
                                });
                    }
                });

        this.textPanel = (RelativeLayout) findViewById(R.id.rltext);
        this.textList = (RecyclerView) findViewById(R.id.rvtext);
        this.previewText = (AutofitTextView) findViewById(R.id.afltext);
        this.textInput = (EditText) findViewById(R.id.edtext);
        ((ImageView) findViewById(R.id.ivchangetext)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        textList.setVisibility(View.GONE);
                        textInput.setVisibility(View.VISIBLE);
                        textInput.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), "nfonts/BEBAS.TTF"));
        // The preview mirrors the input on every edit, and on confirm the sticker text is read
        // from the preview.
        this.textInput.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        previewText.setText(charSequence.toString());
                    }

                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable editable) {
                    }
                });
        ((ImageView) findViewById(R.id.ivchangefont)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        textList.setVisibility(View.VISIBLE);
                        textInput.setVisibility(View.GONE);
                        hideKeyboard();
                        textList.setLayoutManager(new LinearLayoutManager(Nature_Photo_Activity.this, LinearLayoutManager.VERTICAL, false));
                        loadFonts();
                    }
                });
        ((ImageView) findViewById(R.id.ivchangecolor)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        textList.setVisibility(View.VISIBLE);
                        textInput.setVisibility(View.GONE);
                        hideKeyboard();
                        textList.setLayoutManager(new LinearLayoutManager(Nature_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));
                        TextColorAdapter adapter = new TextColorAdapter(colorPalette, Nature_Photo_Activity.this);
                        textList.setAdapter(adapter);

                        adapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
                            public void onItemClick(View view, String color) {
                                applyTextStyle(color, "", "");
                            }
                        });

                    }
                });
        this.circleImage = (ImageView) findViewById(R.id.ivcircle);
        this.circleImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        toggleShadow();
                    }
                });


        // The blur view is a square of the same size placed below the toolbar, so it lines up with
        // the canvas.
        this.blurPanel = (RelativeLayout) findViewById(R.id.rlblur);
        this.blurImage = (ImageView) findViewById(R.id.ivblur);
        LayoutParams paramsblurBG = new RelativeLayout.LayoutParams(this.screenSize, this.screenSize);
        paramsblurBG.addRule(RelativeLayout.BELOW, R.id.toolbar);
        this.blurImage.setLayoutParams(paramsblurBG);
        // Every touch event, including moves, calls startBlur, and blurReady drops the events that
        // arrive while a blur is still running.
        this.blurImage.setOnTouchListener(
                new OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        touchX = (int) event.getX();
                        touchY = (int) event.getY();
                        startBlur();
                        return true;
                    }
                });


    }

    /**
     * The loader item's icon is tinted and started as an animation. An IllegalStateException
     * raised while tinting is logged and the menu is still shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_loader);
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            try {
                icon.mutate();
                icon.setColorFilter(this.iconColor, Mode.SRC_ATOP);
                menuItem.setIcon(icon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) menuItem.getIcon()).start();
        }
        // The confirm item is tinted to match the other toolbar icons.
        MenuItem cropItem = menu.findItem(R.id.menu_crop);
        Drawable cropIcon = cropItem.getIcon();
        if (cropIcon != null) {
            cropIcon.mutate();
            cropIcon.setColorFilter(this.iconColor, Mode.SRC_ATOP);
            cropItem.setIcon(cropIcon);
        }
        return true;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources with the activity.
        if (this.adView != null) {
            this.adView.destroy();
        }
    }


    /**
     * In mode 0 Back finishes the screen. In modes 1 and 2 it closes the open panel, restores the
     * title and unlocks the tools, and it returns without calling super so the default Back
     * handling does not close the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.editMode == 0) {
                this.cropRequested = false;
                finish();
            } else if (this.editMode == 1) {
                this.editMode = 0;
                this.textPanel.setVisibility(View.GONE);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                setToolsClickable(true);
                return false;
            } else if (this.editMode == 2) {
                this.editMode = 0;
                this.blurPanel.setVisibility(View.GONE);
                this.blurImage.setVisibility(View.GONE);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                setToolsClickable(true);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * menu_crop is the confirm item. In mode 0 it saves the canvas and the home button finishes.
     * In mode 1 any item closes the text panel, but only confirm with non-empty text adds a
     * sticker. In mode 2 confirm puts the blurred result on the photo and any item closes the blur
     * panel.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.editMode == 0) {
            if (item.getItemId() == R.id.menu_crop) {
                this.cropRequested = true;
                saveWithPermission();


            } else if (item.getItemId() == android.R.id.home) {
                this.cropRequested = false;
                finish();
            }
        } else if (this.editMode == 1) {
            if (item.getItemId() == R.id.menu_crop) {
                // The text is read from the preview, which the TextWatcher keeps in step with the
                // input field.
                this.textContent = this.previewText.getText().toString();
                if (!this.textContent.equals("")) {
                    TextStickerItem textSticker = new TextStickerItem(this);
                    textSticker.setText(this.textContent);
                    textSticker.setTextColor(Color.parseColor(this.textColorHex));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPath));
                    textSticker.setShadow(this.shadowOn);
                    textSticker.updateLayout();

                    this.stickerView.addSticker(textSticker);
                }
            } else {
                item.getItemId();
            }
            this.textPanel.setVisibility(View.GONE);
            this.editMode = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            setToolsClickable(true);
            hideKeyboard();
        } else if (this.editMode == 2) {
            if (item.getItemId() == R.id.menu_crop) {
                this.photoImage.setImageBitmap(this.blurResult);
            }
            this.blurPanel.setVisibility(View.GONE);
            this.blurImage.setVisibility(View.GONE);
            this.editMode = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            setToolsClickable(true);
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        if (this.adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    /**
     * The confirm item and the loader item are always shown one at a time, chosen by loading.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.menu_crop).setVisible(!this.loading);
        menu.findItem(R.id.menu_loader).setVisible(this.loading);
        return super.onPrepareOptionsMenu(menu);

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1 is the storage permission request from ExportState. The save is retried
        // only if the first result is granted.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveWithPermission();
        }
    }

    /**
     * Resumes the banner paused in onPause.
     */
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            adView.resume();
        }
    }

    /**
     * The dialog cannot be cancelled, so Back cannot close it during a save. Its first half is the
     * in-progress view and its second half previews the saved file. The watch card closes it,
     * shows an interstitial and, once that closes, opens SharePage with the saved path both as the
     * "file_path" extra and as the intent data.
     */
    public void createSaveDialog() {
        saveDialog = new Dialog(this, R.style.Theme_Dialog);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setCancelable(false);
        saveDialog.setContentView(R.layout.save_dialog);

        topLayoutFirst = (LinearLayoutCompat) saveDialog.findViewById(R.id.linTop1);
        topLayoutSecond = (LinearLayoutCompat) saveDialog.findViewById(R.id.linTop2);
        dialogImage = (ImageView) saveDialog.findViewById(R.id.imgImage);

        watchCard = (CardView) saveDialog.findViewById(R.id.cardWATCH);
        watchCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                AdManager.getInstance().showInterstitial(Nature_Photo_Activity.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent().setClass(Nature_Photo_Activity.this, SharePage.class);
                        i.putExtra("file_path", savedPhotoPath);
                        i.setData(Uri.parse(savedPhotoPath));
                        startActivity(i);
                    }
                });
            }
        });

    }


}
