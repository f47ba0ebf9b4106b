/*
 * Contract for points detail: requestIntegral takes IntegralDetailParams and the View may override
 * handleIntegral, which does nothing by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Points detail. */
public interface IntegralDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleIntegral(IntegralDetailBaseResponse data) { }
    }

    interface Presenter extends IBasePresenter {
        void requestIntegral(IntegralDetailParams params);
    }
}
