/*
 * Searches media accounts through the news API and returns results typed as
 * SubscribeRecommendListResult.
 */
package com.dravator.basic.dao.logic.subscribe;

import api.NewsApiService;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Searches media accounts. Its class name tags the request's failures. */
public class SearchMediaItemLogic {

    public static Observable<SubscribeRecommendListResult> request(SearchMediaItemParams params) {
        // toMap flattens the search params, and the stream is returned without mapping.
        return RetrofitManager.getInstance().create(NewsApiService.class).searchMedia(toMap(params));
    }
}
