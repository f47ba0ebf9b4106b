/*
 * Fragment counterpart of the list activity base. initWidget hides the title bar and divider,
 * locates the list and refresh views through setRefreshListWidget, then attaches the subclass
 * adapter, decoration and layout manager. Refresh and load-more callbacks only update pageNum,
 * isRefresh and noMoreData, and finishRefreshLayout reads those to stop the refresh view. On a
 * RefreshEvent from the event bus, the fragment scrolls to the top and triggers autoRefresh, but
 * only while it and any parent fragment are shown to the user. showEmptyRecyclerNoData clears the
 * adapter and shows one cached empty view whose tap also restarts paging.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerViewFragment<VB extends ViewBinding> extends BaseTitleFragment<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    /**
     * Inflated lazily by showEmptyRecyclerNoData and reused for every later empty state.
     */
    protected View emptyView;
    /**
     * Reset to 1 by each refresh and increased by one on each load-more.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    protected boolean noMoreData = false;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        // Must come before the next line, which dereferences recyclerView.
        setRefreshListWidget();

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Called once per initWidget. The adapter must not be null, since a listener is set on it
        // right away.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A layout without a refresh view is accepted here, and finishRefreshLayout then does
        // nothing.
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Subclasses can override this to locate the views another way. Otherwise the default binding
     * is used, or a lookup by the shared ids.
     */
    public void setRefreshListWidget() {
        if (viewBinding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding binding = (FragmentBaseRecyclerViewBinding) viewBinding;
            recyclerView = binding.recyclerView;
            refreshLayout = binding.refreshLayout;
        } else {
            // Layouts without the default binding must provide views with these ids
            View rootView = viewBinding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Picks one of four finish calls. For example, isRefresh true with noMoreData false ends the
     * refresh normally, and isRefresh false with noMoreData true ends the load-more and marks the
     * data as exhausted.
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

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public abstract BaseQuickAdapter getRecyclerAdapter();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // A tap on the empty layout restarts paging from page 1.
        onRefresh(refreshLayout);
    }

    public void showEmptyRecyclerNoData(String msg) {
        // Clears the list first, because the adapter displays its empty view only when it has no
        // items.
        adapter.setList(new ArrayList<>());
        // msg is applied only when the view is first inflated. Later calls reuse the same view
        // with the text from that first call.
        if(emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_global_no_data, null, false);
            TextView tvEmptyNoData = emptyView.findViewById(R.id.tvEmptyNoData);
            tvEmptyNoData.setText(msg);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping the empty view goes through onRefresh, so paging resets the same way as a
            // pull-to-refresh.
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Acts only when the fragment is loaded, resumed, visible and marked visible to the user.
        if (isResumeLoaded() && isResumed() && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            // A nested fragment reacts only if its parent is also marked visible. If a parent
            // exists but its hint is false, the else branch does not match and nothing happens.
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                // autoRefresh() runs 200 ms after the jump to the top, not in the same frame.
                recyclerView.postDelayed(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }, 200);
            } else if (parentFragment == null) {
                // A top-level fragment has no parent to check, so it refreshes on the same 200 ms
                // delay.
                recyclerView.scrollToPosition(0);
                recyclerView.postDelayed(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }, 200);
            }
        }
    }
}
