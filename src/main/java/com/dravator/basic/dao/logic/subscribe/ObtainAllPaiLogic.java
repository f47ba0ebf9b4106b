/*
 * Requests the full list of shot videos and runs the reply through the news item parser.
 */
package com.dravator.basic.dao.logic.subscribe;

import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads all shot videos. Its class name tags the request's failures. */
public class ObtainAllPaiLogic {

    public static Observable<NewsContentResult> request(ObtainAllPaiParams params) {
        // Parsing happens inside the stream's map, so its failures arrive at the subscriber's
        // error handler instead of being thrown from request.
        return RetrofitManager.getInstance().create(NewsApiService.class).getAllPaiList(toMap(params))
                .map(NewsItemParser::parseNewsContent);
    }
}
