package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The collage text panel's fonts, one line each written in its font; a tap reports its asset path. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {

    public interface OnFontClickListener {
        void onFontClick(View view, String fontName);
    }

    private final String[] fonts;
    private final Context context;
    private OnFontClickListener listener;

    public FontAdapter(String[] fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    public void setOnItemClickListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(22);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = fonts[position];
        TextView view = (TextView) holder.itemView;
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        view.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onFontClick(v, path);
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
