/*
 * Withdraws a praise through the news API and returns the same NewsPraiseBean type that adding a
 * praise does.
 */
package com.dravator.basic.dao.logic.news;

import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import api.NewsApiService;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Takes back a praise. Its class name tags the request's failures. */
public class NewsCancelPraiseLogic {

    public static Observable<NewsPraiseBean> request(NewsAddPraiseParams params) {
        // The params class is NewsAddPraiseParams, so cancelPraise receives the same flattened
        // fields that addPraise would.
        return RetrofitManager.getInstance().create(NewsApiService.class).cancelPraise(toMap(params));
    }
}
