/*
 * Turns points-detail parameters into a request to the config API and returns the response stream.
 */
package com.dravator.basic.dao.logic.integral;

import api.ConfigApiService;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the points detail. Its class name tags the request's failures. */
public class IntegralDetailLogic {

    public static Observable<IntegralDetailBaseResponse> request(IntegralDetailParams params) {
        // toMap flattens the params into a map; the Observable comes straight from the API
        // interface, so threading and subscription are left to the caller.
        return RetrofitManager.getInstance().create(ConfigApiService.class).getIntegralDetail(toMap(params));
    }
}
