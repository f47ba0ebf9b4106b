/*
 * Loads a topic without channels and handles its praise and follow actions, each call being one
 * request whose result goes to a view handler. requestTopicDetail fetches the header data only on
 * refresh and the item list every time. News praise goes through the logic classes and media
 * praise straight to NewsApiService, but both end in the same handlers with the same tags.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

import api.NewsApiService;

/** A special topic without channels: its detail (first page only), items, live programmes, praise, follow. */
public class TopicListDetailPresenter extends BasePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        NewsApiService api = api(NewsApiService.class);
        // On refresh, three requests start: detail, detail JSON and the item list, which is parsed
        // with parseNewsContent. Other calls request the list alone. The flag here has the
        // opposite sense of loadMore in TopicChannelDetailPresenter.
        if (isRefresh) {
            request(api.getTopicDetail(toMap(params)), r -> view.handleTopicDetail(r), "requestTopicDetail");
            request(api.getTopicDetailJson(toMap(params)), r -> view.handleTopicDetailJson(r), "requestTopicDetailJson");
        }
        request(api.getTopicList(toMap(params)).map(NewsItemParser::parseNewsContent), r -> view.handleTopicList(r), "requestTopicList");
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(api(NewsApiService.class).getNewsLiveProgram(toMap(params)), r -> view.handleNewsLiveProgramList(r), "requestLiveProgram");
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(NewsAddPraiseLogic.request(params), r -> view.handleAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(NewsCancelPraiseLogic.request(params), r -> view.handleCancelPraise(r), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Media praise shares handleAddPraise and NewsAddPraiseLogic's tag with addPraise, so the
        // handler cannot tell which kind of praise it receives. The same holds for mediaDelPraise
        // and cancelPraise.
        request(api(NewsApiService.class).mediaAddPraise(toMap(params)), r -> view.handleAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaDelPraise(toMap(params)), r -> view.handleCancelPraise(r), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        // The follow parameters come back with the result so the view can match the response to
        // its account.
        request(FollowMediaLogic.request(params), r -> view.handleAddFollowSubscribe(r, params), FollowMediaLogic.class.getName());
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(DelFollowMediaLogic.request(params), r -> view.handleCancelFollowSubscribe(r, params), DelFollowMediaLogic.class.getName());
    }
}
