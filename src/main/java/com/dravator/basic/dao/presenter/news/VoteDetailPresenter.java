/*
 * Makes two separate requests for one vote screen: the vote's detail through its logic class, and
 * a server timestamp from the news API. Each reply goes to its own view handler, and this class
 * does not combine the two results.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.news.VoteDetailParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

import api.NewsApiService;

/** Loads a vote and the server time its open period is checked against. */
public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVoteDetailResult(VoteDetailParams params) {
        // Tagged with the logic class's full name; the params pass through unchanged.
        request(RequestVoteDetailLogic.request(params), r -> view.handleVoteDetailResult(r), RequestVoteDetailLogic.class.getName());
    }

    @Override
    public void requestVoteTimeStamp() {
        // Takes no parameters, so the timestamp request sends nothing.
        request(api(NewsApiService.class).getTimeStamp(), r -> view.handleVoteTimeStamp(r), "requestVoteTimeStamp");
    }
}
