/*
 * Lists sticker groups from StickerProviderImpl in a horizontal row. Each row shows the group's
 * icon, and the selected row shows its full asset image instead. Changing the selection recycles
 * every tracked bitmap and redraws, so visible rows decode their images again.
 */
package app.sticker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class StickerGroupAdapter extends BaseAdapter {
    private StickerProviderImpl stickerProvider;
    private List viewHolders;
    /**
     * Starts at 0, so the first group shows as selected.
     */
    private int selectedPosition = 0;
    private Context context;

    public StickerGroupAdapter(Context context) {
        stickerProvider = StickerProviderImpl.create(context);
        viewHolders = new ArrayList();
        this.context = context;
    }

    public void recycleViews() {
        for (StickerGroupViewHolder holder : (List<StickerGroupViewHolder>) viewHolders)
            holder.recycle();
        viewHolders.clear();
    }

    /**
     * Recycles before notifyDataSetChanged so the old bitmaps are released before getView decodes
     * new ones. For example, selecting 3 reloads icons for the other rows and the asset image for
     * row 3.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        recycleViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.stickerProvider != null ? this.stickerProvider.getCount() : 0;
    }

    /**
     * Returns the provider's sticker for the position, or null without a provider.
     */
    @Override
    public Object getItem(int position) {
        return this.stickerProvider != null ? this.stickerProvider.getSticker(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerGroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_sticker_group_item, parent, false);
            holder = new StickerGroupViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.sticker_item_image);
            holder.layout = convertView.findViewById(R.id.sticker_item_layout);
            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (StickerGroupViewHolder) convertView.getTag();
            // recycleViews empties the list, so reused holders are added back to stay reachable by
            // the next recycleViews.
            if (!viewHolders.contains(holder)) viewHolders.add(holder);
            holder.recycle();
        }
        if (this.stickerProvider != null) {
            holder.image.setImageBitmap(this.stickerProvider.getSticker(position).getIconBitmap());
        }
        if (position == this.selectedPosition) {
            // For the selected row, the asset bitmap replaces the icon set just above.
            holder.image.setImageBitmap(this.stickerProvider.getSticker(this.selectedPosition).getAssetBitmap());
        }
        return convertView;
    }

    private static class StickerGroupViewHolder {
        public ImageView image;
        public View layout;

        /**
         * Clears the view before recycling its bitmap so it never draws a recycled one. The cast
         * holds because setImageBitmap wraps bitmaps in a BitmapDrawable.
         */
        private void recycleImage(ImageView image) {
            if (image != null) {
                Drawable d = image.getDrawable();
                image.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
                    bitmapDrawable.setCallback(null);
                    Bitmap bm = bitmapDrawable.getBitmap();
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
