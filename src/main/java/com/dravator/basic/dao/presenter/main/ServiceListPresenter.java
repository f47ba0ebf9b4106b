/*
 * Fetches service lists from ConfigApiService. Each method turns its parameter object into a map
 * with toMap and hands the response, unchanged, to its own view handler.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import api.ConfigApiService;

/** Loads the site's services, grouped or flat. */
public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        // This is the grouped list. requestServiceNoChildResult below asks a different endpoint
        // and reports to a separate handler, so the two can be called in either order.
        request(api(ConfigApiService.class).getServiceList(toMap(params)), r -> view.handleServiceListResult(r), "requestServiceListResult");
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(api(ConfigApiService.class).getServiceNoChild(toMap(params)), r -> view.handleServiceNoChildResult(r), "requestServiceNoChildResult");
    }
}
