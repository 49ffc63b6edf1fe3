/*
 * Binds a list of image path strings to grid cells, loading each into an ImageView with Glide and
 * passing taps by position to the OnStickerClickListener given to the constructor. Each newly
 * inflated cell's image height is set to one third of the screen width. Recycled cells keep that
 * height through the ViewHolder stored in the view tag.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;

import screen.ScreenUtils;

public class StickerAdapter extends BaseAdapter
{
    private LayoutInflater inflater = null;
    private Activity activity;
    ArrayList items;
    OnStickerClickListener listener;
    public static interface OnStickerClickListener{
        void onPhotoClick(int position);
    }

    /**
     * Reassigned at the top of each getView call, so it holds only for that call.
     */
    public ViewHolder viewHolder;

    static class ViewHolder {
        ImageView image;
    }

    public StickerAdapter(Activity activity, ArrayList items, OnStickerClickListener listener)
    {
        this.activity = activity;
        this.items=items;
        this.listener=listener;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }



    /**
     * Changes the layout params in place before the cell is attached, so the next layout uses the
     * new height. A 1080-pixel-wide screen gives 360-pixel-tall images. The params are non-null
     * because inflate was given the parent.
     */
    private void setItemHeight(ImageView view) {

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height =  ScreenUtils.getDisplayMetrics(activity).widthPixels/3;
    }

    public int getCount()
    {
        return items.size();
    }

    /**
     * Returns the position, not the path, so callers read paths from their own list.
     */
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {

        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sticker_photo,parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image =  convertView.findViewById(R.id.image_sticker);
            setItemHeight(viewHolder.image);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set again on every bind so that a reused cell reports the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPhotoClick(position);


            }
        });

        // Each item must be a String; any other type throws ClassCastException here.
        Glide.with(activity).load((String) items.get(position)).centerCrop().into(viewHolder.image);

        return convertView;
    }
}
