/*
 * Feeds BaseNewsListFragment from one of two presenters, chosen by type. Type 2 uses the news
 * search presenter with the media content type and the search key; any other type uses the media
 * presenter with content types and a media id. Each presenter reports to its own inner view
 * object, and both funnel into onContentLoaded or onContentFailed, so paging, end-of-list and
 * empty handling are shared. Arguments are read in initBundle before the base class handles the
 * bundle, and both presenters are released in onDestroy.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

/**
 * The content of the media accounts as a news list: the media tab (type 0 and 1) lists what the
 * accounts published, the search page (type 2) the media content matching its key.
 */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseNewsListFragment {

    /** The content type of the media items among the news search types. */
    private static final String MEDIA_CONTENT_TYPE = "11";

    public int type;
    public String searchKey;
    public String contentTypes;
    public String mediaId;
    public boolean refreshEnabled;

    private MediaShortVideoPresenter mediaPresenter;
    private SearchNewsFragmentPresenter searchPresenter;

    /**
     * The short form passes no content-type filter and no media id.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean refreshEnabled) {
        return getNewInstance(type, searchKey, 0, refreshEnabled, null);
    }

    /**
     * A contentTypes of 0 or less means no filter, because initBundle turns it into null.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int contentTypes, boolean refreshEnabled, String mediaId) {
        SubscribeNewsFragment fragment = new SubscribeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("searchKey", searchKey);
        bundle.putInt("contentTypes", contentTypes);
        bundle.putBoolean("refreshEnabled", refreshEnabled);
        bundle.putString("mediaId", mediaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
            searchKey = bundle.getString("searchKey");
            int types = bundle.getInt("contentTypes");
            // For example, 3 becomes "3", and 0 becomes null, which leaves the request's filter
            // unset.
            contentTypes = types > 0 ? String.valueOf(types) : null;
            // Defaults to true when the key is absent; both factories always write it.
            refreshEnabled = bundle.getBoolean("refreshEnabled", true);
            mediaId = bundle.getString("mediaId");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Runs after super.initWidget, and the argument decides whether pull-to-refresh is
        // allowed.
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    @Override
    public void requestNewsList() {
        // Presenters are created lazily and kept, each with its own view object, so search and
        // media callbacks never cross.
        if (type == 2) {
            if (searchPresenter == null) {
                searchPresenter = new SearchNewsFragmentPresenter(context, new SearchView());
            }
            // Only the search request sets a page size; the media request sends just the page
            // number.
            ClassifySearchNewsParam param = new ClassifySearchNewsParam(MEDIA_CONTENT_TYPE, searchKey);
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            searchPresenter.requestNewsListByType(param);
        } else {
            if (mediaPresenter == null) {
                mediaPresenter = new MediaShortVideoPresenter(context, new MediaView());
            }
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.contentTypes = contentTypes;
            params.mediaId = mediaId;
            params.pageNum = pageNum;
            mediaPresenter.requestMediaNewsList(params);
        }
    }

    public void onContentLoaded(NewsContentResult result) {
        // A positive page number from the server replaces the local one; a result reporting 0
        // keeps the local pageNum.
        if (result.getPageNum() > 0) {
            pageNum = result.getPageNum();
        }
        // With 5 pages, pageNum 5 ends paging and pageNum 4 allows more.
        noMoreData(result.getPages() <= pageNum);
        handleNewsList(result.getList());
    }

    public void onContentFailed() {
        // Stops the refresh indicator, and shows the empty view only when no rows exist, so a
        // failed later page keeps the rows already loaded.
        finishRefreshLayout();
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after destroy, so a later request would create a fresh presenter rather than
        // reuse a destroyed one.
        if (mediaPresenter != null) {
            mediaPresenter.destroy();
            mediaPresenter = null;
        }
        if (searchPresenter != null) {
            searchPresenter.destroy();
            searchPresenter = null;
        }
    }

    /**
     * Turns media presenter callbacks into the shared handlers; setPresenter stays empty because
     * the fragment creates and holds the presenter itself.
     */
    public class MediaView implements MediaShortVideoWrapper.View {
        @Override
        public void handlePaiList(NewsContentResult result) {
            onContentLoaded(result);
        }

        @Override
        public void handleError(boolean isFromNet, String url, int code, String msg) {
            onContentFailed();
        }

        @Override
        public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
        }
    }

    /**
     * Turns search presenter callbacks into the same shared handlers; setPresenter is empty for
     * the same reason.
     */
    public class SearchView implements SearchNewsFragmentWrapper.View {
        @Override
        public void handleChannelAllContentsResult(NewsContentResult result) {
            onContentLoaded(result);
        }

        @Override
        public void handleError(boolean isFromNet, String url, int code, String msg) {
            onContentFailed();
        }

        @Override
        public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        }
    }
}
