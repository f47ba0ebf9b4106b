/*
 * Base list page: initWidget finds a RecyclerView and an optional RefreshLayout, installs the
 * adapter, divider and layout manager, and applies the refresh mode. The refresh and load-more
 * callbacks only update paging state: pageIndex, isRefresh and noMoreData. Subclasses call through
 * to them and then fetch the page. A tap on the empty layout restarts from a refresh.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import listener.OnItemClickListener2;

import presenter.BasePresenter2;
import qj.PresenterCallback;

/**
 * 继承列表页面
 */
public abstract class VBaseRecyclerViewFragment<VB extends ViewBinding, P extends BasePresenter2> extends VBaseTitleFragment<VB, P> implements OnRefreshLoadMoreListener, OnItemClickListener2, PresenterCallback {

    public BaseQuickAdapter adapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    /**
     * One-based page number, e.g. 1, then 2 and 3 after two load-mores, and back to 1 on the next
     * refresh.
     */
    public int pageIndex = 1;
    /**
     * Tells callers whether the latest request was a refresh or a load-more.
     */
    public boolean isRefresh = true;
    public RecyclerMode recyclerMode = RecyclerMode.BOTH;
    public boolean noMoreData = false;


    /**
     * Must not return null, because initWidget sets the click listener on the result straight
     * away.
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();


    /**
     * 初始化列表的分割线
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null from an override skips the divider.
        return new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
    }

    /**
     * 设置列表的布局
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The title bar and divider come from the parent's initWidget, so they can only be hidden
        // after it returns.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        // The standard list layout is read through its binding; any other layout must contain
        // views with the ids recyclerView and refreshLayout.
        if (binding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding binding2 = (FragmentBaseRecyclerViewBinding) binding;
            recyclerView = binding2.recyclerView;
            refreshLayout = binding2.refreshLayout;
        } else {
            View rootView = binding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
        }

        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration dividerItemDecoration = getDividerItemDecoration();
        if (dividerItemDecoration != null) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        if (refreshLayout != null) {
            // Auto load-more is turned off, so more items load only when the user pulls past the
            // end.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            // The mode is applied only when a refresh layout exists, because setRecyclerMode calls
            // it without a null check.
            setRecyclerMode(recyclerMode);
        }
    }

    /**
     * 刷新加载是否提示无数据
     *
     * @param isNoMoreData
     */
    public void noMoreData(boolean isNoMoreData) {
        this.noMoreData = isNoMoreData;
    }

    /**
     * 页面数据刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging to the first page and clears the no-more-data flag.
        noMoreData(false);
        isRefresh = true;
        pageIndex = 1;
    }

    /**
     * 页面数据加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; a failed load leaves pageIndex advanced unless a subclass
        // restores it.
        noMoreData(false);
        isRefresh = false;
        pageIndex++;
    }

    /**
     * 设置列表的刷新方式
     *
     * @param recyclerMode
     */
    public void setRecyclerMode(RecyclerMode recyclerMode) {
        this.recyclerMode = recyclerMode;
        // BOTH enables refresh and load-more, TOP only refresh, BOTTOM only load-more, and any
        // other mode neither.
        if (recyclerMode == RecyclerMode.BOTH) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else if (recyclerMode == RecyclerMode.TOP) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (recyclerMode == RecyclerMode.BOTTOM) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }


    /**
     * recyclerView子条目被点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClickEmptyLayout() {
        // The base onRefresh ignores its argument, so this also works when no refresh layout was
        // found.
        onRefresh(refreshLayout);
    }
}
