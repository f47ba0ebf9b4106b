/*
 * Loads a survey's detail through RequestSurveyDetailLogic and, as a separate request, the server
 * timestamp from NewsApiService. Each result reaches the view through its own handler, in whatever
 * order the calls finish. No comparison of the survey's period with the time happens here.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;

import api.NewsApiService;

/** Loads a survey and the server time its open period is checked against. */
public class SurveyDetailPresenter extends BasePresenter<SurveyDetailWrapper.View> implements SurveyDetailWrapper.Presenter {

    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestSurveyDetailResult(SurveyDetailParams params) {
        request(RequestSurveyDetailLogic.request(params), r -> view.handleSurveyDetailResult(r), RequestSurveyDetailLogic.class.getName());
    }

    @Override
    public void requestSurveyTimeStamp() {
        request(api(NewsApiService.class).getTimeStamp(), r -> view.handleSurveyTimeStamp(r), "requestSurveyTimeStamp");
    }
}
