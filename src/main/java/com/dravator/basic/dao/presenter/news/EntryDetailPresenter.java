/*
 * Loads a sign-up form's detail through RequestEntryDetailLogic and, separately, the server
 * timestamp from NewsApiService. The two requests are independent, so the view receives them
 * through different handlers and in no fixed order. Nothing here compares the form's period with
 * the time.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

import api.NewsApiService;

/** Loads a sign-up form and the server time its open period is checked against. */
public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(RequestEntryDetailLogic.request(params), r -> view.handleEntryDetailResult(r), RequestEntryDetailLogic.class.getName());
    }

    @Override
    public void requestVoteTimeStamp() {
        request(api(NewsApiService.class).getTimeStamp(), r -> view.handleEntryTimeStamp(r), "requestVoteTimeStamp");
    }
}
