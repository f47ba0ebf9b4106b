/*
 * Lists live items, taken either from a list restored from saved state or from paged requests to
 * LiveAppointmentPresenter. onRefresh and onLoadMore each call requestLiveList after their super
 * call, and results arrive through handleLiveResult, which forwards them to handleNewsList.
 * handleNewsList passes each page through distinct, then replaces the rows on refresh or appends
 * them on load-more. Clicks open the item and include the restored channel's id and name when a
 * channel is present. The presenter is built in initData and released in onDestroy.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseNewsListFragment implements LiveAppointWrapper.View {


    /**
     * Restored under "channel"; when it is null, clicks open the item without channel context.
     */
    public ChannelBean channel;
    /**
     * Restored under "liveOnList"; a non-empty list is shown in place of the first request.
     */
    public List<NewsItemBean> liveOnList;
    public LiveAppointWrapper.Presenter livePresenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveOnListAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Runs after super.initBundle, unlike the search fragment, which reads its keyword before
        // delegating.
        if (savedInstanceState != null) {
            channel = savedInstanceState.getParcelable("channel");
            liveOnList = savedInstanceState.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A new presenter is built on each initData call; setPresenter ignores injected ones.
        livePresenter = new LiveAppointmentPresenter(context, this,this);

        // Example: a restored list of 5 items goes straight to handleNewsList; a null or empty
        // list triggers requestLiveList.
        if (liveOnList == null || liveOnList.isEmpty()) {
            requestLiveList();
        } else {
            handleNewsList(liveOnList);
        }
    }

    private void requestLiveList() {
        // Sends the shared pageNum and pageSize; because onRefresh and onLoadMore call this after
        // super, any paging state the base updates there is what gets sent.
        livePresenter.requestLiveList(pageNum, pageSize,2,2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (livePresenter != null) {
            livePresenter.destroy();
            livePresenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        // Chooses between plain item navigation and navigation that carries the channel's id and
        // name.
        if (channel == null) {
            NavigationHelper.openNewsItem(context, newsItemBean);
        } else {
            NavigationHelper.openNewsWithChannel(context, newsItemBean, null, channel.getId(), channel.getName());
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }


    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // Hides the empty layout and ends the refresh animation before any branch runs. An empty
        // or null page clears the rows only on refresh and shows no-content only if the adapter
        // then reports zero items. On load-more, an empty page changes nothing.
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // distinct runs before both setList and addData, so refreshed pages and appended pages
            // are both deduplicated.
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * Errors only finish the refresh layout here.
     */
    @Override
    public void handleError(boolean isShowDialog, String errorType, int errorCode, String msg) {
        finishRefreshLayout();
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // finishRefreshLayout also runs inside handleNewsList; a null result only stops the
        // refresh and leaves the rows unchanged.
        finishRefreshLayout();
        if (result != null) {
            handleNewsList(result.getList());
        }
    }

    /**
     * The injected presenter is discarded; livePresenter is always the one built in initData.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }
}
