package t6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import j4.BitmapLoader;

/** Square filter thumbnails as high as the list; a tap reports the thumbnail's asset path. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String path);
    }

    private final List<String> paths;
    private final Context context;
    private final int itemHeight;
    private OnItemClickListener listener;

    public FilterAdapter(List<String> paths, Context context, int itemHeight) {
        this.paths = paths;
        this.context = context;
        this.itemHeight = itemHeight;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(itemHeight, itemHeight));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int pad = itemHeight / 16;
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = paths.get(position);
        ((ImageView) holder.itemView).setImageBitmap(BitmapLoader.loadFromAsset(context, new int[]{itemHeight, itemHeight}, path));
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
