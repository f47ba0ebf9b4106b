/*
 * Fetches an entry detail from the news API by the given parameters and returns the raw result
 * stream.
 */
package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a sign-up form. Its class name tags the request's failures. */
public class RequestEntryDetailLogic {

    public static Observable<EntryDetailResult> request(EntryDetailParams params) {
        // EntryDetailResult is passed through as the interface returns it, with no parsing step.
        return RetrofitManager.getInstance().create(NewsApiService.class).getEntryDetail(toMap(params));
    }
}
