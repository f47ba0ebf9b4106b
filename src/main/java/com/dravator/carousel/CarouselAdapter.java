/*
 * Base adapter for CarouselView pages. Subclasses supply one layout id and bind each item, while
 * this class holds the list, inflates a holder for each page and wires item clicks to a listener.
 * Replacing the list redraws every page. The click listener is read at tap time, so one set after
 * binding still applies.
 */
package com.dravator.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a CarouselView: one layout per item, bound by the subclass.
 */
public abstract class CarouselAdapter<E> extends RecyclerView.Adapter<CarouselViewHolder> {
    public final Context context;
    public List<E> dataList = new ArrayList<>();
    public OnItemClickListener<E> onItemClickListener;

    public CarouselAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(@NonNull CarouselViewHolder holder, E item, int position);

    public void setDataList(List<E> list) {
        // A null list becomes an empty list, so getItemCount and getItem need no null checks. A
        // non-null list is kept by reference, not copied.
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<E> getDataList() {
        return dataList;
    }

    public E getItem(int position) {
        // Positions out of range give null; for example, -1 or dataList.size() both return null.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        // The item and position are captured when the page is bound, and each click reports those
        // values.
        E item = dataList.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
        bindItem(holder, item, position);
    }
}
