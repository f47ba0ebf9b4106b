package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import component.AppComponent;
import refresh.RefreshView;

/**
 * A list page of the SDK as an activity: the page's own layout (getContentLayoutId) above the
 * adapter's RecyclerView under a pull-to-refresh view with the empty view over it. Pull to refresh
 * starts again at page 1, load more asks for the next page; which of them the page allows is its
 * RecyclerMode.
 */
public abstract class HBaseRecyclerViewActivity extends RxAppCompatActivity {

    public View mRootView;
    public RefreshView mRefreshLayout;
    public RecyclerView mRecyclerView;
    public EmptyLayout mEmptyLayout;
    public BaseQuickAdapter mAdapter;
    public boolean mIsRefresh = true;
    public int mPageNum = 1;
    /** Whether a swipe from the edge closes the page. */
    public boolean backEnable = true;

    /** The page's hook for the application's component; this build hands none to it. */
    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int getContentLayoutId();

    public abstract BaseQuickAdapter<?, ?> createAdapter();

    /** No divider unless the page gives one. */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public void setBackEnable(boolean backEnable) {
        this.backEnable = backEnable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mRootView = getLayoutInflater().inflate(getContentLayoutId(), root, false);
        root.addView(mRootView);
        View list = getLayoutInflater().inflate(R.layout.fragment_h_base_recycler_view, root, false);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        mRefreshLayout = list.findViewById(R.id.refreshLayout);
        mRecyclerView = list.findViewById(R.id.recyclerView);
        mEmptyLayout = list.findViewById(R.id.empty_layout);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration divider = createItemDecoration();
        if (divider != null) {
            mRecyclerView.addItemDecoration(divider);
        }
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((a, view, position) -> onItemClick(a, view, position));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                HBaseRecyclerViewActivity.this.onRefresh(layout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                HBaseRecyclerViewActivity.this.onLoadMore(layout);
            }
        });
        mEmptyLayout.setOnLayoutClickListener(v -> onRefresh(mRefreshLayout));
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void setRecyclerMode(RecyclerMode recyclerMode) {
        mRefreshLayout.setEnableRefresh(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.TOP);
        mRefreshLayout.setEnableLoadMore(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.BOTTOM);
    }

    /** Pull to refresh (and a tap on the error view): the page loads page 1 again. */
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefresh = true;
        mPageNum = 1;
        refreshLayout.finishRefresh();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsRefresh = false;
        mPageNum++;
        refreshLayout.finishLoadMore();
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
