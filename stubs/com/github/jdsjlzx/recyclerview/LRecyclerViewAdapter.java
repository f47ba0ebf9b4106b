// Stands in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter with the refresh header (item 0), header views and the load-more footer.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private final List<View> headers = new ArrayList<>();
    private View refreshHeader;
    private View footer;

    @SuppressWarnings("unchecked")
    public LRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return inner;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only forwards to the inner adapter here; LRecyclerViewAdapter also gives a
        // GridLayoutManager a span lookup so header and footer rows fill the whole width.
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    void setRefreshHeader(View view) {
        refreshHeader = view;
        notifyDataSetChanged();
    }

    void setFooterView(View view) {
        footer = view;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public void removeFooterView() {
        footer = null;
        notifyDataSetChanged();
    }

    /** With isCallback the wrapper position becomes the inner adapter's; without, the inner position becomes the wrapper's. */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - offset() : position + offset();
    }

    private int offset() {
        return (refreshHeader != null ? 1 : 0) + headers.size();
    }

    @Override
    public int getItemCount() {
        return offset() + inner.getItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null && position == 0) return TYPE_REFRESH_HEADER;
        int p = position - (refreshHeader != null ? 1 : 0);
        if (p < headers.size()) return TYPE_HEADER_BASE + p;
        p -= headers.size();
        if (p < inner.getItemCount()) return inner.getItemViewType(p);
        return TYPE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        int p = position - offset();
        return p >= 0 && p < inner.getItemCount() ? inner.getItemId(p) : RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_REFRESH_HEADER) view = refreshHeader;
        else if (viewType == TYPE_FOOTER) view = footer;
        else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            view = headers.get(viewType - TYPE_HEADER_BASE);
        }
        if (view == null) return inner.onCreateViewHolder(parent, viewType);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout holderView = new FrameLayout(parent.getContext());
        holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holderView.addView(view);
        return new RecyclerView.ViewHolder(holderView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int p = position - offset();
        if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int p = position - offset();
        if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p, payloads);
    }

    /** Whether the position holds the refresh header, a header view or the footer. */
    public boolean isWrapperItem(int position) {
        int p = position - offset();
        return p < 0 || p >= inner.getItemCount();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder.itemView instanceof FrameLayout) || holder.getItemViewType() > TYPE_HEADER_BASE + headers.size()) {
            inner.onViewRecycled(holder);
        }
    }
}
