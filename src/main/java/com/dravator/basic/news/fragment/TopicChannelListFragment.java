/*
 * Lists the articles of one topic group. The topic is restored from saved state, and each base
 * list request also requests the group's articles through a lazily created presenter, using the
 * page number, page size, group JSON path and version. The presenter answers through
 * handleTopicChannelList or handleTopicDetailJson. Both update the no-more-data flag, then pass
 * the items to showNewsList, which fills the list and picks the empty state. Topic group type 2
 * switches the divider, layout manager and adapter to a grid of short-video items. Tapping a news
 * item opens it with a small audio bean and the topic id stamped on the item.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/news/topicChannelListFragment")
public class TopicChannelListFragment extends BaseNewsListFragment implements TopicChannelListWrapper.View {
    public TopicChannelListPresenter topicPresenter;
    /**
     * Read from saved state only when one exists; the divider, layout manager and adapter
     * overrides all dereference it.
     */
    public NewsTopicBean             topicBean;


    @Override
    public void initBundle(Bundle savedInstanceState) {
        // Restored before super.initBundle runs.
        if (savedInstanceState != null) {
            topicBean = savedInstanceState.getParcelable("topicBean");
        }
        super.initBundle(savedInstanceState);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        requestTopicList();
    }

    public final void requestTopicList() {
        // Without a topic, only the base list request is made.
        if (topicBean == null) {
            return;
        }

        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(topicBean.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setGroupJsonPath(topicBean.getGroupJsonUrl());
        params.setVersion(topicBean.getVersion());
        // Created on first use unless setPresenter has already supplied one.
        if (topicPresenter == null) {
            topicPresenter = new TopicChannelListPresenter(context, this);
        }
        topicPresenter.requestTopicChannel(params);
    }


    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        topicPresenter = (TopicChannelListPresenter) presenter;
    }

    @Override
    public void handleError(boolean showToast, String tag, int code, String msg) {
        // Both refresh and load-more are finished, since the failed request could be either.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error state appears only when the list is empty; rows already shown are kept.
        if (adapter.getItemCount() <= 0) {
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(1);
        }
    }

    @Override
    public void handleTopicChannelList(NewsContentResult newsContentResult) {
        // The no-more-data flag is updated before the items are shown.
        noMoreData(newsContentResult.noMoreData());
        List<NewsItemBean> newsItemBeans = newsContentResult.getList();
        showNewsList(newsItemBeans);
    }

    public final void showNewsList(List<NewsItemBean> newsItemBeans) {
        handleNewsList(newsItemBeans);
        // The no-content state appears only for an empty refresh; an empty load-more page keeps
        // the existing rows visible.
        if (isRefresh && (newsItemBeans == null || newsItemBeans.isEmpty())) {
            //没有数据
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(9);
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(4);
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse res) {
        noMoreData(res.noMoreData());

        showNewsList(res.getContentList());
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams subscribeMediaInfo) {
        handleFollowSubscribe();
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams subscribeMediaInfo) {
        handleFollowSubscribe();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (topicBean.getTopicGroupType() == 2) {
            return AppConfigUtils.getGridItemDecoration();
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Group type 2 lists short videos in a two-column grid
        if (topicBean.getTopicGroupType() == 2) {
            return new GridLayoutManager(context, 2);
        }
        return super.getLayoutManager();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (topicBean.getTopicGroupType() == 2) {
            return new ShortVideoFragmentAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Object o = adapter.getItem(position);
        if (o instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) o;
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(3);
            // The topic id is stamped on the item before navigation, so the opened page knows
            // which topic it came from.
            newsItemBean.setTopicChildID(topicBean.getId());
            NavigationHelper.openNewsWithTransition(view, context, (NewsItemBean) o, audioBean, null, null);
        }
    }
}
