/*
 * Requests the user's own shot videos from the news API and parses them into the shared
 * NewsContentResult form.
 */
package com.dravator.basic.dao.logic.record;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsItemParser;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the short videos the user shot. Its class name tags the request's failures. */
public class GetMyPaipaiListLogic {

    public static Observable<NewsContentResult> request(GetMyPaipaiParams params) {
        // Uses the same parser as the news list loaders, so a reply here gives the same result
        // type, and the same parse errors, as those loaders.
        return RetrofitManager.getInstance().create(NewsApiService.class).getMyPaiList(toMap(params))
                .map(NewsItemParser::parseNewsContent);
    }
}
