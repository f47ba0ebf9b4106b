/*
 * Defines the contract for a special topic with channels. The Presenter has one request,
 * requestTopicDetail. The View has six empty default callbacks, for topic detail, channel
 * articles, detail JSON, live programmes and follow results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A special topic with channels. */
public interface TopicChannelDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleTopicDetail(NewsDetailResult result) { }

        default void handleTopicChannel(TopicChannelArticleListResponse response) { }

        default void handleTopicDetailJson(TopicDetailJsonResponse response) { }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) { }

        /**
         * Follow callbacks take the FollowMediaParams beside the response, so the view can tell
         * which account a result concerns.
         */
        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        void requestTopicDetail(boolean loadMore, TopicArticleParams params);
    }
}
