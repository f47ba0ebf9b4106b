package com.dravator.basic.dao.logic.news;

import api.NewsApiService;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the counts (reads, praises, comments) of items. Its class name tags the request's failures. */
public class RequestNewsPropertiesLogic {

    public static Observable<NewsPropertiesResult> request(NewsPropertiesParams params) {
        return RetrofitManager.getInstance().create(NewsApiService.class).getNewsProperties(toMap(params));
    }
}
