package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Removes news items from the collection. Its class name tags the request's failures. */
public class CancelCollectLogic {

    public static Observable<NewsCollectBean> request(CancelCollectParams params) {
        return RetrofitManager.getInstance().create(NewsApiService.class).cancelCollect(toMap(params));
    }
}
