/*
 * Turns a binding-based titled activity into a list screen. initWidget hides the inherited title
 * bar and divider, finds the RecyclerView and RefreshLayout, and wires in the subclass's adapter,
 * decoration and layout manager. Pull-to-refresh and load-more callbacks only update the paging
 * state in pageNum, isRefresh and noMoreData. A subclass that overrides them to load data can then
 * call finishRefreshLayout, which reads that same state to decide how the refresh view stops.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    /**
     * Page to request. Each refresh sets it to 1 and each load-more adds one, so a refresh
     * followed by two load-mores leaves 3.
     */
    public int pageNum = 1;
    /**
     * True after a refresh and false after a load-more. finishRefreshLayout uses it to choose
     * between the refresh and load-more finish calls.
     */
    public boolean isRefresh = true;
    /**
     * Both paging callbacks reset this to false. Setting it through noMoreData(true) makes the
     * next finish also mark the end of the data.
     */
    public boolean noMoreData = false;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Must run first, because BaseTitleActivity.initWidget assigns titleBar and viewDivider,
        // which are hidden next.
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        if (viewBinding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding binding = (ActivityBaseRecyclerViewBinding) viewBinding;
            recyclerView = binding.recyclerView;
            refreshLayout = binding.refreshLayout;
        } else {
            // Layouts without the default binding must provide views with these ids
            View rootView = viewBinding.getRoot();
            recyclerView = rootView.findViewById(com.dravator.basic.core.R.id.recyclerView);
            // The view with this id must implement RefreshLayout, or the cast throws and
            // BaseViewBindingActivity.onCreate finishes the activity.
            refreshLayout = (RefreshLayout) rootView.findViewById(com.dravator.basic.core.R.id.refreshLayout);
        }

        // Called once per initWidget. A null adapter throws on the next line.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);

        // An override may return null to skip decoration entirely. The default is a vertical
        // divider.
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A layout without a refresh view is accepted here, and finishRefreshLayout then does
        // nothing.
        RefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            // Load-more does not start by itself when the list reaches the bottom; the user has to
            // pull up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Example: after onLoadMore and a later noMoreData(true), isRefresh is false and noMoreData is
     * true, so finishLoadMoreWithNoMoreData runs.
     */
    public void finishRefreshLayout() {
        if (refreshLayout == null) {
            return;
        }
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Nullable
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public abstract BaseQuickAdapter getRecyclerAdapter();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The flag is cleared before the page advances, so an end-of-data mark from an earlier
        // page does not carry over to the next finish.
        noMoreData(false);
        isRefresh = false;
        pageNum ++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry goes through the refresh path, so paging restarts at page 1 rather than repeating
        // the page that failed.
        onRefresh(refreshLayout);
    }
}
