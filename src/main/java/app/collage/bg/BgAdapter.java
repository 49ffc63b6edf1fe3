/*
 * List adapter that turns background items from a BgDataSource into fixed-size icon cells for a
 * horizontal picker. The constructor and loadItems fill the item list, and setSizes must run
 * before cells are built because itemWidth stays 0 until then. getView inflates or reuses a cell,
 * sizes it, and draws the item as an asset bitmap, a solid colour or a copied cached drawable.
 * Every holder it touches is tracked so recycleItems can release their bitmaps and empty the list
 * in one pass.
 */
package app.collage.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.view.image.BorderImageView;

import java.util.ArrayList;
import java.util.List;

import image.AssetItem;
import app.gradient.CacheItem;
import app.bitmap.BackgroundItem;
import app.bitmap.ColorItem;
import util.DimenUtil;

public class BgAdapter extends BaseAdapter {

    /**
     * Gap in pixels that is split evenly on both sides of each image; the cell frame is itemWidth
     * plus this value.
     */
    int itemSpacing;
    int itemHeight;
    int itemWidth;
    private List items;
    private Context context;
    /**
     * Holders of every cell built or reused since the last recycleItems; recycleItems walks this
     * list to free their bitmaps.
     */
    private List viewHolders = new ArrayList<>();

    public BgAdapter(Context context, int type) {
        this.items = new ArrayList();
        this.context = context;
        // Default cell height of 50 dp, converted to pixels; setSizes overwrites it.
        this.itemHeight = DimenUtil.dp2px(context, 50);
        loadItems(type);
    }

    /**
     * Empties the item list and, for each tracked holder, recycles both the bitmap behind the
     * image view's drawable and the holder's own bitmap, then forgets all holders; getCount
     * reports 0 until loadItems refills it.
     */
    public void recycleItems() {
        if (items != null) items.clear();

        for (int i = 0; i < viewHolders.size(); i++) {
            ViewHolder holder = (ViewHolder) viewHolders.get(i);

            BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.imageView.getDrawable();
            if (bitmapDrawable != null) {
                holder.imageView.setBackgroundResource(0);
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();

                if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            }

            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) holder.bitmap.recycle();
            holder.bitmap = null;
        }

        viewHolders.clear();
    }

    /**
     * The type chooses the item set: 0 gives colours, 1 gives basic tiles and cached images.
     */
    public void loadItems(int type) {
        // Recycling first drops the previous items and holder bitmaps, so a reload replaces the
        // set instead of appending to it.
        recycleItems();

        BgDataSource source = new BgDataSource(context, type);
        int count = source.getCount();
        for (int i = 0; i < count; i++) {
            items.add(source.getSticker(i));
        }
    }

    /**
     * Takes height, width and spacing in dp and stores them in pixels; getView applies them to
     * every cell it binds.
     */
    public void setSizes(int h, int w, int c) {
        this.itemHeight = DimenUtil.dp2px(context, h);
        this.itemWidth = DimenUtil.dp2px(context, w);
        this.itemSpacing = DimenUtil.dp2px(context, c);
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh cell is inflated and sized once; a reused cell keeps its layout but has its
        // previous bitmap released before the new item is drawn.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.collage_view_image_bg_icon_item, parent, false);

            // Inflating with the parent but without attaching gives the root layout params, which
            // are then set to the configured cell size.
            final ViewGroup.LayoutParams ims = convertView.getLayoutParams();
            ims.height = this.itemHeight;
            ims.width = this.itemWidth;

            holder = new ViewHolder();

            holder.imageView = convertView.findViewById(R.id.img_icon);
            holder.frameLayout = convertView.findViewById(R.id.FrameLayout1);
            holder.textView = convertView.findViewById(R.id.img_text);

            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Re-registers holders that recycleItems forgot, so their bitmaps can be released on
            // the next recycle.
            if (!viewHolders.contains(holder)) viewHolders.add(holder);
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) holder.bitmap.recycle();
            holder.bitmap = null;
        }

        BackgroundItem item = (BackgroundItem) items.get(position);

        if (item.isShowText()) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(item.getShowText());
            holder.textView.setTextColor(item.getTextColor());

            // The text container is widened to the cell only when the item has a text background;
            // otherwise its width is left as it was.
            if (item.hasTextBg()) {
                convertView.findViewById(R.id.img_text_container).getLayoutParams().width = this.itemWidth;
                convertView.findViewById(R.id.img_text_container).setBackgroundColor(item.getTextBgColor());
            }
        } else {
            holder.textView.setVisibility(View.GONE);
        }


        // Asset items show their bitmap cropped to fill the cell; the holder keeps that bitmap so
        // it can be recycled on reuse or in recycleItems.
        if (item instanceof AssetItem) {
            AssetItem asi = (AssetItem) item;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) holder.bitmap.recycle();

            holder.frameLayout.getLayoutParams().height = this.itemHeight;
            // Frame width includes the spacing, and the image's left and right margins take half
            // of it each: with width 48 dp and spacing 8 dp the frame is 56 dp and each margin is
            // 4 dp.
            holder.frameLayout.getLayoutParams().width = this.itemWidth + this.itemSpacing;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                params.width = this.itemWidth;
                params.height = this.itemHeight;
            }
            params.leftMargin = this.itemSpacing / 2;
            params.rightMargin = this.itemSpacing / 2;

            holder.imageView.setLayoutParams(params);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.bitmap = null;
            holder.bitmap = asi.getBitmap();
            holder.imageView.setImageBitmap(holder.bitmap);
        } else if (item instanceof ColorItem) {
            ColorItem ci = (ColorItem) item;

            holder.imageView.setImageBitmap(null);
            holder.frameLayout.getLayoutParams().height = this.itemHeight;
            holder.frameLayout.getLayoutParams().width = this.itemWidth + this.itemSpacing;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                params.width = this.itemWidth;
                params.height = this.itemHeight;
            }
            params.leftMargin = this.itemSpacing / 2;
            params.rightMargin = this.itemSpacing / 2;
            holder.imageView.setLayoutParams(params);
            holder.imageView.setImageBitmap(null);

            Drawable ld = new ColorDrawable(ci.getColor());
            ld.setBounds(0, 0, holder.imageView.getWidth(), holder.imageView.getHeight());
            holder.imageView.setBackground(ld);
            holder.imageView.invalidate();


            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        } else if (item instanceof CacheItem) {
            CacheItem ci = (CacheItem) item;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) holder.bitmap.recycle();

            holder.frameLayout.getLayoutParams().height = this.itemHeight;
            holder.frameLayout.getLayoutParams().width = this.itemWidth + this.itemSpacing;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                params.width = this.itemWidth;
                params.height = this.itemHeight;
            }
            params.leftMargin = this.itemSpacing / 2;
            params.rightMargin = this.itemSpacing / 2;
            holder.imageView.setLayoutParams(params);

            holder.imageView.setImageBitmap(null);

            Drawable ld = ci.getDrawable();

            ld.setBounds(0, 0, holder.imageView.getWidth(), holder.imageView.getHeight());

            GradientDrawable imageBorderGradientDrawable = (GradientDrawable) ld.getConstantState().newDrawable();


            holder.imageView.setBackground(imageBorderGradientDrawable);
        }

        holder.imageView.invalidate();
        return convertView;
    }

    /**
     * Per-cell references stored in the cell's tag; bitmap is the image this cell owns and must
     * release.
     */
    public final class ViewHolder {
        public Bitmap bitmap;
        public BorderImageView imageView;
        public View frameLayout;
        public TextView textView;
    }
}
