/*
 * Requests the user's points detail through IntegralDetailLogic and hands the result to the view.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.params.user.IntegralDetailParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;

/** Points detail. */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailWrapper.View> implements IntegralDetailWrapper.Presenter {

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestIntegral(IntegralDetailParams params) {
        // The observable is built by IntegralDetailLogic rather than taken from a service
        // interface here, and that class's name is the request tag.
        request(IntegralDetailLogic.request(params), r -> view.handleIntegral(r), IntegralDetailLogic.class.getName());
    }
}
