/*
 * Editing toolbar for one collage photo that inflates its layout and forwards button taps to an
 * EditorBarListener. The up-down, reversal, rotate-left, change-image and hide-filter taps go
 * straight to the listener, while the filter button opens an embedded filter selector that is set
 * up on first use. That selector needs a source bitmap, taken from the constructor argument, else
 * loaded from imageUri, else from a bundled asset, and its resource changes are relayed through
 * onSelectorChanged. release() frees the selector and recycles the bitmap, after which the next
 * filter tap sets everything up again.
 */
package collage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.bitmap.BackgroundItem;
import app.util.AssetBitmapUtil;
import app.bitmap.BitmapLoader;
import app.resource.ResourceChangeListener;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.libcollage.filter.LibCollageViewSelectorFilter;

/**
 * 图片编辑工具条
 */
public class PhotoEditorBar extends RelativeLayout {

    /**
     * Package-visible; only read by showFilter() as a second source when sourceBitmap is missing
     * or recycled.
     */
    Uri imageUri;
    /**
     * Owned by this bar once passed in: release() recycles it.
     */
    protected Bitmap sourceBitmap;
    private EditorBarListener barListener;
    private View bgView;
    private View filterView;
    private View updownView;
    private View reversalView;
    private View rotateLeftView;
    private View changeImageView;
    private View hideFilterView;
    /**
     * Non-null marks the selector as already set up; showFilter() does nothing while it is set.
     */
    private LibCollageViewSelectorFilter selectorFilter;

    public interface EditorBarListener {
        void onSelectorChanged(BackgroundItem item, String groupName, int groupPosition, int itemPosition);
        void onHideFilter();
        void onUpDown();
        void onReversal();
        void onRotateLeft();
        void onChangeImage();
    }

    public PhotoEditorBar(Context context, Bitmap bitmap) {
        super(context);
        this.sourceBitmap = bitmap;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_photoeditor, this, true);

        bgView = findViewById(R.id.bg);
        // swallows clicks on the background
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        hideFilterView = findViewById(R.id.hide_filter);
        // Each handler reads barListener at tap time, so taps made before a listener is set are
        // ignored.
        hideFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.onHideFilter();
                }
            }
        });

        filterView = findViewById(R.id.item_filter);
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });

        updownView = findViewById(R.id.item_updown);
        updownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.onUpDown();
                }
            }
        });

        reversalView = findViewById(R.id.item_reversal);
        reversalView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.onReversal();
                }
            }
        });

        rotateLeftView = findViewById(R.id.item_rotate_left);
        rotateLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.onRotateLeft();
                }
            }
        });

        changeImageView = findViewById(R.id.item_change_image);
        changeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.onChangeImage();
                }
            }
        });
    }

    /**
     * The filter view is found and set up only on the first tap after construction or release();
     * later taps change nothing, including its visibility.
     */
    private void showFilter() {
        if (null == selectorFilter) {
            selectorFilter = (LibCollageViewSelectorFilter) findViewById(R.id.viewSelectorFilter);

            // Fallback order: a usable bitmap already held, then one loaded from imageUri, then
            // the bundled asset; each step runs only if the previous one left null or a recycled
            // bitmap.
            if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                if (imageUri != null) {
                    sourceBitmap = BitmapLoader.loadFromUri(getContext(), imageUri, 300);
                }
                if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                    sourceBitmap = AssetBitmapUtil.loadAssetBitmap(getContext().getResources(), "filter/mm.jpg");
                }
            }
            // The bitmap is handed over before restoreAdapter() and before the view is shown.
            selectorFilter.setSrcBitmap(sourceBitmap);
            selectorFilter.restoreAdapter();

            selectorFilter.setWBOnResourceChangedListener(new ResourceChangeListener() {
                @Override
                public void onResourceChanged(BackgroundItem item, String groupName, int groupPosition, int itemPosition) {
                    if (barListener != null) {
                        barListener.onSelectorChanged(item, groupName, groupPosition, itemPosition);
                    }
                }
            });

            selectorFilter.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        if (selectorFilter != null) {
            selectorFilter.release();
        }
        // Clearing it lets the next filter tap look up and rebuild the selector.
        selectorFilter = null;

        // Recycles even a bitmap given to the constructor, so the caller must not draw it
        // afterwards; an already recycled bitmap is left in the field and replaced on the next
        // showFilter().
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setOnViewFreePhotoEditorBarListener(EditorBarListener barListener) {
        this.barListener = barListener;
    }
}
