package com.dravator.basic.dao.logic.news;

import api.NewsApiService;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsItemParser;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a page of news by list parameters. Its class name tags the request's failures. */
public class RequestNewsListLogic {

    public static Observable<NewsContentResult> request(NewsContentListParams params) {
        return RetrofitManager.getInstance().create(NewsApiService.class).getNewsList(toMap(params))
                .map(NewsItemParser::parseNewsContent);
    }
}
