/*
 * Defines the contract for a survey page: its detail from SurveyDetailParams and a server time
 * stamp, each with an empty default View callback, in the same shape as EntryDetailWrapper.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Survey detail and the server time. */
public interface SurveyDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleSurveyDetailResult(SurveyDetailResult surveyDetailResult) { }

        default void handleSurveyTimeStamp(TimeStampResult timeStampResult) { }
    }

    interface Presenter extends IBasePresenter {
        void requestSurveyDetailResult(SurveyDetailParams params);

        /**
         * Takes no arguments, so the time stamp request does not depend on which survey is shown.
         */
        void requestSurveyTimeStamp();
    }
}
