/*
 * Loads the detail of one media content from the news API and returns it as a MediaBean stream.
 */
package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a media content. Its class name tags the request's failures. */
public class RequestMediaContentDetailLogic {

    public static Observable<MediaBean> request(MediaContentDetailParams params) {
        // Unlike the list loaders, there is no parser step; MediaBean comes from the API interface
        // directly.
        return RetrofitManager.getInstance().create(NewsApiService.class).getMediaContentDetail(toMap(params));
    }
}
