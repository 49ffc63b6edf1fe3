/*
 * Adapts one sticker category into grid cells showing icon bitmaps decoded from assets. Each
 * created holder is tracked so recycleViews can free their bitmaps. A reused cell recycles its
 * previous bitmap before a new icon is decoded into it.
 */
package app.sticker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {
    private CategoryStickerProvider stickerSource;
    /**
     * STICKER1 is used until setCategory switches the provider.
     */
    private StickerFactory.StickerCategory category = StickerFactory.StickerCategory.STICKER1;
    /**
     * Holds every holder created since the last recycleViews.
     */
    private List viewHolders;
    private Handler handler = new Handler();
    private Context context;

    public StickerGridAdapter(Context context) {
        this.context = context;
        viewHolders = new ArrayList();
        stickerSource = StickerFactory.createProvider(context, category);
    }

    public void recycleViews() {
        for (StickerViewHolder holder : (List<StickerViewHolder>) viewHolders)
            holder.recycle();
        // Clearing stops later calls from revisiting these holders. Holders still attached to
        // views are recycled again when their cell is reused.
        viewHolders.clear();
    }

    /**
     * Replaces the provider, so getCount and getView read the new category.
     */
    public void setCategory(StickerFactory.StickerCategory cat) {
        category = cat;
        stickerSource = StickerFactory.createProvider(context, category);
    }

    @Override
    public int getCount() {
        return stickerSource != null ? stickerSource.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; clicks are resolved by position through a provider instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sticker_list_item, parent, false);
            holder = new StickerViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.list_item_image);
            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
            // Frees the old icon before the cell shows another one. Every getView decodes a new
            // bitmap.
            holder.recycle();
        }
        if (stickerSource != null) {
            holder.image.setImageBitmap(this.stickerSource.getSticker(position).getIconBitmap());
        }
        return convertView;
    }

    private static class StickerViewHolder {
        public ImageView image;

        private void recycleImage(ImageView image) {
            if (image != null) {
                Drawable d = image.getDrawable();
                // The view is cleared before recycling, so it never draws a recycled bitmap.
                image.setImageBitmap(null);
                if (d != null) {
                    // setImageBitmap wraps its bitmap in a BitmapDrawable, so the cast holds for
                    // images set by this adapter.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
                    bitmapDrawable.setCallback(null);
                    Bitmap bm = bitmapDrawable.getBitmap();
                    // The isRecycled check skips a bitmap freed through another path.
                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(this.image);
        }
    }
}
