package com.dravator.basic.dao.logic.rtf;

import api.ApiService;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the radio and TV live channels. Its class name tags the request's failures. */
public class RequestRTFLiveListLogic {

    public static Observable<LiveListResult> request(LiveListParams params) {
        return RetrofitManager.getInstance().create(ApiService.class).getLiveList(toMap(params));
    }
}
