/*
 * Follows a media account by posting the flattened FollowMediaParams to the news API.
 */
package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Follows a media account. Its class name tags the request's failures. */
public class FollowMediaLogic {

    public static Observable<CommonResponse> request(FollowMediaParams params) {
        // The local follow records in FollowDao are not touched here; only the request is made.
        return RetrofitManager.getInstance().create(NewsApiService.class).followMedia(toMap(params));
    }
}
