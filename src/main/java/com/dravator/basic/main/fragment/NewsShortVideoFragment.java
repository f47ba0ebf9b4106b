/*
 * Shows the short-video items of one style card in a two-column grid that pages through results
 * from the presenter. Refresh sets pageIndex to 1 and load-more increments it, and both call
 * getData, which builds StyleCardContentsParams from styleCardBean. Results come back through
 * handleStyleCardContents into handleNewsListResult, which fills the adapter, sets the end-of-list
 * state and loads extra item properties. A ShortVideoResultUpdateEvent copies praise counts into
 * rows with matching ids. Playback is released through AudioPlayerManager when the fragment is
 * hidden or when a playing row is detached from the window.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.AccountUtils;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;
import app.filepicker.NewsPropertiesLoader;

@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseLRecyclerViewFragment implements NewsFragmentWrapper.View {

    public NewsFragmentWrapper.Presenter presenter;
    public StyleCardBean styleCardBean;

    private void onLoadMore() {
        loadMore();
    }

    /**
     * Needs styleCardBean to be set, which initRecyclerView does from the fragment arguments. The
     * page number is read from pageIndex at call time, so callers change pageIndex before calling
     * this.
     */
    private void getData() {
        StyleCardContentsParams params = new StyleCardContentsParams();
        params.setChannelId(styleCardBean.getChannelId());
        params.setStyleCardId(styleCardBean.getId());
        params.setStyleCardType(styleCardBean.getCardType());
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize2);
        presenter.requestStyleCardContents(params);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    @Override
    public void handleError(boolean requestSuccessful, String apiName, int errorType, String message) {
        // Only errors reported for RequestNewsListResultLogic are handled here, and errors under
        // any other apiName are ignored.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(apiName)) {
            // A failed later page is loaded again by the next load-more, not skipped.
            if (pageIndex > 1) {
                pageIndex--;
            }
            super.handleError(errorType, message);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Called before the content check so that the refresh or load-more indicator stops for
        // both an empty and a non-empty response.
        recyclerView.refreshComplete(pageSize2);

        // Sets state 4 first, which the empty branch below may replace with 9.
        emptyLayout.setErrorType(4);
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            // The flag is true only for page 1, so the first page is handled differently from
            // later pages that follow it.
            adapter.replaceList(pageIndex == 1, newsContentResult.getList());
            // The end of the list is reached when the current page equals the total page count:
            // with pages = 3, loading page 3 calls setNoMore(true), while pages 1 and 2 call
            // setNoMore(false).
            recyclerView.setNoMore(pageIndex == newsContentResult.getPages());
            // Properties arrive through the callback after the rows have been placed, and they
            // reach the adapter only when it is a ShortVideoFragmentAdapter.
            NewsPropertiesLoader.loadProperties(newsContentResult.getList(), new Function1<NewsPropertiesResult, Unit>() {
                @Override
                public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                    if (adapter instanceof ShortVideoFragmentAdapter) {
                        ((ShortVideoFragmentAdapter) adapter).addProperties(newsPropertiesResult);
                    }
                    return null;
                }
            });
        } else {
            /*set no data and to end */
            if (adapter.getItemCount() == 0 && lRecyclerViewAdapter.getHeaderViewsCount() <= 0) {
                // An empty response with no rows shown switches to the no-data state. An empty
                // page with rows already shown ends the list.
                emptyLayout.setErrorType(9);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        // Style-card contents use the same display path as a plain news list result.
        handleNewsListResult(newsContentResult);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The cast requires the adapter's data list to be an ArrayList of NewsItemBean. The
        // current rows, the tapped position and the paging state (pageSize2, pageIndex) are passed
        // to the detail screen together with the card's id and channel.
        NavigationHelper.openShortVideoDetail((ArrayList<NewsItemBean>) adapter.getDataList(), position, styleCardBean.getChannelId(), styleCardBean.getFromChannelName(), false, pageSize2, pageIndex, 4, styleCardBean.getId(), null);
    }

    @Override
    public void loadData() {
        // A presenter injected through setPresenter is kept, and one is created only if none was
        // set.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        // Sets state 2 on the empty layout before the first request is made.
        emptyLayout.setErrorType(2);
        getData();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when AudioPlayerManager reports that it handled the back press, and
        // false otherwise.
        if (AudioPlayerManager.handleBackPress(context)) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        // Every row is compared with every event item by id, so each match copies that item's
        // praise count. When several event items share an id, the last one wins. The refresh runs
        // only when the event carries at least one item.
        ArrayList<NewsItemBean> mList = (ArrayList<NewsItemBean>) adapter.getDataList();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (mList.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        ((NewsItemBean) adapter.getDataList().get(i)).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                    }
                }
            }
            // The notify goes to the wrapping LRecyclerViewAdapter, which is the adapter attached
            // to the RecyclerView.
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the no-more flag lets load-more fire again after an earlier page had marked the
        // end of the list.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Returns the existing adapter if there is one, so repeated calls share a single instance.
        if (adapter == null) {
            adapter = new ShortVideoFragmentAdapter(context);
        }
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback is released when the fragment becomes invisible, unless
        // AccountUtils.isShowing() is true.
        if (!getUserVisibleHint() && !AccountUtils.isShowing()) {
            AudioPlayerManager.releaseAll();
        }
    }

    @Override
    public void initRecyclerView() {
        if (getArguments() != null) {
            // styleCardBean stays null when there are no arguments.
            styleCardBean = getArguments().getParcelable("styleCardBean");
        }
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        if (TenantUtils.useGreyBackground()) {
            recyclerView.setBackgroundResource(com.dravator.basic.main.R.color.color_f6f5f5);
        }

        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The wrapper is kept in lRecyclerViewAdapter because handleNewsListResult reads its
        // header count and onEvent notifies it.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.addItemDecoration(AppConfigUtils.getGridItemDecoration());
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.core.R.string.list_footer_loading), getString(com.dravator.basic.core.R.string.list_footer_end), getString(com.dravator.basic.core.R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(() -> {
            onLoadMore();
        });
        recyclerView.setOnRefreshListener(() -> {
            refreshFromListener();
        });
        emptyLayout.setOnLayoutClickListener(this);
        // Marked only after the adapter, the listeners and the empty-layout click handler are
        // wired.
        isViewInitialized = true;

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video_view return null here and are ignored.
                XYVideoPlayer video = view.findViewById(com.dravator.basic.core.R.id.video_view);

                if (video != null) {
                    // Nothing is released while the row's player is fullscreen or the host
                    // activity is fullscreen. Otherwise a row still playing as it detaches
                    // releases every player.
                    if (!video.isIfCurrentIsFullscreen()) {
                        if (AudioPlayerManager.isFullScreen(hostActivity)) {
                            return;
                        }
                        if (video.isInPlayingState()) {
                            AudioPlayerManager.releaseAll();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void refreshFromListener() {
        onRefresh();
    }

    @Override
    public void loadMore() {
        // Incremented before the request. If the request fails, handleError decrements it so the
        // same page is requested again.
        pageIndex++;
        getData();
    }
}
