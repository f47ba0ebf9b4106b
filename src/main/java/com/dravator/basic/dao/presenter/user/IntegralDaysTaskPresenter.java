/*
 * Requests the daily point tasks, which need no parameters, and hands the response to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;
import api.ConfigApiService;

/** Daily point tasks. */
public class IntegralDaysTaskPresenter extends BasePresenter<IntegralDaysTaskWrapper.View> implements IntegralDaysTaskWrapper.Presenter {

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestIntegralDaysTask() {
        // The endpoint takes no arguments, so every call sends the same request.
        request(api(ConfigApiService.class).getIntegralDaysTask(), r -> view.handleIntegralDaysTaskResponse(r), "requestIntegralDaysTask");
    }
}
