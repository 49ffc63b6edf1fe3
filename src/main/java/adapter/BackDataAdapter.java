/*
 * Shows each element of a raw list as a thumbnail, using one inflated item_back_data row per
 * element. The adapter keeps the list by reference and reads it at bind time, so changes the owner
 * makes show up once the adapter is notified.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;

/**
 * Recent-items list of the exit page: each item (a path, Uri or anything Glide loads) as a
 * thumbnail.
 */
public class BackDataAdapter extends RecyclerView.Adapter<BackDataAdapter.Holder> {

    public interface Listener {
    }

    private final Activity activity;
    /**
     * Raw ArrayList: each element goes straight to Glide's load, so it must be a type Glide can
     * load.
     */
    private final ArrayList items;
    private final Listener listener;

    public BackDataAdapter(Activity activity, ArrayList items, Listener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.imgBackData);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_back_data, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // centerCrop fills the ImageView completely and trims the longer side instead of
        // letterboxing it.
        Glide.with(activity).load(items.get(position)).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
