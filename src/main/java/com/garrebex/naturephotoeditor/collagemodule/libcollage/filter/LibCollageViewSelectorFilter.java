/*
 * Shows a horizontal list of filter thumbnails for the collage editor and reports the tapped entry
 * to the inherited resource listener. The constructor inflates the layout, binds the list and
 * builds the first adapter from a FilterManager. setDataAdapter turns every provider entry into a
 * FilterItem carrying the current thumbnail and wraps them in a SelectItemAdapter. setSrcBitmap
 * only stores a 130-pixel square thumbnail, so items pick it up only when setDataAdapter or
 * restoreAdapter runs afterwards.
 */
package com.garrebex.naturephotoeditor.collagemodule.libcollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

import app.select.SelectItemAdapter;
import app.sticker.api.StickerProvider;

import selectorview.ResourceSelectorView;

import app.bitmap.BackgroundItem;
import filtermanager.FilterManager;
import app.filter.FilterItem;

public class LibCollageViewSelectorFilter extends ResourceSelectorView {

    /**
     * Square thumbnail handed to every FilterItem. It is null until setSrcBitmap is called, so the
     * adapter built in the constructor gives its items null.
     */
    private Bitmap thumbnailBitmap;

    FilterManager thumbAdapter;

    public LibCollageViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbAdapter = new FilterManager(context);

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_lib_collage_sel_filter, this, true);

        listView = (WBHorizontalListView) findViewById(R.id.horizontalListView2);
        setDataAdapter(thumbAdapter);
    }

    /**
     * Scales so the shorter side equals min_side, then crops the centred square. For example,
     * 400x200 at 130 gives max_side 130*400/200 = 260, a 260x130 scale and a 130x130 crop starting
     * at x = 65. Returns null for null input, for min_side <= 0 or when a bitmap call throws.
     * Returns sourceImg itself, not a copy, when either side is already at most min_side.
     */
    public static Bitmap createThumbnail(Bitmap sourceImg, int min_side) {
        Bitmap bitmapThumbnail = null;
        if (sourceImg == null || min_side <= 0)
            return null;
        int sWidth = sourceImg.getWidth();
        int sHeight = sourceImg.getHeight();
        if (sWidth > min_side && sHeight > min_side) {
            // Scale the shorter side to min_side, then crop the centre square
            int nW = min_side, nH = min_side;
            int max_side = min_side * Math.max(sWidth, sHeight) / Math.min(sWidth, sHeight);
            if (sWidth > sHeight) {
                nW = max_side;
            } else {
                nH = max_side;
            }

            try {
                bitmapThumbnail = Bitmap.createScaledBitmap(sourceImg, nW, nH, true);
                Bitmap newbitmap = Bitmap.createBitmap(bitmapThumbnail,
                        (nW - min_side) / 2, (nH - min_side) / 2, min_side, min_side);
                // The intermediate scaled bitmap is freed once the crop exists, so only the crop
                // is returned.
                bitmapThumbnail.recycle();
                bitmapThumbnail = newbitmap;
            } catch (Exception e) {
                bitmapThumbnail = null;
            }
        } else {
            bitmapThumbnail = sourceImg;
        }

        return bitmapThumbnail;
    }

    /**
     * Detaches the list from its adapter and frees the bitmaps held by the current item adapter
     * before dropping it.
     */
    public void release() {
        if (thumbAdapter != null) {
            thumbAdapter = null;
        }
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }

        if (itemAdapter != null) {
            itemAdapter.releaseBitmaps();
        }
        itemAdapter = null;
    }

    public void restoreAdapter() {
        if (thumbAdapter == null) {
            thumbAdapter = new FilterManager(getContext());
        }
        setDataAdapter(thumbAdapter);
    }

    @Override
    public void onItemClick(AdapterView adapterView, final View view, final int pos, long id) {
        // Forwards the tapped item with an empty string, the total item count and its position.
        // Taps are dropped while no listener is set.
        BackgroundItem res = (BackgroundItem) itemAdapter
                .getItem(pos);
        if (resourceListener != null)
            resourceListener.onResourceChanged(res, "", itemAdapter.getCount(), pos);
    }


    @Override
    public void setDataAdapter(StickerProvider adapter) {
        int count = adapter.getCount();
        FilterItem[] items = new FilterItem[count];

        for (int i = 0; i < count; ++i) {
            items[i] = (FilterItem) adapter.getSticker(i);
            items[i].setOriginalBitmap(thumbnailBitmap);
        }

        // The previous adapter's bitmaps are freed before it is replaced, so repeated rebuilds do
        // not leave them allocated.
        if (itemAdapter != null) {
            itemAdapter.releaseBitmaps();
        }

        itemAdapter = null;
        itemAdapter = new SelectItemAdapter(getContext(), items);
        itemAdapter.setItemSize(62, 45, 60);
        itemAdapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Half-transparent white (alpha 128 of 255) behind each item.
        itemAdapter.setItemBackground(Color.argb(128, 255, 255, 255));
        itemAdapter.setTextHeight(18);
        itemAdapter.setTextWidth(45);
        itemAdapter.setBottomMargin(0);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // Only stores the thumbnail; restoreAdapter must run afterwards for the items to receive
        // it.
        thumbnailBitmap = createThumbnail(bitmap, 130);

    }

}
