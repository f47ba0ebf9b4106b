/*
 * The location screen's channel list is requested through ChannelApi.getChannelList with the
 * screen's context and the caller's parameters, and the result goes straight to
 * handleChannelListByCode with no processing here.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

/** Loads the areas the local channel is chosen from. */
public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {

    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        request(ChannelApi.getChannelList(context, params), r -> view.handleChannelListByCode(r), "requestChannelListByCode");
    }
}
