/*
 * Shows colour strings as square swatches in a RecyclerView and passes the tapped string to the
 * listener. Each swatch is painted with Color.parseColor of its string, so every entry must be in
 * a form that method accepts, or binding throws.
 */
package t6;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Colour swatches as high as the list; a tap reports the colour's hex string. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String color);
    }

    private final String[] colors;
    private final Context context;
    private final int itemHeight;
    private OnItemClickListener listener;

    public ColorAdapter(String[] colors, Context context, int itemHeight) {
        this.colors = colors;
        this.context = context;
        this.itemHeight = itemHeight;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        // The swatch is 2/3 of itemHeight, and the vertical margins add 1/3, so the cell fills the
        // height: itemHeight 90 gives 60 + 15 + 15. Integer division can leave it a pixel short.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemHeight * 2 / 3, itemHeight * 2 / 3);
        params.setMargins(itemHeight / 12, itemHeight / 6, itemHeight / 12, itemHeight / 6);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String color = colors[position];
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        // Reset on every bind so a recycled swatch reports its current colour. listener is read at
        // tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, color);
                }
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
