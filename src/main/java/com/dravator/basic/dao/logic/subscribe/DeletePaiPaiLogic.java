/*
 * Deletes shot videos through the news API using the flattened DeletePaiPaiParams.
 */
package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Deletes shot videos. Its class name tags the request's failures. */
public class DeletePaiPaiLogic {

    public static Observable<CommonResponse> request(DeletePaiPaiParams params) {
        // Returns the generic CommonResponse stream without checking it.
        return RetrofitManager.getInstance().create(NewsApiService.class).deletePaiPai(toMap(params));
    }
}
