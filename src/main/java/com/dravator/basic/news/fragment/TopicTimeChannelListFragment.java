/*
 * Shows the article list of one topic channel, filling it in one of three ways chosen in initData:
 * a paged channel request when a topicBean was passed, the content list of an already-loaded topic
 * detail JSON, or a topic-detail request built from topicId and detailJsonPath. Every request goes
 * through one lazily created TopicTimeListDetailPresenter. Its callbacks arrive on the inner
 * TopicTimeListView, which forwards them to the on*Loaded methods. Those methods copy the server's
 * page number into the inherited pageNum and pass the items to handleNewsList, so the next request
 * starts from that page. Pull-to-refresh is switched off, so paging is driven by load-more.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.TopicTimeAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicTimeListDetailPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * usage:   专题-->频道列表
 */
@Route(path = "/news/TopicTimeChannelListFragment")
public class TopicTimeChannelListFragment extends BaseNewsListFragment {
    /**
     * Sent with loadTopicDetail; both are copied from topicDetail in initData and stay null when
     * no detail is available.
     */
    public String topicId;
    public String detailJsonPath;
    /**
     * Read from the bundle. A non-null topicDetailJson replaces topicDetail in initData, and a
     * non-null topicBean takes priority over both when initData, onLoadMore and onRefresh choose
     * how to load.
     */
    public TopicDetailJsonResponse topicDetailJson;
    public NewsTopicBean topicBean;
    public TopicDetailResult topicDetail;

    /**
     * Channel identity attached to the adapter as a ChannelBean in getRecyclerAdapter.
     */
    public String channelId;
    public String channelName;

    public TopicTimeListDetailPresenter presenter;

    /**
     * Requests one page of the topic's channel articles from the topicBean's id, group JSON URL
     * and version plus the current pageNum and pageSize, so topicBean must be non-null here.
     */
    private void loadTopicChannelList() {
        TopicChildrenArticleParams topicChildrenArticleParams = new TopicChildrenArticleParams();
        topicChildrenArticleParams.setGroupId(topicBean.getId());
        topicChildrenArticleParams.setPageNum(pageNum);
        topicChildrenArticleParams.setPageSize(pageSize);
        topicChildrenArticleParams.setGroupJsonPath(topicBean.getGroupJsonUrl());
        topicChildrenArticleParams.setVersion(topicBean.getVersion());
        // Each entry point creates the presenter on demand, so whichever runs first builds the one
        // instance that the rest reuse.
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(context, new TopicTimeListView());
        }
        presenter.requestTopicChannel(topicChildrenArticleParams);
    }

    /**
     * Hands the base class the same presenter used for topic requests, creating it if no other
     * path has done so yet.
     */
    @Override
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeListView());
        }
        return presenter;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Builds a new TopicTimeAdapter on each call and stores it in the inherited adapter field; the
     * cast relies on TopicTimeAdapter being a NewsListAdapter, and the channel fields read in
     * initBundle are attached to it.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        adapter = new TopicTimeAdapter(getContext());
        ((NewsListAdapter) adapter).setChannelBean(new ChannelBean(channelId, channelName));
        return adapter;
    }

    /**
     * Reads the topic and channel arguments before delegating to the base class; with a null
     * bundle all of them stay null, so initData falls through to the topic-detail request.
     */
    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            topicDetail = (TopicDetailResult) bundle.getParcelable("topicDetail");
            topicDetailJson = (TopicDetailJsonResponse) bundle.getParcelable("topicDetailJsonResponse");
            topicBean = bundle.getParcelable("topicBean");
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson.getTopicDetail();
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            // A zero version is replaced by the current time in milliseconds, and loadTopicDetail
            // later sends this value as the request version.
            if (topicDetail.getVersion() == 0) {
                topicDetail.setVersion(System.currentTimeMillis());
            }
        }
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeListView());
        }

        // Priority is topicBean first, then a preloaded JSON whose content list is shown directly
        // with no request, then a topic-detail request.
        if (topicBean != null) {
            // 加载频道列表
            loadTopicChannelList();
        } else if (topicDetailJson != null) {
            handleNewsList(topicDetailJson.getContentList());
        } else {
            // 加载话题
            noMoreData(false);
            loadTopicDetail(false);
        }

    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // With refresh disabled, new data comes from the initial load and from load-more.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * super.onLoadMore runs before the request is built, so the request reads pageNum and
     * isRefresh after the base class has had the chance to update them.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (topicBean != null) {
            // 加载频道列表
            loadTopicChannelList();
        } else {
            loadTopicDetail(isRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (topicBean != null) {
            // 加载频道列表
            loadTopicChannelList();
        } else {
            loadTopicDetail(isRefresh);
        }
    }

    /**
     * Builds the topic-detail request from topicId, detailJsonPath and the current page; with no
     * topicDetail the version is the current time, otherwise it is the detail's stored version.
     */
    public final void loadTopicDetail(boolean isRefresh) {
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeListView());
        }
        TopicArticleParams topicArticleParams = new TopicArticleParams();
        topicArticleParams.setDetailJsonPath(detailJsonPath);
        topicArticleParams.setTopicId(topicId);
        topicArticleParams.setPageNum(pageNum);
        topicArticleParams.setPageSize(pageSize);
        if (topicDetail == null) {
            topicArticleParams.setVersion(System.currentTimeMillis());
        } else {
            topicArticleParams.setVersion(topicDetail.getVersion());
        }
        presenter.requestTopicDetail(isRefresh, topicArticleParams);
    }


    /**
     * Presenter callback that only forwards each result to the matching on*Loaded method of the
     * fragment.
     */
    public class TopicTimeListView extends PresenterCallback implements TopicTimeListDetailWrapper.View {

        @Override
        public void handleTopicDetail(@NonNull NewsDetailResult info) {
            onTopicDetailLoaded(info);
        }

        @Override
        public void handleTopicDetailJson(@NonNull TopicDetailJsonResponse response) {
            onTopicDetailJsonLoaded(response);
        }

        @Override
        public void handleTopicList(NewsContentResult info) {
            onTopicListLoaded(info);
        }

        @Override
        public void handleTopicChannelList(NewsContentResult info) {
            onTopicChannelLoaded(info);
        }
    }

    /**
     * Takes pageNum from the response rather than incrementing it locally, so the next request's
     * page depends on what the server reported and on any change the base class makes.
     */
    public void onTopicChannelLoaded(NewsContentResult info) {
        pageNum = info.getPageNum();
        handleNewsList(info.getList());
    }

    /**
     * Only records the topic detail; the list is not touched by this callback.
     */
    public void onTopicDetailLoaded(NewsDetailResult info) {
        topicDetail = info.getTopicDetailResult();
    }

    /**
     * The detail is replaced only from page 1; later pages keep the detail captured earlier while
     * their content goes to handleNewsList.
     */
    public void onTopicDetailJsonLoaded(TopicDetailJsonResponse response) {
        pageNum = response.getPageNum();
        if (pageNum == 1) {
            topicDetail = response.getTopicDetail();
        }
        handleNewsList(response.getContentList());
    }

    public void onTopicListLoaded(NewsContentResult info) {
        pageNum = info.getPageNum();
        handleNewsList(info.getList());
    }
}
