/*
 * Publishes a shot video by sending the flattened PublishPaipaiParams to the news API.
 */
package com.dravator.basic.dao.logic.record;

import com.dravator.basic.common.base.CommonResponse;
import api.NewsApiService;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Publishes a shot video. Its class name tags the request's failures. */
public class PublishPaiPaiLogic {

    public static Observable<CommonResponse> request(PublishPaipaiParams params) {
        // The reply is the generic CommonResponse, returned without being inspected.
        return RetrofitManager.getInstance().create(NewsApiService.class).publishPaiPai(toMap(params));
    }
}
