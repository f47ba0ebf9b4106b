/*
 * Presenter-backed list fragment built on a fixed layout that holds a SmartRefreshLayout, a
 * NestedScrollView wrapping an EmptyLayout, and a RecyclerView. onViewReady looks these views up
 * by id, creates the adapter only once, and routes refresh and load-more gestures through final
 * adapters into the overridable onRefresh and loadMore. Those two methods only update the
 * inherited pageNumber together with isRefresh and noMoreData. finishRefreshLayout later reads the
 * same fields. The show and hide helpers toggle the scroll view and set the EmptyLayout state to
 * cover loading, error and no-content cases.
 */
package com.dravator.basic.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSmartRefreshFragment<P extends BasePresenter> extends BasePresenterFragment<P> implements
        View.OnClickListener, OnItemClickListener, BaseRecyclerAdapter.ItemViewClickListener {

    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Computed once per instance from the runtime class, so each subclass gets its own name.
     */
    public String simpleClassName = this.getClass().getSimpleName();
    public boolean isRefresh = true;
    public boolean noMoreData = false;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(hostContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_smart;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        scrollView = rootView.findViewById(R.id.nested_scrollView);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener(this);

        // Keeps an existing adapter and its items when the view is rebuilt. Listeners are attached
        // only the first time it is created.
        if (adapter == null) {
            adapter = getRecyclerAdapter();
            adapter.setOnItemClickListener(this);
            if (adapter instanceof BaseRecyclerAdapter) {
                ((BaseRecyclerAdapter) adapter).setItemViewClickListener(this);
            }
        }
        // The default returns null, so no decoration is added unless getItemDecoration is
        // overridden.
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        recyclerView.setAdapter(adapter);
        // getLayoutManager is called once for the check and once for the setter, so an override
        // must return a usable manager on every call.
        if (getLayoutManager() != null) {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        // The listeners point at final methods, so subclasses change behaviour by overriding
        // loadMore and onRefresh instead.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh2);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    public void loadMore() {
        noMoreData(false);
        isRefresh = false;
        // pageNumber is inherited. Each load-more moves it forward one page, for example from 1 to
        // 2.
        pageNumber++;
    }

    public final void onRefresh2(RefreshLayout refreshLayout) {
        onRefresh();
    }

    public void onRefresh() {
        noMoreData(false);
        isRefresh = true;
        pageNumber = 1;
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Same four-way choice as the other bases, with an extra resetNoMoreData() call after a refresh that still
     * has more pages.
     */
    public void finishRefreshLayout() {
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                // Turns load-more back on after an earlier finishLoadMoreWithNoMoreData, so a
                // refreshed list can page again.
                refreshLayout.resetNoMoreData();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    public final void finishRefresh() {
        // Starts a refresh with its animation rather than ending one. The library then calls
        // onRefresh2 through the listener set in onViewReady.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // Only clicks from the empty view itself or from the error-layout image trigger a reload.
        if (v.getId() == R.id.empty_view || v.getId() == R.id.img_error_layout) {
            reload();
        }
    }

    public void reload() {
        // Shows the loading state before resetting paging, so the placeholder is visible while the
        // first page loads.
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed when the video player leaves full screen. Otherwise false is returned
        // and the press is not handled here.
        if (GSYVideoManager.backFromWindowFull(hostContext)) return true;
        return false;
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {

    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (isResumeLoaded() && isResumed() && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                // Both branches scroll to the top and call autoRefresh after 200 ms. This branch
                // calls it directly, and the other goes through finishRefresh.
                recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);
            } else if (parentFragment == null) {
                recyclerView.scrollToPosition(0);
                recyclerView.postDelayed(this::finishRefresh, 200);
            }
        }
    }

    public void showLoading() {
        scrollView.setVisibility(View.VISIBLE);
        // The loading state shown depends on whether the app config reports offline mode.
        if (AppConfigUtils.isOffline()) {
            emptyLayout.setErrorType(25);
        } else {
            emptyLayout.setErrorType(2);
        }
    }

    public void showError(String errorMsg) {
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.showError(9, errorMsg);
    }

    public void showErrorLayout() {
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(1);
    }

    public void hideEmptyLayout() {
        // Hiding the scroll view removes the empty layout, leaving the list as the visible
        // content.
        scrollView.setVisibility(View.GONE);
        emptyLayout.setErrorType(4);
    }

    public void handleError(int code, String msg) {
        // The error layout replaces the list only when the list has no items. Otherwise the
        // current items stay and only a toast appears. The code argument is not used.
        if (adapter.getItemCount() <= 0) {
            showErrorLayout();
        }
        ToastUtils2.show(msg);
    }

    public void showNoContent() {
        // No-content goes through showError with the shared no-data string.
        showError(getResources().getString(com.dravator.basic.common.R.string.error_nodata));
    }
}
