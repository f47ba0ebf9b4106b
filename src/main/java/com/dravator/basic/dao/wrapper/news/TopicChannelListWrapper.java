/*
 * Defines the contract for one channel of a special topic: a single Presenter request taking
 * TopicChildrenArticleParams, and four empty default View callbacks for the item list, the topic
 * detail JSON and follow or unfollow results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Items of one channel of a special topic. */
public interface TopicChannelListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleTopicChannelList(NewsContentResult result) { }

        default void handleTopicDetailJson(TopicDetailJsonResponse response) { }

        /**
         * Uses the same follow callback signatures as TopicChannelDetailWrapper, with the params
         * passed beside the response to name the account.
         */
        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
