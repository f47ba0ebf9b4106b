/*
 * Asks the news API to collect an item built from AddCollectParams, and returns the
 * NewsCollectBean stream.
 */
package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Collects a news item. Its class name tags the request's failures. */
public class AddCollectLogic {

    public static Observable<NewsCollectBean> request(AddCollectParams params) {
        // Each call creates the service through the RetrofitManager singleton before sending the
        // flattened params.
        return RetrofitManager.getInstance().create(NewsApiService.class).addCollect(toMap(params));
    }
}
