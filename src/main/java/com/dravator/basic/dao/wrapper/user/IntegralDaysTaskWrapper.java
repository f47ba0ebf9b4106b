/*
 * Contract for daily point tasks: requestIntegralDaysTask takes no arguments and the View may
 * override handleIntegralDaysTaskResponse, empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Daily point tasks. */
public interface IntegralDaysTaskWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestIntegralDaysTask();
    }
}
