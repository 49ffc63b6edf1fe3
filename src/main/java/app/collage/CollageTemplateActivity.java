/*
 * Runs the collage editor screen. onCreate reads image URIs, a template index and a delete flag
 * from the launching intent, and TemplateLoader turns them into bitmaps. Its callback then builds
 * a TemplateLayouts set and applies the chosen layout to the TemplateView. Bottom-bar buttons open
 * tool panels (template, adjust, background, frame, sticker, common, label) into shared
 * containers, and most of them go through hidePanels first, which releases every panel field that
 * is set and resets panelOpen. Fields such as templateWidth/templateHeight, aspectRatio,
 * originalBitmap and shadowEnabled carry state between panels and the view. Sharing renders the
 * view into a bitmap for the subclass's onRenderedBitmap, and onDestroy recycles the bitmaps.
 */
package app.collage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.view.TemplateView;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.widget.collage.TemplateTopBar;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.widget.collage.ViewTemplateBottomBar;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.widget.collage.ViewTemplateBottomBar.BottomBarItem;

import app.ads.AdCallback;
import ads.LoadAdError;
import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.PublisherAdView;
import app.sticker.ui.StickerChooserView;
import app.template.TemplateLayouts;
import app.collage.bg.BgSelectorView;
import collage.ui.AdjustPanel;
import collage.ui.CollageCommonView;
import collage.ui.FrameListView;
import collage.ui.KeyHandler;
import collage.ui.PhotoEditorBar;
import collage.ui.TemplateListView;

import collage.gradient.GradientPanel;
import l4.TextStickerItem;
import app.bitmap.BackgroundItem;
import app.bitmap.BgType;
import app.bitmap.ColorItem;
import app.filter.FilterItem;
import model.CollageItem;
import frame.FrameItem;
import image.AssetItem;
import app.gradient.CacheItem;
import network.NetworkUtil;
import picker.IntentUtil;
import app.bitmap.BitmapLoader;
import blur.BlurUtil;
import util.DimenUtil;
import settings.AppSettings;
import typeface.FontProvider;
import typeface.FontHolder;
import t6.TextColorAdapter;
import t6.FontAdapter;
import loader.TemplateLoader;
import app.gdpr.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

/**
 * Abstract editor base: subclasses supply the ad position, the wide-layout flag, the handler for
 * the rendered export and the loading indicator. The activity itself receives common-panel clicks
 * and template-list changes.
 */
public abstract class CollageTemplateActivity extends BaseActivity implements TemplateView.OnFilterClickListener, CollageCommonView.CommonClickListener, TemplateListView.TemplateChangedListener {

    /**
     * Cached in onCreate and used by hideKeyboardIfShown and isKeyboardActive, so both must only
     * run after onCreate.
     */
    private InputMethodManager inputMethodManager;
    private PublisherAdView adView;
    /**
     * onActivityResult skips all request-code handling for results that carry this code.
     */
    private int ignoredRequestCode = 291;
    public TemplateView templateView;
    /**
     * Host for the filter bar that showFilterBar adds; hidePanels empties it.
     */
    private FrameLayout photoEditorLayout;
    /**
     * Holds the blur or shadow seek bar; hidePanels removes whatever it contains.
     */
    private FrameLayout seekBarContainer;
    /**
     * Host for the currently open tool panel; each toggle method adds its panel here and adjusts
     * this layout's bottom margin.
     */
    public RelativeLayout subFunctionLayout;
    /**
     * Hint over the collage; it is shown only for multi-photo collages after an item is selected
     * and hidden again when an item changes.
     */
    private TextView messageText;
    /**
     * Filled by onTemplateChanged as "template_" plus the template name.
     */
    private String templateUseTag = "";
    /**
     * The text-entry overlay (container, auto-fitting preview, input field and font/color list)
     * used to create text stickers.
     */
    private RelativeLayout rltext;
    private AutofitTextView afltext;
    private EditText edtext;
    private RecyclerView rvtext;
    /**
     * Asset paths of the fonts, each prefixed with "nfonts/" by loadFontList so they can be passed
     * directly to Typeface.createFromAsset.
     */
    private String[] fontNames;
    private ImageView fingerImage;

    /**
     * Fetches a fresh InputMethodManager and hides the keyboard through the window token of the
     * focused view; when no view has focus it does nothing.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.collage_activity_template);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //set full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppSettings.init(this);
        // The "uris" extra must be present; the loop below calls size() on it and parses every
        // string into a Uri.
        imageUriStrings = getIntent().getStringArrayListExtra("uris");
        Intent intent = getIntent();
        // When true, the files named by the URI strings are deleted after the photos have loaded
        // successfully.
        deleteSourceFiles = intent.getBooleanExtra("Isdelete", false);
        templateIndex = getIntent().getIntExtra("index", 0);
        imageUris = new ArrayList<>();
        for (int i = 0; i < imageUriStrings.size(); i++) {
            imageUris.add(Uri.parse(imageUriStrings.get(i)));
        }
        // load fonts list
        List<Typeface> tfList = new LinkedList<>();
        // Collects the typeface of every font the provider offers, in provider order, into
        // FontHolder's shared list.
        FontProvider fontProvider = new FontProvider();
        int count = fontProvider.getCount();
        for (int i = 0; i < count; i++) {
            tfList.add(fontProvider.getItem(i).getTypeface(this));
        }
        FontHolder.setTfList(tfList);
        initViews();
        // The target size depends on the photo count through getCanvasSize; for example, three
        // photos with AppSettings.isPro false request 700.
        TemplateLoader.load(this, imageUris, getCanvasSize(maxSize, imageUris.size()), new TemplateLoader.LoadListener() {
            @Override
            public void onLoaded(List<Bitmap> bitmaps) {
                // The loaded list is kept in a field because blur, the common panel, activity
                // results and onDestroy all read it later.
                templateBitmaps = bitmaps;
                // A null or empty result ends the load with a toast and hides the loading
                // indicator.
                if (templateBitmaps == null || templateBitmaps.size() < 1) {
                    Toast.makeText(CollageTemplateActivity.this, "Image is not exist!", Toast.LENGTH_LONG).show();
                    hideLoading();
                    return;
                } else if (templateBitmaps.size() == 1) {
                    if (bitmaps.get(0) == null || bitmaps.get(0).getWidth() <= 0) templateManager = new TemplateLayouts(CollageTemplateActivity.this, templateBitmaps.size());
                    else {
                        templateManager = new TemplateLayouts(CollageTemplateActivity.this, templateBitmaps.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                    }
                }
                // The template panel opens by default once the collage is built.
                initTemplateView();
                toggleTemplatePanel();
                // Each URI string is treated as a file path here and removed with
                // deleteRecursively.
                if (deleteSourceFiles) {
                    for (int i = 0; i < imageUriStrings.size(); i++) {
                        deleteRecursively(new File(imageUriStrings.get(i)));
                    }
                }
                hideLoading();
            }

            @Override
            public void onLoadFailed() {
                hideLoading();
            }

            @Override
            public void onLoadStarted() {
                showLoading();
            }
        });
        // Text controls are wired independently of the load, which reports back through the
        // listener above.
        initTextControls();
        // The layout variant is chosen by connectivity at creation time, while initViews reserved
        // space according to getAdPosition.
        if (NetworkUtil.isConnected(this)) {
            layoutWithAds();
        } else {
            layoutWithoutAds();
        }
        applyUnshownItems();
    }

    /**
     * getUnshownItems returns null in this class, so the bottom bar hides nothing unless a
     * subclass overrides it.
     */
    private void applyUnshownItems() {
        List<BottomBarItem> unshownItems = getUnshownItems();
        if (unshownItems != null) bottomBar.setUnShowItems(unshownItems);
    }

