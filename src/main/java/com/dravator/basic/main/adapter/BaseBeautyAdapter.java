/*
 * Generic RecyclerView adapter base: subclasses supply a layout id, a holder factory and a bind
 * method, and this class inflates the rows, counts the data and routes clicks. Each click first
 * goes to the onItemClicked hook and then to the optional OnItemClickListener2 with the row's
 * current position and item.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBeautyAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    public List<T> data;
    public OnItemClickListener2<T> listener;


    public BaseBeautyAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Layout resource that onCreateViewHolder inflates for every row.
     */
    public abstract int getLayoutId();

    public abstract void convert(@NonNull VH holder, T item, int position);

    public abstract VH createViewHolder(View view);

    /**
     * Empty by default. It runs before the external listener on each click.
     */
    public void onItemClicked(VH holder, int position, T item) {

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener2<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Binds first and then replaces the row's click listener, so a recycled view never keeps
        // an old one.
        convert(holder, data.get(position), position);
        // The click uses the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row was removed or is waiting for layout, so the click is
                // dropped rather than indexing the data with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClicked(holder, pos, data.get(pos));
                if (listener != null) {
                    listener.onItemClick(pos, data.get(pos));
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row takes its layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T bean);
    }
}
