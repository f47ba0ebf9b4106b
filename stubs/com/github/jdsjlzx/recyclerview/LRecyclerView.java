// Stands in for LRecyclerView's LRecyclerView: a RecyclerView with pull-to-refresh (a header row that grows as it is pulled) and load-more at the end (a footer row).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;

public class LRecyclerView extends RecyclerView {
    private CustomRefreshHeader refreshHeader;
    private final TextView footer;
    private LRecyclerViewAdapter wrapper;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean showFooterWhenNoMore = true;
    private String loadingHint = "";
    private String noMoreHint = "";
    private String netErrorHint = "";
    private float lastY = -1;
    private final int refreshHeight;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        refreshHeader = new CustomRefreshHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight(refreshHeight);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(v -> {
            if (netWorkErrorListener != null && netErrorHint.contentEquals(footer.getText())) {
                showFooter(loadingHint);
                loadingMore = true;
                netWorkErrorListener.reload();
            }
        });
        setHeaderHeight(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.setRefreshHeader(refreshHeader);
            wrapper.setFooterView(loadMoreEnabled ? footer : null);
        }
    }

    public void setRefreshHeader(CustomRefreshHeader header) {
        refreshHeader = header;
        setHeaderHeight(0);
        if (wrapper != null) wrapper.setRefreshHeader(header);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapper != null) wrapper.setFooterView(enabled ? footer : null);
    }

    /**
     * Does nothing in this stub; in LRecyclerView the style chooses the refresh header's progress
     * animation.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Ignored here; LRecyclerView uses it to set the load-more footer's progress animation.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * The resource is ignored; LRecyclerView shows it as the refresh header's arrow.
     */
    public void setArrowImageView(int resId) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Shows the network-error hint in the footer; tapping it calls the listener. */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
        loadingMore = false;
        showFooter(netErrorHint);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        netErrorHint = noNetWork;
    }

    public void setNoMore(boolean noMore) {
        setNoMore(noMore, true);
    }

    public void setNoMore(boolean noMore, boolean showFooter) {
        this.noMore = noMore;
        showFooterWhenNoMore = showFooter;
        loadingMore = false;
        if (noMore) {
            if (showFooter) showFooter(noMoreHint);
            else footer.setVisibility(GONE);
        } else {
            showFooter("");
        }
    }

    /** Ends a refresh or a load-more. */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            setHeaderHeight(0);
        }
        if (loadingMore) {
            loadingMore = false;
            if (!noMore) showFooter("");
        }
    }

    /** Ends a refresh or a load-more of a list of the given total. */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
    }

    /** Starts a refresh as if the list had been pulled. */
    public void refresh() {
        if (refreshing || refreshListener == null) return;
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        setHeaderHeight(refreshHeight);
        refreshHeader.setRefreshing();
        if (refreshListener != null) refreshListener.onRefresh();
    }

    private void showFooter(String text) {
        footer.setVisibility(VISIBLE);
        footer.setText(text);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = Math.max(height, 0);
        refreshHeader.setLayoutParams(lp);
        refreshHeader.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    /** The refresh header (the first row) is at the top; the scroll offset can't tell, as the header is 0 high. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || getChildAdapterPosition(first) == 0 && first.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || refreshing || refreshListener == null) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) lastY = e.getRawY();
                float dy = (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
                int current = lp == null ? 0 : lp.height;
                if (atTop() && (dy > 0 || current > 0)) {
                    setHeaderHeight((int) (current + dy));
                    refreshHeader.setPulling(current + dy > refreshHeight);
                    if (current + dy > 0) return true;
                }
                break;
            default:
                lastY = -1;
                ViewGroup.LayoutParams end = refreshHeader.getLayoutParams();
                if (end != null && end.height > 0) {
                    if (end.height > refreshHeight) startRefresh();
                    else setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled) return;
        if (loadingMore || refreshing || noMore || canScrollVertically(1)) return;
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        loadingMore = true;
        showFooter(loadingHint);
        loadMoreListener.onLoadMore();
    }
}