    /**
     * Both onCreateView overloads only delegate to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Converts the screen width from pixels to dp for an adaptive banner size; for example, 1080
     * px at density 3.0 gives a 360 dp wide banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getAdaptiveSize(this, adWidth);
    }

    /**
     * Runs each time the font button is pressed and installs a new FontAdapter. Tapping a font
     * changes only the typeface, through applyTextStyle with an empty color and empty text.
     */
    private void loadFontList() {
        try {
            fontNames = getAssets().list("nfonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            // "BEBAS.TTF" becomes "nfonts/BEBAS.TTF", the form createFromAsset and fontname
            // expect.
            for (int i = 0; i < fontNames.length; i++) {
                fontNames[i] = "nfonts/" + fontNames[i];
            }
            FontAdapter fontAdapter = new FontAdapter(fontNames, this);
            rvtext.setAdapter(fontAdapter);
            fontAdapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String fontName) {
                    applyTextStyle("", fontName, "");
                }
            });
        }
    }

    /**
     * An empty string means "leave unchanged" for each of the three arguments. A non-empty value
     * updates the preview and the field that the Done button later reads to build the sticker. The
     * color must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private void applyTextStyle(final String fontColor, String fontName, String fontText) {
        if (!fontText.equals("")) {
            afltext.setText(fontText);
            // Setting edtext also fires its TextWatcher, which copies the same text into the
            // preview again.
            edtext.setText(fontText);
            labelText = fontText;
        }
        if (!fontColor.equals("")) {
            afltext.setTextColor(Color.parseColor(fontColor));
            textcolor = fontColor;
        }
        if (!fontName.equals("")) {
            afltext.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            fontname = fontName;
        }
    }

    /**
     * Requires adView to exist; the adaptive size has to be set before loadAd issues the request.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * hidePanels(false) closes other panels without calling restoreFilter, so switching to a new
     * filter bar keeps the current filter. The callbacks map the bar's buttons to rotate, flip and
     * filter calls on the view. The bar is 111 dp high, or 141 dp in a wide layout, and it slides
     * up by that height.
     */
    private void showFilterBar() {
        hidePanels(false);
        panelOpen = true;
        filterPanel = new PhotoEditorBar(this, null);

        filterPanel.setOnViewFreePhotoEditorBarListener(new PhotoEditorBar.EditorBarListener() {

            @Override
            public void onRotateLeft() {
                templateView.rotateImage(+90.0f);
            }

            @Override
            public void onSelectorChanged(BackgroundItem item, String groupName, int groupPosition, int itemPosition) {
                // The bar is expected to deliver FilterItem instances; any other BackgroundItem
                // would fail this cast.
                templateView.setFilter((FilterItem) item);
            }

            @Override
            public void onChangeImage() {
                templateView.rotateImage(-90.0f);
            }

            @Override
            public void onUpDown() {
                templateView.flipImage(0);
            }

            @Override
            public void onHideFilter() {
                hidePanel();
            }

            @Override
            public void onReversal() {
                templateView.flipImage(-180.0f);
            }
        });

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) filterPanel.getLayoutParams();
        int height = DimenUtil.dpToPx(this, 111);
        if (isWideLayout()) height = DimenUtil.dpToPx(this, 111+30);
        // Existing layout params are kept; only when none are set is a full-width block of the
        // computed height created.
        if (layoutParams == null)
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        filterPanel.setLayoutParams(layoutParams);
        // Starts the bar one panel-height below its final place and moves it to offset 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(animationDuration);

        photoEditorLayout.addView(filterPanel);
        filterPanel.startAnimation(animation);

    }

    /**
     * Flips the shadow toggle between Integer tags 0 and 1 and keeps the icon, the textShadow
     * field and the preview's shadow layer in step. The tag must already hold 0 or 1, as
     * showLabelPanel sets it; any other tag value changes nothing.
     */
    private void toggleTextShadow() {
        if (circleToggle.getTag().equals(0)) {
            circleToggle.setImageResource(R.drawable.img_circlepressed);
            circleToggle.setTag(1);
            textShadow = true;
            afltext.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
        } else if (circleToggle.getTag().equals(1)) {
            circleToggle.setTag(0);
            circleToggle.setImageResource(R.drawable.img_circle);
            textShadow = false;
            afltext.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        }
    }


    /**
     * Set by the loader callback and shared with the view; onDestroy recycles the entries and
     * clears the list.
     */
    private List<Bitmap> templateBitmaps;

    /**
     * Depth-first: the children of a directory are deleted before the directory itself, because
     * File.delete only removes empty directories.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Puts the sticker text view into exporting mode for the duration of the render and shows the
     * loading indicator. It drops any previous export, then has TemplateView render at the output
     * size AppSettings gives for "middle". The callback leaves exporting mode and hands the result
     * to the subclass.
     */
    private void shareTemplate() {
        templateView.getStickerTextView().setExporting(true);
        showLoading();
        sharing = true;
        if (frameUseTag != null && frameUseTag != "") {
            Map<String, String> params = new HashMap<>();
            params.put("FrameUse", frameUseTag);
        }
        if (templateUseTag != null && templateUseTag != "") {
            Map<String, String> params = new HashMap<>();
            params.put("TemplateUse", templateUseTag);
        }

        int rate = AppSettings.getOutputSize("middle");

        // Only one export bitmap is held at a time; the previous one is recycled before a new
        // render starts.
        if (exportBitmap != null) {
            if (!exportBitmap.isRecycled())
                exportBitmap.recycle();
            exportBitmap = null;
        }
        templateView.renderBitmap(rate, new TemplateView.OnBitmapRenderedListener() {
            @Override
            public void onRendered(Bitmap result) {
                templateView.getStickerTextView().setExporting(false);
                exportBitmap = result;
                // The Handler binds to the looper of the thread running the callback. After 100 ms
                // it reads the exportBitmap field, not the local result, so a later render or
                // onDestroy can change what is delivered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRenderedBitmap(exportBitmap);
                    }
                }, 100);
            }
        });
    }

    /**
     * Handles common-panel type 0: shadow off in both the field and the view, with a white
     * background.
     */
    private void resetBackground() {
        shadowEnabled = false;
        templateView.setShadow(false);
        templateView.setBackgroundColor(Color.WHITE);
    }

    /**
     * The value is the seek bar fraction from 0 to 1. The source is originalBitmap, falling back
     * to the first photo when it is missing or recycled, and it is scaled with 300×300 bounds
     * before blurring. The radius is value × 55; for example, the default progress 20 gives 0.2
     * and radius 11. A value of 0 skips blurring, so the scaled image is used as it is.
     */
    private void applyBlur(float value) {
        // No loaded photos means there is no source image, so nothing changes.
        if (templateBitmaps == null || templateBitmaps.size() <= 0) return;

        if (originalBitmap == null || originalBitmap.isRecycled()) originalBitmap = templateBitmaps.get(0);

        Bitmap result = BitmapLoader.scaleBitmap(originalBitmap, 300, 300);
        Log.i("blur", "BlurStart");
        if (value != 0.0f) {
            int blurRadius = (int) (value * 55.0f);
            result = BlurUtil.blur(result, blurRadius, true);
        }
        Log.i("blur", "BlurEnd");
        if (result != null && !result.isRecycled()) {
            BitmapDrawable selectedDrawable = new BitmapDrawable(getResources(), result);
            selectedDrawable.setDither(true);
            // The view receives both the dithered drawable and the raw bitmap.
            templateView.setBlurBackground(selectedDrawable, result);
        }
    }

    /**
     * Creates the seek bar only while blurSeekBar is null; hidePanels and onCommonClick null it,
     * so it is rebuilt with the stored blurProgress. It attaches the bar to the container if it is
     * not already there and applies the blur for the stored progress straight away.
     */
    private void showBlurSeekBar() {
        if (originalBitmap != null && commonPanel != null) {
            commonPanel.setBlurImage(originalBitmap);
        }
        if (blurSeekBar == null) {
            blurSeekBar = new SeekBar(this);
            blurSeekBar.setMax(100);
            blurSeekBar.setProgress(blurProgress);
            blurSeekBar.setThumb(getResources().getDrawable(R.drawable.collage_xml_seekthumb));
            blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.collage_xml_seekbar));
            blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float blurValue = blurSeekBar.getProgress() / 100.0f;
                    // the blur is only recomputed live when it is cleared; otherwise on release
                    if (blurValue == 0) applyBlur(blurValue);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Remembered so a rebuilt bar starts where the user left it.
                    blurProgress = blurSeekBar.getProgress();
                    applyBlur(blurSeekBar.getProgress() / 100.0f);
                }
            });
        }
        ViewGroup.LayoutParams lp = blurSeekBar.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (seekBarContainer.indexOfChild(blurSeekBar) < 0) {
            seekBarContainer.addView(blurSeekBar, lp);
            // The add-image control of the common panel becomes visible only when the bar is newly
            // attached.
            if (commonPanel != null) commonPanel.setImgAddVisible(true);
        }
        applyBlur(blurProgress / 100.0f);
    }
    /**
     * Text colors offered in the color list; both 6-digit and 8-digit hex forms are valid input
     * for Color.parseColor, which applyTextStyle uses.
     */
    private String[] colors = new String[]{
            "#ffffff", "#000000", "#e60012", "#499157", "#f44444",
            "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2",
            "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55",
            "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00",
            "#fffff1f1", "#fff6e5c2", "#fff7f4c2", "#ffdbc4f6",
            "#ffeec3f6", "#ffcc6fd4", "#fff7c3d7", "#fff8aaa6",
            "#fff589b5", "#fff073ab", "#ffb3a8f9", "#ff9a6bea",
            "#ffee5c71", "#ff90d7eb", "#ffbfd743", "#ff65c295",
            "#fff4ee64", "#ffacacac", "#fff3705c", "#ff75a454",
            "#ffffc20f", "#fff48221", "#ff85418b", "#ff663dae",
            "#ff2b60a9", "#ff6e5844", "#ff777777", "#ff4b4a4a"
    };
    //this method for initializations views of text
    private void initTextControls() {
        // The change-text button shows the input field, and the font and color buttons swap it for
        // the list with a vertical or horizontal layout. The circle button toggles the shadow, and
        // Done turns the typed text into a text sticker.
        rltext = (RelativeLayout) findViewById(R.id.rltext);
        afltext = (AutofitTextView) findViewById(R.id.afltext);
        rvtext = (RecyclerView) findViewById(R.id.rvtext);
        edtext = (EditText) findViewById(R.id.edtext);
        ivDone = (ImageView) findViewById(R.id.ivDone);
        ((ImageView) findViewById(R.id.ivchangetext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                // Focus is requested before showSoftInput because SHOW_IMPLICIT targets the
                // focused view.
                edtext.requestFocus();

                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The input field keeps this font whatever is chosen; only the preview shows the selected
        // typeface.
        edtext.setTypeface(Typeface.createFromAsset(getAssets(), "nfonts/BEBAS.TTF"));

        edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors every edit into the preview.
                afltext.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((ImageView) findViewById(R.id.ivchangefont)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                hideKeyboard();
                rvtext.setLayoutManager(new LinearLayoutManager(CollageTemplateActivity.this, RecyclerView.VERTICAL, false));
                loadFontList();
            }
        });

        ((ImageView) findViewById(R.id.ivchangecolor)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                hideKeyboard();
                rvtext.setLayoutManager(new LinearLayoutManager(CollageTemplateActivity.this, RecyclerView.HORIZONTAL, false));
                // A new adapter over the colors array is installed on each press; tapping a color
                // changes only the color through applyTextStyle.
                TextColorAdapter fontAdapter = new TextColorAdapter(colors, CollageTemplateActivity.this);
                rvtext.setAdapter(fontAdapter);
                fontAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String color) {
                        applyTextStyle(color, "", "");
                    }
                });
            }
        });

        circleToggle = (ImageView) findViewById(R.id.ivcircle);
        circleToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTextShadow();
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text just closes the overlay. Otherwise the sticker is built from
                // labelText, textcolor, fontname and textShadow, the values that applyTextStyle
                // and toggleTextShadow keep current.
                labelText = edtext.getText().toString();
                if (TextUtils.isEmpty(labelText)) rltext.setVisibility(View.GONE);
                else {
                    rltext.setVisibility(View.GONE);
                    TextStickerItem textStickerItem = new TextStickerItem(CollageTemplateActivity.this);
                    textStickerItem.setText(labelText);
                    textStickerItem.setTextColor(Color.parseColor(textcolor));
                    textStickerItem.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textStickerItem.setTypeface(Typeface.createFromAsset(getAssets(), fontname));
                    textStickerItem.setShadow(textShadow);
                    textStickerItem.updateLayout();
                    templateView.getStickerTextView().addText(textStickerItem);
                }
                // The keyboard is hidden after both outcomes.
                hideKeyboardIfShown();
            }
        });
    }

    /**
     * Builds a count-only layout set if none exists yet and picks the layout at templateIndex. If
     * that lookup returns null, nothing is applied to the view. imageCount is set before
     * applyTemplate, which takes height before width.
     */
    private void initTemplateView() {
        if (templateManager == null) templateManager = new TemplateLayouts(this, templateBitmaps.size());
        currentTemplate = templateManager.getSticker(templateIndex);
        if (currentTemplate == null) {
            Map<String, String> params = new HashMap<>();
            params.put("TemplateResIsNull", "TemplateResIsNull_" + templateBitmaps.size());
        }
        if (currentTemplate != null && templateBitmaps.size() > 0) {
            templateView.imageCount = templateBitmaps.size();
            templateView.applyTemplate(currentTemplate, templateHeight, templateWidth);
            templateView.setBitmapList(templateBitmaps);
            templateView.loadImages(templateBitmaps, true);
        }
    }

    /**
     * aspectRatio is height divided by width. If the full screen width yields a height that fits
     * in availableHeight, the width is kept. Otherwise the height is capped and the width shrunk.
     * Example: screenWidth 1080 and ratio 4/3 give 1440; with availableHeight 1500 the canvas is
     * 1080×1440, and with availableHeight 1200 it becomes (int)(900 + 0.5) = 900 × 1200.
     */
    public void applyAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        int imgWidth = (int) (screenWidth * aspectRatio + 0.5f);
        if (availableHeight > imgWidth) {
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            rlp.width = screenWidth;
            rlp.height = (int) (screenWidth * this.aspectRatio + 0.5f);
            templateWidth = screenWidth;
            templateHeight = rlp.height;
        } else {
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            rlp.width = (int) (availableHeight / this.aspectRatio + 0.5f);
            rlp.height = availableHeight;
            templateWidth = rlp.width;
            templateHeight = rlp.height;
        }
        templateView.requestLayout(); // the changed size takes effect only with a new layout pass
        // Re-applies the template at the new size and then re-sets the current rotation on the
        // changed geometry.
        templateView.applyTemplate(currentTemplate, templateHeight, templateWidth);
        templateView.setRotationDegree(templateView.getRotationDegree());
        // After 10 ms on the UI handler, the selected frame is reapplied at the new size and the
        // rotation set again.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameItem frame = selectedFrame;
                if (frame != null) templateView.applyFrame(frame, templateWidth, templateHeight);
                templateView.setRotationDegree(templateView.getRotationDegree());
            }
        }, 10);
    }

    /**
     * Hook for subclasses; null means no bottom-bar item is hidden.
     */
    public List<BottomBarItem> getUnshownItems() {
        return null;
    }

    /**
     * Smaller sizes are returned as the photo count grows. When AppSettings.isPro is false, the
     * first value of each pair is used; for example, 4 photos give 600 instead of 400. Counts
     * outside 1–9, such as 0 or 10, fall through to 612. The maxSize argument is not read.
     */
    public int getCanvasSize(int maxSize, int count) {
        boolean free = !AppSettings.isPro;
        switch (count) {
            case 1:
                return free ? 960 : 800;
            case 2:
                return free ? 800 : 600;
            case 3:
                return free ? 700 : 500;
            case 4:
                return free ? 600 : 400;
            case 5:
                return free ? 520 : 340;
            case 6:
                return free ? 460 : 300;
            case 7:
                return free ? 450 : 300;
            case 8:
                return free ? 430 : 280;
            case 9:
                return free ? 400 : 260;
        }
        return 612;
    }

    /**
     * Hides the keyboard only when there is a focused view and the input method manager reports
     * itself active; HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
     */
    public void hideKeyboardIfShown() {
        if (getApplicationContext() != null && getCurrentFocus() != null && isKeyboardActive()) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The banner is added to the layout when it loads.
     */
    public void loadBannerAd(final LinearLayout layout) {
        // A new ad view is created on every call, with its unit id taken from string resources.
        adView = new PublisherAdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        loadAdRequest();
        adView.setAdListener(new AdCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Once a banner has loaded, the layout is emptied so the banner is its only child.
                layout.removeAllViews();
                layout.addView(adView);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * For a single photo, templateManager stays null here and is built in the loader callback from
     * that photo's size. It also computes the space left for the canvas and starts with a square
     * canvas.
     */
    protected void initViews() {
        subFunctionLayout = (RelativeLayout) findViewById(R.id.ly_sub_function);
        seekBarContainer = (FrameLayout) findViewById(R.id.seekbarlayout);
        photoEditorLayout = (FrameLayout) findViewById(R.id.ly_photoeditor);
        if (imageUris.size() > 1) templateManager = new TemplateLayouts(this, imageUris.size());
        fingerImage = (ImageView) findViewById(R.id.finger);
        bottomBar = (ViewTemplateBottomBar) findViewById(R.id.viewTemplateBottomBar1);
        bottomBar.setOnTemplateBottomBarItemClickListener(new ViewTemplateBottomBar.TemplateBottomBarItemClickListener() {
            @Override
            public void onItemSelected(BottomBarItem item) {
                // Routes each bar item to its panel method; the label item uses showLabelPanel,
                // which only opens.
                if (item == BottomBarItem.Template) {
                    toggleTemplatePanel();
                } else if (item == BottomBarItem.Adjust) {
                    toggleAdjustPanel();
                } else if (item == BottomBarItem.Background) {
                    toggleBackgroundPanel();
                } else if (item == BottomBarItem.label) {
                    showLabelPanel();
                } else if (item == BottomBarItem.Frame) {
                    toggleFramePanel();
                } else if (item == BottomBarItem.Sticker) {
                    toggleStickerPanel();
                } else if (item == BottomBarItem.Common) {
                    toggleCommonPanel();
                }
            }
        });

        topBar = (TemplateTopBar) findViewById(R.id.templateTopBar);
        topBar.setOnTemplateTopBarListener(new TemplateTopBar.OnTopBarListener() {
            @Override
            public void onTopBarClick(TemplateTopBar.TopBarButton button) {
                // Only the share button is handled; other top-bar buttons are ignored.
                if (button == TemplateTopBar.TopBarButton.TOP_SHARE) {
                    shareTemplate();
                }
            }
        });

        backContainer = findViewById(R.id.ly_back_container);
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        templateView = (TemplateView) findViewById(R.id.templateView);
        templateView.setFilterOnClickListener(this);
        messageText = (TextView) findViewById(R.id.txtmessage);
        // Swapping needs at least two photos, so a single-photo collage never shows the hint.
        if (imageUris != null && imageUris.size() == 1) messageText.setVisibility(View.INVISIBLE);
        templateView.itemChangedListener = new TemplateView.OnItemChangedListener() {
            @Override
            public void onItemChanged(View view, String path) {
                messageText.setVisibility(View.INVISIBLE);
            }
        };
        templateView.itemSelectedListener = new TemplateView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int index, String ref) {
                messageText.setText(getString(R.string.exchangeimage));
                if (imageUris != null && imageUris.size() != 1) messageText.setVisibility(View.VISIBLE);
            }
        };
        templateView.filterBarListener = new TemplateView.OnFilterBarListener() {
            @Override
            public void onHideFilterBar(RelativeLayout view) {
                hidePanel();
            }

            @Override
            public void onShowFilterBar(RelativeLayout view) {
                showFilterBar();
            }
        };
        imageContainer = findViewById(R.id.collage_image_container);
        int reservedHeight;
        // Reserves 225 dp for bars and ads, or 175 dp when the subclass reports no ad, plus 110 dp
        // more on long screens. Example: an 800 dp tall screen with ads and not long leaves 575
        // dp, converted to px.
        if (getAdPosition() != AdPosition.NoAD) {
            reservedHeight = 225;
        } else {
            reservedHeight = 175;
        }
        int adHeight = AppSettings.isLongScreen(this) ? reservedHeight + 110 : reservedHeight;
        availableHeight = DimenUtil.dpToPx(this, DimenUtil.screenHeightDp(this) - adHeight);
        screenWidth = DimenUtil.screenWidthPx(this);

        // The first layout is square, so the side is the screen width when that fits in
        // availableHeight and availableHeight otherwise; for example, width 1080 and available
        // 1725 give 1080×1080.
        int imgWidth = (int) (screenWidth + 0.5f);
        // available height > width of image
        if (availableHeight > imgWidth) {
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            rlp.width = screenWidth;
            rlp.height = (int) (screenWidth + 0.5f);
            aspectRatio = 1.0f;
            templateWidth = screenWidth;
            templateHeight = rlp.height;
        } else {
            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            rlp.width = (int) (availableHeight + 0.5f);
            rlp.height = availableHeight;
            aspectRatio = 1.0f;
            templateWidth = rlp.width;
            templateHeight = rlp.height;
        }
    }

    /**
     * Reports the input method manager's isActive state.
     */
    public boolean isKeyboardActive() {
        return inputMethodManager.isActive();
    }

    /**
     * Tapping again while the panel is open closes it. Opening creates an 80 dp panel seeded from
     * the view's outer width, inner width, radius and rotation. The rotation slider is offset by
     * 15, so slider 15 is 0 degrees.
     */
    public void toggleAdjustPanel() {
        if (adjustPanel != null) {
            hidePanel();
            bottomBar.setItemSelected(BottomBarItem.Adjust, false);
            return;
        }
        hidePanel();
        panelOpen = true;
        bottomBar.setItemSelected(BottomBarItem.Adjust, true);
        adjustPanel = new AdjustPanel(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adjustPanel.getLayoutParams();
        int panelHeight = DimenUtil.dpToPx(this, 80);
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        adjustPanel.setLayoutParams(layoutParams);
        TranslateAnimation animation = new TranslateAnimation(0, 0, panelHeight, 0);
        animation.setDuration(animationDuration);
        subFunctionLayout.addView(adjustPanel);
        ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, bottomMarginDp);
        adjustPanel.setOuterValue((int) templateView.getOuterWidth());
        adjustPanel.setInnerValue((int) templateView.getInnerWidth());
        adjustPanel.setCornerValue((int) templateView.getRadius());
        adjustPanel.setRotationValue(templateView.getRotationDegree() + 15);
        adjustPanel.adjustListener = new AdjustPanel.OnAdjustListener() {
            @Override
            public void onAdjust(int type, int value) {
                templateView.clearSelection();
                // Types 1 and 2 change the borders and re-set the current rotation; type 3
                // converts the value from dp to pixels for the corner radius; any other type is
                // rotation.
                if (type == 1) {
                    templateView.setBorders(value, -1, value * 2);
                    templateView.setRotationDegree(templateView.getRotationDegree());
                } else if (type == 2) {
                    templateView.setBorders(value, value, -1);
                    templateView.setRotationDegree(templateView.getRotationDegree());
                } else if (type == 3) {
                    templateView.setCornerRadius(DimenUtil.dpToPx(CollageTemplateActivity.this, value));
                } else {
                    // slider values near the middle snap to no rotation
                    int temp = value;
                    // Example: slider 14 snaps to 15 and gives 0 degrees, while slider 20 gives 5
                    // degrees.
                    if (temp >= 13 && temp <= 17) temp = 15;
                    templateView.setRotationDegree(temp - 15);
                }
            }
        };
        adjustPanel.startAnimation(animation);
    }

    /**
     * When the text overlay is visible, back only closes it. Otherwise a dialog asks first: the
     * positive button only dismisses it, and the negative button dismisses it and finishes the
     * activity.
     */
    public void confirmExit() {
        if (rltext.getVisibility() == View.VISIBLE) rltext.setVisibility(View.GONE);
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.com_back_title));
            builder.setMessage(getResources().getString(R.string.com_back_message));
            builder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backKeyListener != null && backKeyListener.handleKey(keyCode, event)) return false;
            if (panelOpen) {
                hidePanel();
            } else {
                confirmExit();
            }
        }
        return false;
    }

    /**
     * Tapping again while the panel is open closes it. Opening creates the panel, registers this
     * activity for its clicks, attaches it if absent, and gives it the blur source. The fallback
     * to the first photo requires templateBitmaps to be loaded and non-empty.
     */
    protected void toggleCommonPanel() {
        if (commonPanel != null) {
            hidePanel();
            commonPanel = null;
            return;
        }
        hidePanel();
        if (commonPanel == null) {
            commonPanel = new CollageCommonView(this);
            commonPanel.setOnCommonClickedListener(this);
        }
        panelOpen = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commonPanel.getLayoutParams();
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (subFunctionLayout.indexOfChild(commonPanel) < 0) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, DimenUtil.dpToPx(this, 70), 0);
            animation.setDuration(animationDuration);
            subFunctionLayout.addView(commonPanel, layoutParams);
            ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, bottomMarginDp);
            commonPanel.startAnimation(animation);
        }
        bottomBar.setItemSelected(BottomBarItem.Common, true);
        if (originalBitmap == null) originalBitmap = templateBitmaps.get(0);
        commonPanel.setBlurImage(originalBitmap);
        commonPanel.setImgAddVisible(false);
    }

    /**
     * Opened from common-panel type 3 without hidePanel, so it is added on top of the common
     * panel. It sets the container's bottom margin to 0, and close restores bottomMarginDp.
     * Selected and applied items are expected to be CacheItem gradients; angle changes set the hue
     * and refresh it.
     */
    protected void toggleGradientPanel() {
        gradientPanel = new GradientPanel(this, null);
        gradientPanel.setOnGradientBgChangedListener(new GradientPanel.OnGradientBgChangedListener() {
            @Override
            public void onGradientSelected(BackgroundItem item) {
                templateView.clearSelection();
                templateView.setViewGradientBackground(((CacheItem) item).getGradient());
            }

            @Override
            public void onCloseClicked() {
                if (gradientPanel != null) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
                    rlp.bottomMargin = DimenUtil.dpToPx(CollageTemplateActivity.this, bottomMarginDp);
                    subFunctionLayout.removeView(gradientPanel);
                    subFunctionLayout.removeView(gradientPanel);
                    gradientPanel = null;
                }
            }

            @Override
            public void onAngleChanged(float angle) {
                templateView.setHueValue(angle);
                templateView.refreshHue();
            }

            @Override
            public void onGradientApplied(BackgroundItem item) {
                templateView.clearSelection();
                templateView.setViewGradientBackground(((CacheItem) item).getGradient());
            }
        });
        DimenUtil.dpToPx(this, 120);
        subFunctionLayout.addView(gradientPanel);
        ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = 0;
    }

    /**
     * Tapping again while the panel is open closes it. A chosen frame is remembered in
     * selectedFrame, so onResume and applyAspectRatio can re-apply it; a null item is ignored.
     */
    public void toggleFramePanel() {
        if (framePanel != null) {
            hidePanel();
            bottomBar.setItemSelected(BottomBarItem.Frame, false);
            return;
        }
        hidePanel();
        bottomBar.setItemSelected(BottomBarItem.Frame, true);
        panelOpen = true;

        framePanel = new FrameListView(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framePanel.getLayoutParams();
        int panelHeight = DimenUtil.dpToPx(this, 70);
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        framePanel.setLayoutParams(layoutParams);
        TranslateAnimation animation = new TranslateAnimation(0, 0, panelHeight, 0);
        animation.setDuration(animationDuration);
        subFunctionLayout.addView(framePanel);
        ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, bottomMarginDp);
        framePanel.setOnTemplateFrameSelectorListener(new FrameListView.FrameSelectedListener() {
            @Override
            public void onFrameSelected(BackgroundItem item) {
                templateView.clearSelection();
                if (item != null) {
                    selectedFrame = (FrameItem) item;
                    templateView.setFrame(selectedFrame);
                    frameUseTag = "FrameUse_" + item.getName();
                }
            }
        });
        framePanel.startAnimation(animation);
    }

    /**
     * Resets the overlay every time to empty text, no shadow, white color and Bebas. The bar item
     * is highlighted and cleared again after 500 ms. panelOpen is not set, so the back key reaches
     * confirmExit, which closes the visible overlay first.
     */
    public void showLabelPanel() {
        hidePanel();
        bottomBar.setItemSelected(BottomBarItem.label, true);
        rltext.setVisibility(View.VISIBLE);
        rvtext.setVisibility(View.GONE);
        edtext.setVisibility(View.VISIBLE);
        edtext.requestFocus();
        afltext.setText("");
        edtext.setText("");
        circleToggle.setTag(0);
        textShadow = false;
        circleToggle.setImageResource(R.drawable.img_circle);
        afltext.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        applyTextStyle("#ffffff", "nfonts/BEBAS.TTF", "");
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bottomBar.setItemSelected(BottomBarItem.label, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    /**
     * Opens without a toggle check, at the height DimenUtil.stickerPanelHeight gives and with a
     * bottom margin of 0. The chosen item is treated as a BgType and loaded through its callback.
     * Once 8 stickers exist, a toast is shown and the panel stays open. Otherwise the sticker is
     * added and the panel closed. onNoSource also closes the panel, with a toast.
     */
    public void toggleStickerPanel() {
        hidePanel();
        bottomBar.setItemSelected(BottomBarItem.Sticker, true);
        panelOpen = true;
        stickerPanel = new StickerChooserView(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerPanel.getLayoutParams();
        int panelHeight = DimenUtil.stickerPanelHeight(this);

        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);

        stickerPanel.setLayoutParams(layoutParams);
        new TranslateAnimation(0, 0, panelHeight, 0).setDuration(animationDuration);
        subFunctionLayout.addView(stickerPanel);
        ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, 0);
        stickerPanel.setOnStickerChooseListener(new StickerChooserView.OnStickerChooseListener() {
            @Override
            public void onStickerChosen(BackgroundItem item) {
                BgType bgType = (BgType) item;
                bgType.load(CollageTemplateActivity.this, new BgType.LoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        if (templateView.getStickerCount() >= 8) {
                            Toast.makeText(CollageTemplateActivity.this, getResources().getString(R.string.max_sticker_toast), Toast.LENGTH_LONG).show();
                            return;
                        }
                        templateView.addSticker(bitmap);
                        if (stickerPanel != null) {
                            subFunctionLayout.removeView(stickerPanel);
                            stickerPanel.releaseResources();
                        }
                        stickerPanel = null;
                        bottomBar.setItemSelected(BottomBarItem.Sticker, false);
                    }

                    @Override
                    public void onNoSource() {
                        if (stickerPanel != null) {
                            subFunctionLayout.removeView(stickerPanel);
                            stickerPanel.releaseResources();
                        }
                        stickerPanel = null;
                        bottomBar.setItemSelected(BottomBarItem.Sticker, false);
                        Toast.makeText(CollageTemplateActivity.this, "Resource Load faile !", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCloseRequested() {
                closeSticker();
            }

            // Shared close step: detach the panel, release its resources, drop the field and clear
            // the bar selection.
            public void closeSticker() {
                if (stickerPanel != null) {
                    subFunctionLayout.removeView(stickerPanel);
                    stickerPanel.releaseResources();
                }
                stickerPanel = null;
                bottomBar.setItemSelected(BottomBarItem.Sticker, false);
            }
        });
    }

    /**
     * Tapping again while the panel is open closes it. Items are matched in order: ColorItem sets
     * a solid color, CacheItem sets a gradient, and AssetItem is read as a BgType, whose image
     * file, mode and fit type are copied into a fresh AssetItem before setImageBackground. The
     * download button only shows a toast when the device is offline.
     */
    public void toggleBackgroundPanel() {
        if (backgroundPanel != null) {
            hidePanel();
            bottomBar.setItemSelected(BottomBarItem.Background, false);
            return;
        }
        hidePanel();
        bottomBar.setItemSelected(BottomBarItem.Background, true);
        panelOpen = true;
        backgroundPanel = new BgSelectorView(this, null);
        TranslateAnimation animation = new TranslateAnimation(0, 0, DimenUtil.dpToPx(this, 120), 0);
        animation.setDuration(animationDuration);
        ((RelativeLayout.LayoutParams)subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, bottomMarginDp);
        subFunctionLayout.addView(backgroundPanel);
        backgroundPanel.setOnNewBgItemClickListener(new BgSelectorView.OnBgItemClickListener() {
            @Override
            public void onDownloadClick() {
                if (!NetworkUtil.isConnected(CollageTemplateActivity.this)) Toast.makeText(CollageTemplateActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBgItemClick(BackgroundItem item, int index) {
                if (item instanceof ColorItem) {
                    ColorItem colorItem = (ColorItem) item;
                    templateView.clearSelection();
                    templateView.setBackgroundColor(colorItem.getColor());
                } else if (item instanceof CacheItem) {
                    CacheItem cacheItem = (CacheItem) item;
                    templateView.clearSelection();
                    templateView.setViewGradientBackground(cacheItem.getGradient());
                } else if (item instanceof AssetItem) {
                    BgType bgType = (BgType) item;
                    AssetItem assetItem = new AssetItem();
                    assetItem.setContext(CollageTemplateActivity.this);
                    assetItem.setImageFile(bgType.getImageFile());
                    if (bgType.getImageMode() == BackgroundItem.Mode.ASSERT) assetItem.setImageMode(BackgroundItem.Mode.ASSERT);
                    else if (bgType.getImageMode() == BackgroundItem.Mode.CACHE) assetItem.setImageMode(BackgroundItem.Mode.CACHE);
                    if (bgType.getFitType() == BgType.Kind.TITLE) assetItem.setFitType(BgType.Kind.TITLE);
                    else if (bgType.getFitType() == BgType.Kind.SCALE) assetItem.setFitType(BgType.Kind.SCALE);
                    templateView.setImageBackground(1, assetItem);
                }
            }
        });
        backgroundPanel.startAnimation(animation);
    }

    /**
     * Tapping again while the panel is open closes it. The list receives the current
     * templateManager, and picks come back to onTemplateChanged.
     */
    public void toggleTemplatePanel() {
        if (templatePanel != null) {
            hidePanel();
            bottomBar.setItemSelected(BottomBarItem.Template, false);
            return;
        }
        hidePanel();
        panelOpen = true;
        bottomBar.setItemSelected(BottomBarItem.Template, true);

        templatePanel = new TemplateListView(this, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templatePanel.getLayoutParams();
        int panelHeight = DimenUtil.dpToPx(this, 70);
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        templatePanel.setLayoutParams(layoutParams);
        TranslateAnimation animation = new TranslateAnimation(0, 0, panelHeight, 0);
        animation.setDuration(animationDuration);

        subFunctionLayout.addView(templatePanel);
        ((RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams()).bottomMargin = DimenUtil.dpToPx(this, bottomMarginDp);
        templatePanel.setManager(templateManager);
        templatePanel.setOnTemplateChangedListener(this);
        templatePanel.startAnimation(animation);
    }

    /**
     * The animate=true form also restores the view's filter when a filter bar was open.
     */
    public void hidePanel() {
        hidePanels(true);
    }

    /**
     * Clears the selection and empties the panel containers, then releases each panel and nulls
     * its field, so every toggle method sees the panel as closed. blurSeekBar and backKeyListener
     * are dropped, previewBitmap is recycled, and panelOpen returns to false. Any Throwable from
     * the template list's clear is swallowed.
     */
    public void hidePanels(boolean animate) {
        templateView.clearSelection();
        subFunctionLayout.removeAllViews();

        if (filterPanel != null) {
            filterPanel.release();
            filterPanel = null;
            if (animate) templateView.restoreFilter();
        }
        photoEditorLayout.removeAllViews();
        seekBarContainer.removeAllViews();

        blurSeekBar = null;
        if (adjustPanel != null) adjustPanel = null;
        if (templatePanel != null) {
            try {
                templatePanel.clear();
                templatePanel = null;
            } catch (Throwable ignored) {
            }
        }
        if (framePanel != null) {
            framePanel.clear();
            framePanel = null;
        }
        if (stickerPanel != null) {
            stickerPanel.releaseResources();
            stickerPanel = null;
        }
        if (backgroundPanel != null) {
            backgroundPanel.clearAdapters();
            backgroundPanel = null;
        }
        if (commonPanel != null) commonPanel = null;
        if (previewBitmap != null && !previewBitmap.isRecycled())
            previewBitmap.recycle();
        previewBitmap = null;
        bottomBar.clearSelection();
        panelOpen = false;
        backKeyListener = null;
    }

    /**
     * Margins in dp with ads: image container 110 top and 120 bottom, panel container 50, seek bar
     * 105, bottom bar 0, banner 50 from the top; then the banner load starts.
     */
    protected void layoutWithAds() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        if (rlp != null) {
            rlp.bottomMargin = DimenUtil.dpToPx(this, 120);
            rlp.topMargin = DimenUtil.dpToPx(this, 110);
        }
        RelativeLayout.LayoutParams rltlp = (RelativeLayout.LayoutParams) findViewById(R.id.ly_sub_function).getLayoutParams();
        if (rltlp != null) rltlp.bottomMargin = DimenUtil.dpToPx(this, 50);
        View seekbar = findViewById(R.id.seekbarlayout);
        RelativeLayout.LayoutParams sblp = (RelativeLayout.LayoutParams) seekbar.getLayoutParams();
        if (sblp != null) sblp.bottomMargin = DimenUtil.dpToPx(this, 105);
        seekbar.setLayoutParams(sblp);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.viewTemplateBottomBar1).getLayoutParams();
        if (layoutParams != null) layoutParams.bottomMargin = DimenUtil.dpToPx(this, 0);
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.ad_banner);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerLayout.getLayoutParams();
        if (bannerParams != null) bannerParams.topMargin = DimenUtil.dpToPx(this, 50);
        loadBannerAd(bannerLayout);
    }

    /**
     * Without ads the margins are 150, 80, 120 and 0. The banner is made INVISIBLE, which keeps
     * its space in the layout, and no ad is loaded.
     */
    protected void layoutWithoutAds() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        if (rlp != null) rlp.bottomMargin = DimenUtil.dpToPx(this, 150);
        RelativeLayout.LayoutParams rltlp = (RelativeLayout.LayoutParams) findViewById(R.id.ly_sub_function).getLayoutParams();
        if (rltlp != null) rltlp.bottomMargin = DimenUtil.dpToPx(this, 80);
        View seekbar = findViewById(R.id.seekbarlayout);
        RelativeLayout.LayoutParams sblp = (RelativeLayout.LayoutParams) seekbar.getLayoutParams();
        if (sblp != null) sblp.bottomMargin = DimenUtil.dpToPx(this, 120);
        seekbar.setLayoutParams(sblp);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.viewTemplateBottomBar1).getLayoutParams();
        if (params != null) params.bottomMargin = DimenUtil.dpToPx(this, 0);
        findViewById(R.id.ad_banner).setVisibility(View.INVISIBLE);
    }

    /**
     * Read in initViews; NoAD reserves 175 dp instead of 225 dp.
     */
    public abstract AdPosition getAdPosition();

    /**
     * True makes the filter bar 30 dp taller.
     */
    public abstract boolean isWideLayout();

    /**
     * Receives the export from shareTemplate 100 ms after rendering finishes.
     */
    public abstract void onRenderedBitmap(Bitmap bitmap);

    /** The screen's loading indicator, shown while the photos load and while the collage renders. */
    protected abstract void showLoading();

    /**
     * Called after the photos load, and also when the load fails or returns no photos.
     */
    protected abstract void hideLoading();

    @Override
    public void onTemplateChanged(Bitmap result, BackgroundItem ref) {
        templateView.clearSelection();
        currentTemplate = (CollageItem) ref;
        templateUseTag = "template_" + ref.getName();
        templateView.applyTemplate(currentTemplate, templateHeight, templateWidth);
        templateView.setRotationDegree(0);
        templateView.setShadow(shadowEnabled);
    }

    @Override
    public void onCommonClick(int type) {
        if (blurSeekBar != null) {
            seekBarShown = true;
            blurSeekBar.destroyDrawingCache();
            seekBarContainer.removeView(blurSeekBar);
            if (commonPanel != null) commonPanel.setImgAddVisible(false);
            blurSeekBar = null;
        } else seekBarShown = false;
        if (shadowSeekBar != null) {
            shadowSeekBar.destroyDrawingCache();
            seekBarContainer.removeView(shadowSeekBar);
            shadowSeekBar = null;
        }
        if (type == 0) resetBackground();
        if (type == 1) {
            // cycles the canvas ratio 1:1 -> 4:3 -> 3:4
            if (aspectRatio == 1.0f) applyAspectRatio(4.0f / 3.0f);
            else if (aspectRatio == 4.0f / 3.0f) applyAspectRatio(0.75f);
            else applyAspectRatio(1.0f);
        } else if (type == 2) {
            if (originalBitmap == null || !seekBarShown) {
                showBlurSeekBar();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 3);
        } else if (type == 3) toggleGradientPanel();
        else if (type == 4) {
            // Turning the shadow off leaves its seek bar removed, since that happened above.
            if (shadowEnabled) {
                shadowEnabled = false;
                templateView.setShadow(shadowEnabled);
            } else {
                shadowEnabled = true;
                if (shadowSeekBar == null) {
                    shadowSeekBar = new SeekBar(this);
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowProgress);
                    shadowSeekBar.setThumb(getResources().getDrawable(R.drawable.collage_xml_seekthumb));
                    shadowSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.collage_xml_seekbar));
                    shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            shadowProgress = progress;
                            templateView.setShadowValue(shadowProgress);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shadowSeekBar.getLayoutParams();
                if (lp == null) lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (seekBarContainer.indexOfChild(shadowSeekBar) < 0) seekBarContainer.addView(shadowSeekBar, lp);
                templateView.setShadow(shadowEnabled);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) if (requestCode != ignoredRequestCode) {
            if (requestCode == 3) {
                Uri targetUri = data.getData();
                Bitmap bg = templateBitmaps.get(0);
                if (targetUri == null && data.getExtras() != null) {
                    targetUri = IntentUtil.getResultUri(data);
                    if (targetUri == null) {
                        Bundle bundle = data.getExtras();
                        if (originalBitmap != bg && originalBitmap != null && !originalBitmap.isRecycled()) {
                            originalBitmap.recycle();
                            originalBitmap = null;
                        }
                        originalBitmap = (Bitmap) bundle.get("data");
                        showBlurSeekBar();
                        return;
                    }
                }
                if (targetUri != null) {
                    if (originalBitmap != null && !originalBitmap.isRecycled()) {
                        if (bg != null) {
                            if (originalBitmap != bg) {
                                originalBitmap.recycle();
                                originalBitmap = null;
                            }
                        }
                        // Without a first photo to protect, the previous source is recycled
                        // unconditionally.
                        if (bg == null) {
                            originalBitmap.recycle();
                            originalBitmap = null;
                        }
                    }
                    // Decoded with 400 as the size argument rather than at full resolution.
                    originalBitmap = BitmapLoader.decodeUri(this, targetUri, 400);
                    showBlurSeekBar();
                } else Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
            }
        }
        // Both reopen flags are cleared on every result, so only the latest result can request a
        // reopen.
        openBackgroundOnResume = false;
        openStickerOnResume = false;
        // these result codes ask to reopen the sticker or background panel on resume
        if (resultCode == 256) {
            openStickerOnResume = true;
        }
        if (resultCode == 257) {
            openBackgroundOnResume = true;
        }
    }

    /**
     * Slide-in duration in milliseconds shared by the panel animations.
     */
    int animationDuration = 300;
    /**
     * Text sticker defaults that applyTextStyle overwrites and the Done button reads.
     */
    private String labelText = "";
    private String fontname = "nfonts/BEBAS.TTF";
    private String textcolor = "#FFFFFF";
    private ImageView ivDone;

    /**
     * Returned by getAdPosition; only NoAD changes the reserved height.
     */
    public enum AdPosition {TopAD, BottomAD, NoAD}

    /**
     * Last chosen frame, re-applied by onResume and after a ratio change.
     */
    FrameItem selectedFrame = null;
    /**
     * Placeholder canvas size, replaced in initViews and applyAspectRatio.
     */
    int templateHeight = 720;
    private int templateWidth = 720;
    /**
     * Created when the activity is constructed, so its posts run on the main thread.
     */
    Handler uiHandler = new Handler();
    private AdPosition adPosition = AdPosition.TopAD;
    int pendingCount = 0;
    public boolean panelOpen = false;
    /**
     * Whether the blur seek bar was shown before the current common-panel click.
     */
    private boolean seekBarShown = false;
    private SeekBar shadowSeekBar;
    private boolean shadowEnabled = false;
    /**
     * Blur progress from 0 to 100; the default 20 gives a blur radius of 11.
     */
    int blurProgress = 20;
    /**
     * Bottom margin in dp that panels give the sub-function container.
     */
    private int bottomMarginDp = 50;
    int spareIndex = 0;
    int spareOffset = 0;
    /**
     * Shadow strength from 0 to 25, kept across seek-bar rebuilds.
     */
    int shadowProgress = 10;
    /**
     * Consulted first for the back key; hidePanels clears it.
     */
    KeyHandler backKeyListener;
    CollageItem pendingTemplate = null;
    /**
     * Canvas height divided by width: 1, 4/3 or 0.75.
     */
    float aspectRatio = 1.0f;
    /**
     * Blur source; it may be the same object as the first photo, which the recycling code checks
     * before recycling.
     */
    private Bitmap originalBitmap;
    private Bitmap previewBitmap;
    boolean sharing = false;
    /**
     * Latest rendered export, recycled before the next render and in onDestroy.
     */
    Bitmap exportBitmap = null;
    private SeekBar blurSeekBar;
    private View imageContainer;
    private PhotoEditorBar filterPanel;
    private StickerChooserView stickerPanel;
    private CollageCommonView commonPanel;
    private AdjustPanel adjustPanel;
    private TemplateListView templatePanel;
    private FrameListView framePanel;
    private GradientPanel gradientPanel;
    private BgSelectorView backgroundPanel;
    private View backContainer;
    protected TemplateTopBar topBar;
    public ViewTemplateBottomBar bottomBar;
    /**
     * Set by result codes 256 and 257 and consumed once by onResume.
     */
    private boolean openStickerOnResume;
    private boolean openBackgroundOnResume;
    private TemplateLayouts templateManager;
    CollageItem currentTemplate;
    int templateIndex;
    List<Uri> imageUris;
    List<String> imageUriStrings;
    int maxSize = 960;
    boolean deleteSourceFiles;
    private ImageView circleToggle;
    public boolean textShadow = false;
    /**
     * Pixel height left for the canvas after bars and ads, computed in initViews.
     */
    int availableHeight;
    int screenWidth;

    private String frameUseTag = "";

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        if (selectedFrame != null) templateView.setFrame(selectedFrame);
        templateView.refresh();
        if (templateBitmaps != null && templateManager != null && templateView != null)
            templateView.setRotationDegree(templateView.getRotationDegree());
        if (openStickerOnResume) {
            hidePanel();
            toggleStickerPanel();
            openStickerOnResume = false;
        }
        if (openBackgroundOnResume) {
            hidePanel();
            toggleBackgroundPanel();
            openBackgroundOnResume = false;
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        if (templateView != null) {
            templateView.clearStickers();
            templateView.releaseBitmaps();
            if (templateView.bitmaps != null) {
                for (int i = 0; i < templateView.bitmaps.size(); i++) {
                    Bitmap bitmap = (Bitmap) templateView.bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                }
            }
        }

        if (exportBitmap != null) {
            if (!exportBitmap.isRecycled()) exportBitmap.recycle();
            exportBitmap = null;
        }
        if (originalBitmap != null) {
            if (!originalBitmap.isRecycled()) originalBitmap.recycle();
            originalBitmap = null;
        }
        if (templateBitmaps != null) {
            for (int i = 0; i < templateBitmaps.size(); i++) {
                if (templateBitmaps.get(i) != null && !templateBitmaps.get(i).isRecycled()) templateBitmaps.get(i).recycle();
            }
            templateBitmaps.clear();
            templateBitmaps = null;
        }
        if (previewBitmap != null && !previewBitmap.isRecycled()) previewBitmap.recycle();
        previewBitmap = null;
        hidePanel();
        super.onDestroy();
    }
}
