/*
 * Defines a one-request contract for an area picker: the Presenter loads a channel list by code
 * through ChannelListParams, and the View gets it through an empty default callback.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Areas to choose the local channel from. */
public interface SelectLocationActivityWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelListByCode(ChannelListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams params);
    }
}
