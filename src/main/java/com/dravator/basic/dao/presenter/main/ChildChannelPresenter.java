/*
 * Loads a channel's sub-channels: the params go to ChannelApi.getChannelList with the context, and
 * the list that comes back goes to the view's handleChannelListByCode under the tag
 * "requestChannelListByCode".
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

/** Loads the sub-channels of a channel. */
public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        request(ChannelApi.getChannelList(context, params), r -> view.handleChannelListByCode(r), "requestChannelListByCode");
    }
}
