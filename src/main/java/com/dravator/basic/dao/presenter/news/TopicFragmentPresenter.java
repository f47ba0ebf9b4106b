/*
 * Loads a special topic page's data from getTopicDetailJson, and follows or unfollows media
 * accounts through FollowMediaLogic and DelFollowMediaLogic. Each call is one request whose result
 * goes to its own view handler.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.news.TopicListParams;

import android.content.Context;

import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

import api.NewsApiService;

/** Loads a special topic page, and follows its media accounts. */
public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicResult(TopicListParams params) {
        request(api(NewsApiService.class).getTopicDetailJson(toMap(params)), r -> view.handleTopicResult(r), "requestTopicResult");
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        // The parameters are handed back with the result, so the view can tell which account a
        // response is for. The same holds for cancelling.
        request(FollowMediaLogic.request(params), r -> view.handleAddFollowSubscribe(r, params), FollowMediaLogic.class.getName());
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(DelFollowMediaLogic.request(params), r -> view.handleCancelFollowSubscribe(r, params), DelFollowMediaLogic.class.getName());
    }
}
