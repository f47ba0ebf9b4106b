package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a carousel from one layout and a list of items. When infinite, the pages repeat the
 * items without end (positions map back with getRealPosition). Subclasses bind a page in
 * convert (or one of its other names).
 */
public class Carousel3Adapter<T> extends RecyclerView.Adapter<CarouselViewHolder> {
    /** Pages on each side of the start when infinite. */
    static final int LOOPS = 500;

    protected final int layoutResId;
    protected List<T> data;
    protected List<T> mData;
    protected OnItemClickListener<T> listener;
    private boolean infinite = true;

    public Carousel3Adapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        mData = this.data;
    }

    /** Replaces the items and redraws the pages. */
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        mData = data;
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setData(list);
    }

    public List<T> getList() {
        return data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(getRealPosition(position));
    }

    public int getRealCount() {
        return data.size();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        notifyDataSetChanged();
    }

    public boolean isInfinite() {
        return infinite && data.size() > 1;
    }

    /** The view type of the item a (possibly repeated) page shows. */
    public int getRealItemViewType(int position) {
        return super.getItemViewType(getRealPosition(position));
    }

    public int getRealPosition(int position) {
        int count = data.size();
        return count == 0 ? 0 : position % count;
    }

    /** The page to start on: the first item, in the middle when infinite. */
    public int getStartPosition() {
        return isInfinite() ? LOOPS * data.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return isInfinite() ? data.size() * LOOPS * 2 : data.size();
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        int real = getRealPosition(position);
        T item = data.get(real);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, real);
            }
        });
        convert(holder, item);
        bindPage(holder.itemView, item);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, data.get(getRealPosition(position)), payloads);
        }
    }

    /** Binds one page; subclasses override this or one of its other names below. */
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(@NonNull CarouselViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        bindData(holder, item);
    }

    public void bindData(@NonNull CarouselViewHolder holder, T item) {
        bindView(holder, item);
    }

    public void bindView(@NonNull CarouselViewHolder holder, T item) {
        onBindView(holder, item);
    }

    public void onBindView(@NonNull CarouselViewHolder holder, T item) {
    }

    /** Binds the page's view after convert; for subclasses that draw the whole page themselves. */
    public void bindPage(View view, T item) {
    }

    /** Binds a partial change; by default the whole page again. */
    public void convertPayloads(@NonNull CarouselViewHolder holder, T item, @NonNull List<Object> payloads) {
        convertWithPayloads(holder, item, payloads);
    }

    public void convertWithPayloads(@NonNull CarouselViewHolder holder, T item, @NonNull List<Object> payloads) {
        onBindItemWithPayloads(holder, item, payloads);
    }

    public void onBindItemWithPayloads(@NonNull CarouselViewHolder holder, T item, @NonNull List<Object> payloads) {
        convert(holder, item);
    }
}
