/*
 * Builds a list page on HBaseFragment. initWidget looks up the refresh view, RecyclerView and
 * empty view in rootView. It wires them to the adapter from getRecyclerAdapter, the layout manager
 * and divider hooks, and the refresh, load-more, item-click and empty-view callbacks. A pull and a
 * tap on the empty view both end in onRefresh with the refreshView field. recyclerMode, BOTH by
 * default, is applied last, so a subclass may change the field earlier, for instance in
 * initBundle.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import refresh.RefreshView;

/**
 * A list page of the SDK: the page's adapter in a RecyclerView under a pull-to-refresh view, with
 * the empty/error view over it. Pull to refresh calls onRefresh, load more onLoadMore; which of
 * them the page allows is its RecyclerMode.
 */
public abstract class HBaseRecyclerViewFragment extends HBaseFragment {

    public FrameLayout contentView;
    public RefreshView refreshView;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public BaseQuickAdapter recyclerAdapter;
    /** The same adapter as recyclerAdapter. */
    public BaseQuickAdapter adapter;
    public RecyclerMode recyclerMode = RecyclerMode.BOTH;

    /**
     * Called once from initWidget; the result is stored in both adapter fields.
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    @Override
    public int getLayoutId() {
        // A subclass that overrides this layout must keep the refreshLayout, recyclerView and
        // empty_layout ids, or initWidget fails on a null view; content_view is only stored.
        return R.layout.fragment_h_base_recycler_view;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Uses mContext, set in onAttach, so it is valid when initWidget calls it.
        return new LinearLayoutManager(mContext);
    }

    /** No divider unless the page gives one. */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        contentView = rootView.findViewById(R.id.content_view);
        refreshView = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration divider = getDividerItemDecoration();
        if (divider != null) {
            recyclerView.addItemDecoration(divider);
        }
        recyclerAdapter = getRecyclerAdapter();
        adapter = recyclerAdapter;
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener((a, view, position) -> onItemClick(a, view, position));
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Hands on the refreshView field rather than the layout argument, so overrides
                // receive the RefreshView type.
                HBaseRecyclerViewFragment.this.onRefresh(refreshView);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                HBaseRecyclerViewFragment.this.onLoadMore(refreshView);
            }
        });
        emptyLayout.setOnLayoutClickListener(v -> onRefresh(refreshView));
        setRecyclerMode(recyclerMode);
    }

    public void setRecyclerMode(RecyclerMode recyclerMode) {
        this.recyclerMode = recyclerMode;
        // BOTH enables pull to refresh and load more, TOP only refresh, BOTTOM only load more, and
        // any other value neither. refreshView must already be bound, so a call before initWidget
        // fails.
        refreshView.setEnableRefresh(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.TOP);
        refreshView.setEnableLoadMore(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.BOTTOM);
    }

    /** Pull to refresh (and a tap on the error view); the page loads its first page. */
    public void onRefresh(RefreshView refresh) {
        // The default ends the indicator at once; an override that loads data decides when to call
        // finishRefresh.
        refresh.finishRefresh();
    }

    public void onLoadMore(RefreshView refresh) {
        refresh.finishLoadMore();
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
