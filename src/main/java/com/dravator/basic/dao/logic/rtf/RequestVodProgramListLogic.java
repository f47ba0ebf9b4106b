/*
 * Loads on-demand programme lists from the general API service by the given parameters.
 */
package com.dravator.basic.dao.logic.rtf;

import api.ApiService;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads on-demand programmes. Its class name tags the request's failures. */
public class RequestVodProgramListLogic {

    public static Observable<VodProgramListResult> request(VodProgramListParams params) {
        // Uses ApiService rather than the news interface, and returns the result stream untouched.
        return RetrofitManager.getInstance().create(ApiService.class).getVodProgramList(toMap(params));
    }
}
