/*
 * Queries the news API for the contents of channels and converts the reply into a
 * NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsItemParser;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Searches the contents of the channels. Its class name tags the request's failures. */
public class GetChannelAllContentsLogic {

    public static Observable<NewsContentResult> request(GetChannelAllContentsParams params) {
        // map runs NewsItemParser.parseNewsContent on each emitted reply, so an exception thrown
        // while parsing reaches subscribers as an error of this stream.
        return RetrofitManager.getInstance().create(NewsApiService.class).getChannelAllContents(toMap(params))
                .map(NewsItemParser::parseNewsContent);
    }
}
