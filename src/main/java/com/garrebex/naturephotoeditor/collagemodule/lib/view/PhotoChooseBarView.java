/*
 * Keeps a list of chosen media items and a horizontal row of square thumbnails in step. addItem
 * appends to both, and a tap on a thumbnail removes that view together with the item stored in its
 * tag. Each change gives the listener a copy of the old list and the live new list. Thumbnails
 * arrive later through ThumbnailLoader and are collected in thumbs, so release can recycle them.
 */
package com.garrebex.naturephotoeditor.collagemodule.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;
import app.media.ThumbnailLoader;

/**
 * The bar of chosen photos: one thumbnail per chosen item, at most max items; tapping a thumbnail
 * takes it out again. Confirm hands the chosen items to the listener.
 */
public class PhotoChooseBarView extends HorizontalScrollView
{
    private final LinearLayout row;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Bitmap> thumbs = new ArrayList<>();
    private OnChooseClickListener listener;
    /**
     * Default cap of 9. setMax does not trim items that were already added.
     */
    private int max = 9;

    public PhotoChooseBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setOnChooseClickListener(OnChooseClickListener l)
    {
        listener = l;
    }

    public void setMax(int count)
    {
        max = count;
    }

    public int getItemCount()
    {
        return items.size();
    }

    public void addItem(MediaItem item)
    {
        // Items past the cap are dropped silently, with no listener call.
        if (items.size() >= max)
            return;
        // The copy is taken before adding, so onDataChanged gets distinct old and new lists.
        List<MediaItem> old = new ArrayList<>(items);
        items.add(item);
        final ImageView iv = new ImageView(getContext());
        // Square side: the bar's height, or 64dp before the bar has been laid out.
        int size = getHeight() > 0 ? getHeight() : (int) (64 * getResources().getDisplayMetrics().density);
        iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(4, 4, 4, 4);
        // The tag lets removeItem find the item that a tapped view stands for.
        iv.setTag(item);
        iv.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                removeItem(v);
            }
        });
        row.addView(iv);
        ThumbnailLoader loader = ThumbnailLoader.getInstance();
        if (loader != null)
            loader.loadBitmap(getContext(), item, new ThumbnailLoader.LoadCallback()
            {
                @Override
                public void onLoaded(MediaItem it, Bitmap bitmap)
                {
                    // A thumbnail that loads after its view was removed is recycled at once
                    // instead of being kept.
                    if (iv.getParent() == null)
                    {
                        bitmap.recycle();
                        return;
                    }
                    thumbs.add(bitmap);
                    iv.setImageBitmap(bitmap);
                }

                @Override
                public void onFailed(MediaItem it)
                {
                }
            }, true);
        if (listener != null)
            listener.onDataChanged(old, items);
    }

    private void removeItem(View v)
    {
        List<MediaItem> old = new ArrayList<>(items);
        // List.remove(Object) drops the first item equal to the tag.
        items.remove(v.getTag());
        row.removeView(v);
        if (listener != null)
        {
            listener.onDataChanged(old, items);
            listener.onSelectionChanged();
        }
    }

    public void confirmSelection()
    {
        // An empty selection is never reported.
        if (listener != null && items.size() > 0)
            listener.onChooseDone(new ArrayList<>(items));
    }

    public void release()
    {
        // Views are detached first, so the bitmaps are recycled only once nothing displays them.
        row.removeAllViews();
        for (Bitmap b : thumbs)
            b.recycle();
        thumbs.clear();
        items.clear();
    }

    public interface OnChooseClickListener
    {
        void onSelectionChanged();

        void onDataChanged(List oldList, List newList);

        void onChooseDone(List<MediaItem> items);
    }
}
