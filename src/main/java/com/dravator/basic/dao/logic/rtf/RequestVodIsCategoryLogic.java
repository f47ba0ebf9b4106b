package com.dravator.basic.dao.logic.rtf;

import api.ApiService;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Asks whether the on-demand columns are classified. Its class name tags the request's failures. */
public class RequestVodIsCategoryLogic {

    public static Observable<VodIsClassificationResult> request(LiveListParams params) {
        return RetrofitManager.getInstance().create(ApiService.class).getVodIsClassification(toMap(params));
    }
}
