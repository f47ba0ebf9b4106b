/*
 * Shows search results for one channel as a two-column grid of short videos with pull-to-refresh
 * and load-more. loadData reads the arguments, creates the presenter and fetches the current page.
 * onRefresh resets pageIndex to 1 and loadMore increments it, and every path goes through getData
 * to the presenter. Results return in handleChannelAllContentsResult, which hands the page to the
 * adapter's replaceList and sets the no-more flag. A child-detach listener pauses audio when a
 * playing item scrolls away, and a click opens the short-video screen with the adapter's list.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;

public class SearchNewsShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    /**
     * loadData reads channelId, channel_alias, search_key and search_event. The first newInstance
     * does not write the alias or the search key, so both stay null for fragments built that way.
     */
    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_CHANNEL_ALIAS = "channel_alias";
    public static final String KEY_JSON_PATH = "json_path";
    public static final String KEY_CHANNEL_TYPE = "channel_type";
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_SEARCH_EVENT = "search_event";
    public SearchNewsFragmentWrapper.Presenter presenter;

    public String channelId;
    public String channelAlias;
    public String searchKey;
    public SearchEvent searchEvent;
    /**
     * Holds only the latest non-empty page, cleared and refilled on each result, not the full list
     * the adapter shows.
     */
    public final List<NewsItemBean> newsItems = new ArrayList<>();
    /**
     * These two wrappers are used as method references by the recycler listeners, routing
     * load-more and pull-to-refresh to the overridden loadMore and onRefresh.
     */
    private void loadNextPage() {
        loadMore();
    }

    private void refreshData() {
        onRefresh();
    }

    /**
     * Always sends channelId and uses pageIndex and pageSize2 from the base class. Unlike the
     * news-list fragment, no channel code or source is sent.
     */
    private void getData() {
        GetChannelAllContentsParams getChannelAllContentsParams = new GetChannelAllContentsParams();
        getChannelAllContentsParams.setChannelId(channelId);
        getChannelAllContentsParams.setPageNum(pageIndex);
        getChannelAllContentsParams.setPageSize(pageSize2);
        getChannelAllContentsParams.setKeyword(searchKey);
        getChannelAllContentsParams.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        getChannelAllContentsParams.setSearchType(SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        if (searchEvent != null) {
            getChannelAllContentsParams.setStartDate(searchEvent.getStartDate());
            getChannelAllContentsParams.setEndDate(searchEvent.getEndDate());
        }
        presenter.requestChannelAllContents(getChannelAllContentsParams);
    }


    public static SearchNewsShortVideoFragment newInstance(String channelId, String jsonPath,
                                                           int channelType,
                                                           SearchEvent searchEvent) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putString(KEY_JSON_PATH, jsonPath);
        bundle.putInt(KEY_CHANNEL_TYPE, channelType);
        bundle.putSerializable(KEY_SEARCH_EVENT, searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelAlias, String searchKey,
                                                           SearchEvent searchEvent) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putString(KEY_CHANNEL_ALIAS, channelAlias);
        bundle.putString(KEY_SEARCH_KEY, searchKey);
        bundle.putSerializable(KEY_SEARCH_EVENT, searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Builds the adapter only once and returns the same instance afterwards, so
        // initRecyclerView and the base class share it.
        if (adapter == null) {
            adapter = new ShortVideoFragmentAdapter(context);
        }
        return adapter;
    }

    @Override
    public void initRecyclerView() {

        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager1);
        if (TenantUtils.isGrayShortVideoBackground()) {
            recyclerView.setBackgroundResource(R.color.color_f6f5f5);
        }
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The recycler holds the LRecyclerViewAdapter wrapper, while results are written into the
        // inner adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.addItemDecoration(AppConfigUtils.getListDecoration());
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.core.R.string.list_footer_loading),
                getString(com.dravator.basic.core.R.string.list_footer_end),
                getString(com.dravator.basic.core.R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        recyclerView.setOnRefreshListener(this::refreshData);

        emptyLayout.setOnLayoutClickListener(this);
        isViewInitialized = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Stop playback when a playing item scrolls out, unless it is in fullscreen
                XYVideoPlayer playerView = view.findViewById(com.dravator.basic.core.R.id.video_view);
                if (playerView != null && !playerView.isIfCurrentIsFullscreen()) {
                    // Returns early when audio is suppressed for the host activity. Otherwise it
                    // pauses only if this item's player is currently playing.
                    if (AudioPlayerManager.isAudioPlayerSuppressed(hostActivity)) {
                        return;
                    }
                    if (playerView.isInPlayingState()) {
                        AudioPlayerManager.pauseAudio();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Arguments are read on every call, so getArguments must be non-null. Empty type 2 is set
        // before the request.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        channelId = getArguments().getString(KEY_CHANNEL_ID);
        channelAlias = getArguments().getString(KEY_CHANNEL_ALIAS);
        searchKey = getArguments().getString(KEY_SEARCH_KEY);
        searchEvent = (SearchEvent) getArguments().getSerializable(KEY_SEARCH_EVENT);
        emptyLayout.setErrorType(2);
        getData();
    }

    @Override
    public void loadMore() {
        // Advances to the next page before fetching.
        pageIndex++;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing the no-more flag lets load-more work again after a list
        // has reached its end.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();

    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // refreshComplete runs first, so the refresh header and the footer finish even for an
        // empty page.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        int pageTotal = newsContentResult.getTotal() % pageSize2 == 0 ? newsContentResult.getTotal() / pageSize2 : newsContentResult.getTotal() / pageSize2 + 1;
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            newsItems.clear();
            newsItems.addAll(newsContentResult.getList());
            adapter.replaceList(pageIndex == 1, newsContentResult.getList());
            // The no-more flag follows getPages from the result: with 3 pages, page 3 sets it,
            // while pages 1 and 2 clear it.
            recyclerView.setNoMore(pageIndex == newsContentResult.getPages());
        } else {
            // An empty page with existing items only marks no more.
            if (adapter.getItemCount() == 0 && lRecyclerViewAdapter.getHeaderViewsCount() <= 0) {
                // Type 17 appears only when neither items nor header rows are shown.
                emptyLayout.setErrorType(17);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The cast requires getDataList to return an ArrayList. The clicked position indexes into
        // that same list.
        NavigationHelper.openShortVideo((ArrayList) adapter.getDataList(), position, channelId, channelAlias);
    }

    @Override
    public void handleError(boolean success, String action, int errCode, String msg) {
        // Only errors tagged with RequestNewsListResultLogic reach the base handler, and all other
        // actions are ignored.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(action)) {
            super.handleError(errCode, msg);

        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes back only while the audio player is visible.
        return AudioPlayerManager.isAudioPlayerVisible(context);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
