/*
 * Defines the contract for listing site services, either grouped through ServiceParams into an
 * AppServiceResult or flat through ServiceNoChildParams into a ServiceNoChildResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.params.main.ServiceParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Services of the site, grouped or flat. */
public interface ServiceListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleServiceListResult(AppServiceResult result) { }

        /**
         * Takes the same AppServiceResult type as handleServiceListResult but is a separate
         * callback, so each is overridden on its own.
         */
        default void handleServiceListResultJson(AppServiceResult result) { }

        default void handleServiceNoChildResult(ServiceNoChildResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestServiceListResult(ServiceParams params);

        void requestServiceNoChildResult(ServiceNoChildParams params);
    }
}
