/*
 * Fills a horizontal list with a StickerProvider's items and forwards each tap to a
 * ResourceChangeListener. setDataAdapter builds the SelectItemAdapter and registers this view as
 * the click listener.
 */
package selectorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

import app.bitmap.BackgroundItem;
import app.resource.ResourceChangeListener;
import app.select.SelectItemAdapter;
import app.sticker.api.StickerProvider;

/**
 * A strip of resource items; a subclass inflates its layout and sets listView, then gives the
 * items through setDataAdapter.
 */
public class ResourceSelectorView extends FrameLayout implements AdapterView.OnItemClickListener {

    protected WBHorizontalListView listView;
    protected SelectItemAdapter itemAdapter;
    protected ResourceChangeListener resourceListener;

    public ResourceSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(StickerProvider provider) {
        // Copies every provider item into an array up front. listView has to be set by the
        // subclass before this call, because it is used right after.
        BackgroundItem[] items = new BackgroundItem[provider.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = provider.getSticker(i);
        }
        itemAdapter = new SelectItemAdapter(getContext(), items);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setWBOnResourceChangedListener(ResourceChangeListener listener) {
        this.resourceListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (resourceListener != null) {
            // Passes the tapped item, an empty string, the item count and the position. Taps that
            // arrive before a listener is set are dropped.
            resourceListener.onResourceChanged((BackgroundItem) itemAdapter.getItem(position), "", itemAdapter.getCount(), position);
        }
    }
}
