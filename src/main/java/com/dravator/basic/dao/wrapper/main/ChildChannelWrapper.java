/*
 * Defines a one-request contract: the Presenter asks for the channel list of a channel code
 * through ChannelListParams, and the View's only callback, an empty default, takes the
 * ChannelListResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Sub-channels of a channel. */
public interface ChildChannelWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelListByCode(ChannelListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams params);
    }
}
