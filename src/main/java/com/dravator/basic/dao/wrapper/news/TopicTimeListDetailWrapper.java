/*
 * Contract for a topic laid out by time, built on BaseNewsListFragmentWrapper: View and Presenter
 * both extend that contract's types rather than IBaseView and IBasePresenter directly, so an
 * implementation must also satisfy whatever those declare. On top it adds a detail request and a
 * channel request. It also adds four callbacks with empty defaults, for the detail, the detail
 * JSON, the topic list and the channel list; the two lists share the NewsContentResult type.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

/** A special topic laid out by time: its detail, items and channel items, in a news list. */
public interface TopicTimeListDetailWrapper {

    interface View extends BaseNewsListFragmentWrapper.View {
        default void handleTopicDetail(NewsDetailResult info) { }

        default void handleTopicDetailJson(TopicDetailJsonResponse response) { }

        default void handleTopicList(NewsContentResult info) { }

        default void handleTopicChannelList(NewsContentResult info) { }
    }

    interface Presenter extends BaseNewsListFragmentWrapper.Presenter {
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);

        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
