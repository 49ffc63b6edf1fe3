/*
 * Binds a list of path strings to grid cells, loading each path into an ImageView with Glide and
 * reporting taps by position to the OnEffectClickListener passed to the constructor. getView
 * reuses recycled cells through a ViewHolder kept in the view tag. getItem and getItemId return
 * the position itself, not the stored path.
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

public class EffectAdapter extends BaseAdapter
{
    private LayoutInflater inflater = null;

    private Activity activity;
    /**
     * Each element must be a String path, because getView casts it. The constructor keeps the
     * caller's list reference rather than a copy.
     */
    ArrayList items;
    OnEffectClickListener listener;
    public static interface OnEffectClickListener{
        void onEffectClick(int position);
    }

    /**
     * Reassigned on each getView call, so it holds only within that call.
     */
    public ViewHolder viewHolder;

    static class ViewHolder {
        ImageView image;
    }
    public EffectAdapter(Activity activity, ArrayList items, OnEffectClickListener listener)
    {
        this.activity = activity;
        this.items=items;
        this.listener=listener;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }


    public int getCount()
    {
        return items.size();
    }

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

            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_effect
                    ,parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image =  convertView.findViewById(R.id.image_sticker);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is rebound on every call, not only on inflate, so a recycled cell reports
        // the position it now shows rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEffectClick(position);


            }
        });


       // centerCrop fills the cell by cropping. Glide ties the request to this ImageView, so a
       // recycled cell drops its earlier load.
       Glide.with(activity).load((String) items.get(position)).centerCrop().into(viewHolder.image);

        return convertView;
    }
}
