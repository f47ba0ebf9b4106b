/*
 * Contract between a topic page view and its presenter: the Presenter declares one topic request
 * and a follow/unfollow pair, and the View declares a callback for each kind of result. Every View
 * callback has an empty default body, so a View overrides only what it uses and other results are
 * dropped. The two follow callbacks also receive the FollowMediaParams, so a View can match a
 * response to its request.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.TopicListParams;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A special topic page. */
public interface TopicFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleTopicResult(TopicDetailJsonResponse response) { }

        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        void requestTopicResult(TopicListParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
