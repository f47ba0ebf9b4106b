/*
 * Shows short-video search results for a keyword in a two-column grid, requested with content type
 * "13". loadData creates the presenter, reads the keyword and requests the page at pageIndex.
 * Refresh resets pageIndex to 1, and load-more requests the current pageIndex.
 * handleChannelAllContentsResult records the totals, puts the page into the adapter and calls
 * updatePageState, which advances pageIndex for the next request. Video playback is released when
 * the page becomes hidden or when a playing item is detached from the window.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;

import account.AccountUtils;

public class ClassifySearchShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    public String keyword;
    public List<NewsItemBean> items = new ArrayList<>();

    public SearchNewsFragmentWrapper.Presenter presenter;
    public int totalPages;
    public int total;

    public static ClassifySearchShortVideoFragment newInstance(String searchKey) {
        ClassifySearchShortVideoFragment fragment = new ClassifySearchShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a comma-joined list of non-empty ids; for example, ids "a", "", "b" give "a,b". The
     * empty-state and no-more checks run only when no item has an id.
     */
    public final void updatePageState(NewsContentResult result) {
        String collectIds = "";
        for (NewsItemBean newsItemBean : result.getList()) {
            if (!TextUtils.isEmpty(newsItemBean.getId())) {
                collectIds = collectIds + newsItemBean.getId() + ",";
            }
        }
        if (collectIds.length() > 0) {
            collectIds = collectIds.substring(0, collectIds.length() - 1);
        }
        if (TextUtils.isEmpty(collectIds)) {
            emptyLayout.setErrorType(4);
            // State 9 is used only when neither the pending items nor the adapter hold anything.
            if (items.size() == 0 && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                // The pending items are already in the adapter; page 1 is set again and the items
                // are then cleared, so they are not shown twice.
                if (pageIndex == 1) {
                    adapter.replaceList(pageIndex == 1, items);
                }
                items.clear();
            }
            // total comes from the latest result, so the list is marked complete once the adapter
            // holds that many rows.
            if (adapter.getItemCount() >= total) {
                recyclerView.setNoMore(true);
            }
        }
        // pageIndex advances for every non-empty result, whether or not any ids were found; an
        // empty result never reaches here, so the same page is requested again.
        pageIndex++;

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Reuses an existing adapter so repeated calls return the same instance.
        if (null == adapter) {
            adapter = new ShortVideoFragmentAdapter(context);
        }
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            // Playback is released when the page is hidden, unless AccountUtils.isShowing (the float
            // window keeps it playing).
            if (!AccountUtils.isShowing()) {
                AudioPlayerManager.releaseAll();
            }
        }
    }

    @Override
    public void initRecyclerView() {
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mManager);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The wrapper's header count is what the empty-result check in
        // handleChannelAllContentsResult reads.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.addItemDecoration(AppConfigUtils.createGridDecoration());
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyLayout.setOnLayoutClickListener(this);
        isViewInitialized = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Stops playback when a playing, non-fullscreen item scrolls out of view
                XYVideoPlayer xyVideoPlayer = view.findViewById(R.id.video_view);
                if (xyVideoPlayer == null) return;
                // A detach during full screen, either of this player or of the host, does not stop
                // playback.
                if (xyVideoPlayer.isIfCurrentIsFullscreen()) return;
                if (AudioPlayerManager.isFullScreen(hostActivity)) {
                    return;
                }
                if (xyVideoPlayer.isInPlayingState()) {
                    AudioPlayerManager.releaseAll();
                }
            }
        });
    }

    @Override
    public void itemClick(int position, Object item, View itemView) {
        NavigationHelper.openShortVideo((ArrayList) adapter.getDataList(), position, "", "");
    }

    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // Arguments must be present here; newInstance always sets them.
        keyword = getArguments().getString("search_key");
        emptyLayout.setErrorType(2);
        getData();
    }

    @Override
    public void onRefresh() {
        // Clearing the no-more flag lets load-more fire again after a list that had reached its
        // end.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void loadMore() {
        getData();
    }

    private void getData() {
        // The content type is sent as the string "13".
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(String.valueOf(13), keyword);
        param.setPageNum(pageIndex);
        param.setPageSize(pageSize2);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestNewsListByType(param);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        total = result.getTotal();
        // Rounds up: a total of 25 with pageSize2 of 10 gives 25/10 = 2, and since 20 < 25,
        // totalPages becomes 3.
        totalPages = result.getTotal() / pageSize2;
        if (totalPages * pageSize2 < result.getTotal()) {
            totalPages++;
        }
        if (result.getList() != null && result.getList().size() > 0) {
            // items keeps only the latest page, which updatePageState and handleError reuse.
            items.clear();
            items.addAll(result.getList());
            adapter.replaceList(pageIndex == 1, result.getList());
            // No-more is set when the requested page equals the server's page count, for example
            // pageIndex 3 with 3 pages.
            recyclerView.setNoMore(pageIndex == result.getPages());
            updatePageState(result);
        } else {
            recyclerView.refreshComplete(pageSize2);
            emptyLayout.setErrorType(4);
            // An empty reply on an empty list with no header views gives state 17; otherwise an
            // empty first page marks the list complete.
            if (adapter.getItemCount() == 0 && lRecyclerViewAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else {
                if (pageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void handleError(boolean isOnline, String apiName, int errCode, String errDesc) {
        // List-request failures go to the base handler. A failed properties request still shows
        // the last fetched items.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(apiName)) {
            super.handleError(errCode, errDesc);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(apiName)) {
            recyclerView.refreshComplete(pageSize2);
            if (null != items && !items.isEmpty()) {
                emptyLayout.setErrorType(4);
                adapter.replaceList(pageIndex == 1, items);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only when a full-screen player was exited.
        if (AudioPlayerManager.backFromFullScreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
