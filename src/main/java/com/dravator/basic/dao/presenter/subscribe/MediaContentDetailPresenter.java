/*
 * Drives a media account's content page: loading the content detail, adding and removing praise
 * and collection, and following or unfollowing the account. Detail and follow calls go through
 * logic classes, while praise and collect call the news API's media endpoints directly with toMap.
 * Each action has an opposite that takes the same parameter type, and each reply goes to its own
 * handler. This class keeps no record of which state is current.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import api.NewsApiService;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;

/** A media account content: detail, praise, collect, follow. */
public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams params) {
        // The detail request goes through its logic class, tagged with that class's full name.
        request(RequestMediaContentDetailLogic.request(params), r -> view.handleContentDetail(r), RequestMediaContentDetailLogic.class.getName());
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // The request goes straight to mediaAddPraise, but its tag is NewsAddPraiseLogic's class
        // name. The three direct calls below likewise take the matching logic class's name as
        // their tag.
        request(api(NewsApiService.class).mediaAddPraise(toMap(params)), r -> view.handleAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaDelPraise(toMap(params)), r -> view.handleDelPraise(r), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Adding and removing a collection both take MediaAddCollectParams; only the endpoint and
        // handler differ.
        request(api(NewsApiService.class).mediaAddCollect(toMap(params)), r -> view.handleAddCollect(r), AddCollectLogic.class.getName());
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(api(NewsApiService.class).mediaDelCollect(toMap(params)), r -> view.handleDelCollect(r), CancelCollectLogic.class.getName());
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // Follow goes through FollowMediaLogic; the reply is passed to the view without the
        // params.
        request(FollowMediaLogic.request(params), r -> view.handleFollowMedia(r), FollowMediaLogic.class.getName());
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        // Unfollow takes the same FollowMediaParams as follow; only the logic class and handler
        // differ.
        request(DelFollowMediaLogic.request(params), r -> view.handleDelMedia(r), DelFollowMediaLogic.class.getName());
    }
}
