/*
 * Fetches a vote's detail from the news API with parameters taken from VoteDetailParams.
 */
package com.dravator.basic.dao.logic.news;

import api.NewsApiService;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a vote. Its class name tags the request's failures. */
public class RequestVoteDetailLogic {

    public static Observable<VoteDetailResult> request(VoteDetailParams params) {
        // Nothing is cached or transformed, so every call goes back to the API interface.
        return RetrofitManager.getInstance().create(NewsApiService.class).getVoteDetail(toMap(params));
    }
}
