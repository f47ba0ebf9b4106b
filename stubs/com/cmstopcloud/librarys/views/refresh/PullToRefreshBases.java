// Stands in for the CMS library's pull-to-refresh base: a vertical layout around a refreshable view, with its refresh callbacks.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No drag gesture is handled in this stub, so a refresh starts only from doPullRefreshing or a
 * subclass's scroll check; the real base also starts one when the user pulls the header or footer,
 * which setPullLoadEnabled governs and nothing here reads.
 */
public abstract class PullToRefreshBases<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBases<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBases<V> refreshView);
    }

    protected final T refreshableView;
    protected final TextView label;
    protected OnRefreshListener<T> listener;
    protected boolean pullLoadEnabled = true;
    protected boolean scrollLoadEnabled;
    protected boolean hasMoreData = true;
    protected boolean refreshing;

    public PullToRefreshBases(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public void setHasMoreData(boolean hasMore) {
        hasMoreData = hasMore;
    }

    public void setLastUpdatedLabel(CharSequence text) {
        label.setText(text);
    }

    /** Starts a pull-down refresh after the delay, showing the refreshing row if asked. */
    public void doPullRefreshing(boolean smooth, long delayMillis) {
        postDelayed(() -> {
            refreshing = true;
            label.setVisibility(VISIBLE);
            if (listener != null) listener.onPullDownToRefresh(this);
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        label.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        refreshing = false;
    }
}
