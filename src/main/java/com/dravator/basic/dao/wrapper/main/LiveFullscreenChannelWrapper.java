/*
 * Declares one request for the lives of a column, built from ChannelLiveListparams; its
 * NewsLiveContentResult type is taken by the callback named handleChannelListById, so match the
 * two by type rather than by name.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Lives of a live column. */
public interface LiveFullscreenChannelWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelListById(NewsLiveContentResult response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestColumnLiveList(ChannelLiveListparams params);
    }
}
