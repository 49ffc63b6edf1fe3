/*
 * Shows asset image paths as square thumbnails in a RecyclerView and reports the tapped path to
 * the listener. Each cell is an ImageView of the adapter's size, and its bitmap is loaded through
 * BitmapLoader.loadFromAsset at that size whenever a row is bound.
 */
package t6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import j4.BitmapLoader;

/** Thumbnails of asset images (frames, stickers, emoji, quotes); a tap reports the asset path. */
public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String path);
    }

    private final List<String> paths;
    private final Context context;
    private final int size;
    private OnItemClickListener listener;

    public AssetAdapter(List<String> paths, Context context) {
        // The default cell is 64 dp, truncated to px: at density 2.75 that is 176 px.
        this(paths, context, (int) (64 * context.getResources().getDisplayMetrics().density));
    }

    /** Square cells of the given size. */
    public AssetAdapter(List<String> paths, Context context, int size) {
        this.paths = paths;
        this.context = context;
        this.size = size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tenth of the side on each edge leaves 80% for the image: a 176 px cell gives 17 px of
        // padding and 142 px for the image.
        int pad = size / 10;
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = paths.get(position);
        ((ImageView) holder.itemView).setImageBitmap(BitmapLoader.loadFromAsset(context, new int[]{size, size}, path));
        // A new click listener on every bind keeps a recycled cell reporting its current path. The
        // field listener is read at tap time, so it can be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
