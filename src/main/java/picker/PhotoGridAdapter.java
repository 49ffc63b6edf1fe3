/*
 * Supplies the cells of a grid of media items. For each position, getView reuses or creates a
 * PhotoItemView and records it in a map of bound views. It then loads the item's path into the
 * cell's image with Glide and binds the item with the width and height last given to setItemSize.
 * Callers set the list, the grid and the size before the grid asks for views, and getCount reports
 * zero until a list is set. recycleViews walks every cell recorded so far so each can release what
 * it holds.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.media.MediaItem;

import widget.PhotoItemView;

public class PhotoGridAdapter extends BaseAdapter {

    private final Context context;
    private LayoutInflater inflater;
    List items;
    /**
     * Used as a set, with each view stored as its own key, so a reused cell appears once and
     * recycleViews can reach every cell this adapter has created.
     */
    HashMap boundViews = new HashMap();

    private AbsListView.LayoutParams layoutParams;
    private GridView gridView = null;
    private int itemHeight = 0;
    private int itemWidth = 0;
    private List extraItems = new ArrayList();

    public PhotoGridAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
    }

    /**
     * Calls recycle on each recorded cell but calls recycleShared only on the first cell the map's
     * iteration reaches, so what the cells share is released once. With no recorded cells, nothing
     * is called.
     */
    public void recycleViews() {
        boolean sharedRecycled = false;
        Set set = boundViews.keySet();
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            PhotoItemView itemView = (PhotoItemView) iterator.next();
            itemView.recycle();
            if (!sharedRecycled) {
                itemView.recycleShared();
                sharedRecycled = true;
            }
        }
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    /**
     * Returns 0 while no list has been set or a null list was given, so the grid draws nothing
     * instead of reading a missing list.
     */
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItem item = (MediaItem) items.get(position);
        // A null convertView means the grid has no cell to reuse, so a new PhotoItemView is made;
        // otherwise the old cell is rebound to this position.
        if (convertView == null) {
            convertView = new PhotoItemView(context);
        }

        PhotoItemView itemView = (PhotoItemView) convertView;
        // Records the cell the first time it is seen, which is what lets recycleViews find it
        // later.
        if (boundViews.get(itemView) == null)
            boundViews.put(itemView, itemView);
        if (null != gridView)
        {
            itemView.setGridView(gridView);
        }
        // The image is decoded at a fixed 90 by 90 size into the cell's image child, whatever size
        // was passed to setItemSize.
        Glide.with(context)
            .load(item.getPath())
            .override(90,90)
                .into((ImageView) itemView.findViewById(R.id.imgView));

        // Both size values are 0 until setItemSize has been called.
        itemView.bind(item, itemWidth, itemHeight);
        return convertView;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public boolean hasStableIds() {
        return true;
    }
}
