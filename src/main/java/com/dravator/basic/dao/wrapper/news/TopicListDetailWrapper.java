/*
 * Contract for a topic without channels: the Presenter requests the topic detail, live programmes,
 * praise in two forms and follow changes, and the View receives each kind of result through its
 * own callback. All eight View callbacks have empty default bodies, so an implementation overrides
 * only what it shows and any other result goes nowhere. The follow callbacks are handed back the
 * FollowMediaParams alongside the CommonResponse, so a View need not store which item it asked
 * about.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A special topic without channels: its detail and item list. */
public interface TopicListDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleTopicDetail(NewsDetailResult result) { }

        default void handleTopicList(NewsContentResult result) { }

        default void handleTopicDetailJson(TopicDetailJsonResponse response) { }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) { }

        default void handleAddPraise(NewsPraiseBean result) { }

        default void handleCancelPraise(NewsPraiseBean result) { }

        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * The isRefresh flag travels beside the params, so one method serves both refreshing and
         * non-refreshing loads; the View has separate callbacks for the detail, the detail JSON
         * and the list.
         */
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * Two praise paths exist: addPraise and cancelPraise take NewsAddPraiseParams, while
         * mediaAddPraise and mediaDelPraise take AddPraiseParams. The View has only
         * handleAddPraise and handleCancelPraise, both taking NewsPraiseBean.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
