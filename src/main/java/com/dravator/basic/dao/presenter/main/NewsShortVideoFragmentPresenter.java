/*
 * Serves a short-video feed. Each card's detail loads either as a news detail through
 * NewsApiService or as a media detail through RequestMediaContentDetailLogic. Praise is added or
 * cancelled through the news Logic classes or the media API calls. Every call is a single request
 * whose answer goes straight to its own view handler, and the presenter keeps no state.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import api.NewsApiService;

/** Loads the detail of each card of a short-video feed, and praises its items. */
public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View> implements NewsShortVideoFragmentWrapper.Presenter {

    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(api(NewsApiService.class).getNewsDetail(toMap(params)), r -> view.handleNewsDetailResult(r), "requestNewsDetailResult");
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(RequestMediaContentDetailLogic.request(params), r -> view.handleMediaDetail(r), RequestMediaContentDetailLogic.class.getName());
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // The params go back with the answer so the view can tell which card the praise result is
        // for; the media praise calls below do not pass them.
        request(NewsAddPraiseLogic.request(params), r -> view.handleAddPraise(r, params), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(NewsCancelPraiseLogic.request(params), r -> view.handleCancelPraise(r, params), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // The media praise calls use the news praise Logic class names as their request tags.
        request(api(NewsApiService.class).mediaAddPraise(toMap(params)), r -> view.handleMediaAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaDelPraise(toMap(params)), r -> view.handleMediaDelPraise(r), NewsCancelPraiseLogic.class.getName());
    }
}
