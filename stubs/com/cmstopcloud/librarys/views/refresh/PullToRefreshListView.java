// Stands in for the CMS library's PullToRefreshListView: a ListView that asks for more when scrolled to its end.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * No loading footer is added here, unlike the real list view, which shows one while loading more
 * and when no more data remains.
 */
public class PullToRefreshListView extends PullToRefreshBases<ListView> {
    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && scrollLoadEnabled && hasMoreData && !refreshing && listener != null
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    refreshing = true;
                    listener.onPullUpToRefresh(PullToRefreshListView.this);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }
}
