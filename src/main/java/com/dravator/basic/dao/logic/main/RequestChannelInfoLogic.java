/*
 * Sends channel-info parameters to the live API and hands back the response stream unchanged.
 */
package com.dravator.basic.dao.logic.main;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import api.NewLiveApi;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads a channel's info. Its class name tags the request's failures. */
public class RequestChannelInfoLogic {

    public static Observable<ChannelInfoResponse> request(ChannelInfoParams params) {
        // No scheduler is applied here; whoever subscribes chooses the threads and handles the
        // errors.
        return RetrofitManager.getInstance().create(NewLiveApi.class).getChannelInfo(toMap(params));
    }
}
