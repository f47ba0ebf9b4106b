/*
 * Searches media accounts by keyword through SearchMediaItemLogic or by style card through the
 * news API, and follows or unfollows an account from the results. Style-card results are parsed by
 * NewsItemParser before reaching the view. Both searches use SearchMediaItemLogic's name as their
 * tag. Follow and unfollow hand the original params back with each reply.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import api.NewsApiService;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;

/** Media accounts by keyword or style card, and following them. */
public class SubscribeSearchKeywordPresenter extends BasePresenter<SubscribeSearchKeywordWrapper.View> implements SubscribeSearchKeywordWrapper.Presenter {

    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestMediaList(SearchMediaItemParams params) {
        // The keyword search goes through its logic class with the params unchanged.
        request(SearchMediaItemLogic.request(params), r -> view.handleMediaList(r), SearchMediaItemLogic.class.getName());
    }

    @Override
    public void requestStyleCardMedia(SearchMediaItemParams params) {
        // Takes the same SearchMediaItemParams as the keyword search but uses a different endpoint
        // and handler, and parses the reply first.
        request(api(NewsApiService.class).getStyleCardMedia(toMap(params)).map(NewsItemParser::parseNewsContent), r -> view.handleStyleCardMediaResult(r), SearchMediaItemLogic.class.getName());
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // The params object is returned with the reply so the view can match it to the account it
        // concerns.
        request(FollowMediaLogic.request(params), r -> view.handleAddSubscribe(r, params), FollowMediaLogic.class.getName());
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        // Unfollow mirrors follow: same params type, passed back with the reply, through
        // DelFollowMediaLogic.
        request(DelFollowMediaLogic.request(params), r -> view.handleDelSubscribe(r, params), DelFollowMediaLogic.class.getName());
    }
}
