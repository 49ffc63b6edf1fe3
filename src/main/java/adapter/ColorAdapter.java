package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The collage text panel's colour swatches; a tap reports the colour's hex string. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface OnColorClickListener {
        void onColorClick(View view, String color);
    }

    private final String[] colors;
    private final Context context;
    private OnColorClickListener listener;

    public ColorAdapter(String[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setOnItemClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        View view = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String color = colors[position];
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onColorClick(v, color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
