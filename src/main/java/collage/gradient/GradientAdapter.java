/*
 * Supplies the icons for a horizontal list of gradient backgrounds. getView inflates a row or
 * reuses one through its ViewHolder tag. It sizes the icon square and sets a copy of the item's
 * drawable, given a corner radius, as the icon background. Items are cast to BackgroundItem and
 * then CacheItem, and the drawable is cast to GradientDrawable, so the list must hold such items
 * or the cast throws.
 */
package collage.gradient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.view.image.BorderImageView;

import app.bitmap.BackgroundItem;
import app.gradient.CacheItem;
import util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the gradient background icons.
 */
public class GradientAdapter extends BaseAdapter {

    private Context context;
    private List items;

    /**
     * 50dp in pixels; it is the frame height and the upper bound, less 8dp, for the icon side.
     */
    int iconSize;
    /**
     * Every holder ever created is appended here, and nothing removes them.
     */
    private List viewHolders = new ArrayList();

    public GradientAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;

        this.iconSize = DimenUtil.dpToPx(context, 50);
    }

    @Override
    public BackgroundItem getItem(int position) {
        return (BackgroundItem) items.get(position);
    }

    /**
     * Only a BitmapDrawable is affected; its bitmap is recycled once, since an already recycled or
     * null bitmap is skipped.
     */
    public void recycleDrawable(Drawable bd) {
        if(bd instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable)bd).getBitmap();
            if( b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // For a new row, the view is inflated against parent without attaching, and its holder is
        // stored as the tag so the reuse branch can find it.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.collage_view_gradient_icon_item,parent,false);

            viewHolder = new ViewHolder();
            viewHolder.icon  = (BorderImageView) convertView.findViewById(R.id.img_icon);
            viewHolder.icon.setCircleState(true);
            viewHolder.icon.setRadius(20);

            viewHolder.frame = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(viewHolder);
            viewHolders.add(viewHolder);
        } else {
            // A reused row is cleared and any bitmap it held is recycled before the new item is
            // bound.
            viewHolder = (ViewHolder) convertView.getTag();

            viewHolder.icon.setImageBitmap(null);
            if(viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        }

        BackgroundItem item = (BackgroundItem) items.get(position);
        viewHolder.frame.getLayoutParams().height = iconSize;

        final CacheItem gradientItem = (CacheItem) item;

        if(viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
            viewHolder.bitmap.recycle();
        }

        // Takes the screen width value minus 30 through dpToPx and divides by 6. The result is
        // capped at iconSize minus 8dp; for example, with iconSize 100px and 8dp equal to 16px,
        // any larger value becomes 84px.
        int size = DimenUtil.dpToPx(context, DimenUtil.getScreenWidth(context)- 30) / 6;
        if(size > iconSize - DimenUtil.dpToPx(context,8)) {
            size = iconSize - DimenUtil.dpToPx(context,8);
        }
        // Existing params are resized in place so other layout rules on the icon are kept; the
        // cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.icon.getLayoutParams();
        if(params == null) {
            params = new RelativeLayout.LayoutParams(size,size);
        } else {
            params.width = size;
            params.height = size;
        }

        viewHolder.icon.setLayoutParams(params);
        viewHolder.icon.setImageBitmap(null);

        Drawable drawable = gradientItem.getDrawable();
        // The bounds come from the icon's current width and height, which are 0 before it has been
        // laid out.
        drawable.setBounds(0,0,viewHolder.icon.getWidth(),viewHolder.icon.getHeight());

        // The copy comes from the drawable's constant state. The cast fails unless the item
        // drawable is a GradientDrawable.
        GradientDrawable copy = (GradientDrawable) drawable.getConstantState().newDrawable();
        recycleDrawable(drawable);
        copy.setCornerRadius(20.0F);
        viewHolder.icon.setBackground(copy);
        viewHolder.icon.invalidate();

        return convertView;
    }

    /**
     * Caches the views of one row so that reuse avoids repeated findViewById calls.
     */
    public final class ViewHolder {
        public Bitmap bitmap;
        public BorderImageView icon;
        public View frame;
    }
}
