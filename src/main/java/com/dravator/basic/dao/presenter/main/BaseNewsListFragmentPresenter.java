/*
 * Gives list screens praise, collect and follow actions for their items, each sent as one request
 * whose answer goes to a matching view handler. News items go through the news Logic classes, and
 * media items through NewsApiService calls with toMap params. Both kinds of praise share
 * handleAddPraise and handleCancelPraise. The class is generic over V so a subclass can take a
 * richer view type and still inherit these calls. It keeps no state of its own beyond what
 * BasePresenter holds.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import api.NewsApiService;

/** Praise, collect and follow for the items of a news list; the list screens' presenters build on it. */
public class BaseNewsListFragmentPresenter<V extends BaseNewsListFragmentWrapper.View> extends BasePresenter<V>
        implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, V view) {
        super(context, view);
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
        // Media praise answers land in the same handleAddPraise as news praise, so the view
        // handles both kinds of item in one place.
        request(api(NewsApiService.class).mediaAddPraise(toMap(params)), r -> view.handleAddPraise(r), "mediaAddPraise");
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaDelPraise(toMap(params)), r -> view.handleCancelPraise(r), "mediaDelPraise");
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(AddCollectLogic.request(params), r -> view.handleAddCollect(r), AddCollectLogic.class.getName());
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(CancelCollectLogic.request(params), r -> view.handleCancelCollect(r), CancelCollectLogic.class.getName());
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams params) {
        // The content id comes from the params captured by the lambda, so the view learns which
        // item the collect answer belongs to; deleting a collect does the same.
        request(api(NewsApiService.class).mediaAddCollect(toMap(params)), r -> view.handleMediaAddCollect(r, params.getContentId()), "requestMediaAddCollect");
    }

    @Override
    public void requestMediaDelCollect(MediaAddCollectParams params) {
        request(api(NewsApiService.class).mediaDelCollect(toMap(params)), r -> view.handleMediaDelCollect(r, params.getContentId()), "requestMediaDelCollect");
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // The whole params object goes back with the answer, so the view can match the follow
        // result to the media it asked about; requestDelSubscribe does the same.
        request(FollowMediaLogic.request(params), r -> view.handleAddSubscribe(r, params), FollowMediaLogic.class.getName());
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(DelFollowMediaLogic.request(params), r -> view.handleDelSubscribe(r, params), DelFollowMediaLogic.class.getName());
    }
}
