/*
 * Loads the lives of one live column through NewLiveApi rather than the news API. toMap turns the
 * params into a map, and the answer goes to the view's handleChannelListById.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper;

import api.NewLiveApi;

/** Loads the lives of a live column. */
public class LiveFullscreenChannelPresenter extends BasePresenter<LiveFullscreenChannelWrapper.View> implements LiveFullscreenChannelWrapper.Presenter {

    public LiveFullscreenChannelPresenter(Context context, LiveFullscreenChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestColumnLiveList(ChannelLiveListparams params) {
        request(api(NewLiveApi.class).getColumnLiveList(toMap(params)), r -> view.handleChannelListById(r), "requestColumnLiveList");
    }
}
