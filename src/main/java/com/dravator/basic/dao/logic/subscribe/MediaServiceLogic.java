package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the services of a media account. Its class name tags the request's failures. */
public class MediaServiceLogic {

    public static Observable<MediaServiceListResponse> request(CommonParams params) {
        return RetrofitManager.getInstance().create(NewsApiService.class).getMediaServices(toMap(params));
    }
}
