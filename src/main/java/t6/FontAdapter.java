/*
 * Lists font asset paths as centred white rows, each showing its file name in its own typeface,
 * and reports the tapped path to the listener. The rows span the list's width and wrap their
 * height.
 */
package t6;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One line per font asset, written in that font; a tap reports the font's asset path. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String path);
    }

    private final String[] fonts;
    private final Context context;
    private OnItemClickListener listener;

    public FontAdapter(String[] fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        // 22 sp, the default unit of setTextSize.
        view.setTextSize(22);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = fonts[position];
        TextView view = (TextView) holder.itemView;
        // The typeface is read from assets again on every bind, including when a recycled row is
        // rebound.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        // Takes the file name between the last '/' and the last '.': "nfonts/BEBAS.TTF" gives
        // "BEBAS". A path without '/' starts at 0. A path without '.' makes the end -1, and
        // substring throws.
        view.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        // Set on every bind so a recycled row reports its current path. listener is read at tap
        // time.
        view.setOnClickListener(new View.OnClickListener() {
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
        return fonts.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
