/*
 * Fetches a survey's detail from the news API using the flattened parameters.
 */
package com.dravator.basic.dao.logic.news;

import api.NewsApiService;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a survey. Its class name tags the request's failures. */
public class RequestSurveyDetailLogic {

    public static Observable<SurveyDetailResult> request(SurveyDetailParams params) {
        // The SurveyDetailResult stream is returned as is, and errors reach the caller through it.
        return RetrofitManager.getInstance().create(NewsApiService.class).getSurveyDetail(toMap(params));
    }
}
