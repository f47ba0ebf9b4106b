/*
 * Fetches certification applications through the news API's media-auth list call.
 */
package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads media certification applications. Its class name tags the request's failures. */
public class AuthInfoListLogic {

    public static Observable<AuthInfoResponse> request(AuthInfoParams params) {
        // toMap flattens AuthInfoParams, and the AuthInfoResponse stream is handed to the caller
        // unchanged.
        return RetrofitManager.getInstance().create(NewsApiService.class).getMediaAuthList(toMap(params));
    }
}
