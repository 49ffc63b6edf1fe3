/*
 * Binds a list of EffectItem to grid cells. Each cell loads its item's preview through Glide into
 * imgEffect and passes taps to the listener along with that item. The list is held by reference,
 * so each position lookup reads its current contents.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import java.util.List;

import model.EffectItem;

/**
 * The effect list's grid: one cell per effect showing its preview; a tap hands the effect to the
 * listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {
    private final Activity activity;
    private final List<EffectItem> effects;
    private final OnEffectClickListener listener;

    /**
     * Receives the EffectItem that was bound to the tapped cell at its latest bind.
     */
    public interface OnEffectClickListener {
        void onEffectClick(EffectItem item);
    }

    public EffectAdapter(Activity activity, List<EffectItem> effects, OnEffectClickListener listener) {
        this.activity = activity;
        this.effects = effects;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.effect_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EffectItem item = effects.get(position);
        Glide.with(activity).load(item.getPreview()).into(holder.image);
        // The click listener is replaced on every bind, so a recycled holder reports the item it
        // shows now rather than the one from its earlier position. The lambda captures the item,
        // not the position. The listener is called without a null check, so it must be set.
        holder.itemView.setOnClickListener(view -> listener.onEffectClick(item));
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.imgEffect);
        }
    }
}
