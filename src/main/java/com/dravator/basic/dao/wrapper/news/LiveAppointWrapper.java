/*
 * Defines the contract for live lists and appointments: the Presenter loads lives by state and
 * type or as a merged list, and books or cancels an appointment for one live.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Live lists by state, and live appointments. */
public interface LiveAppointWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLiveResult(NewsContentResult result) { }

        default void handleLiveMergeResult(NewsLiveMergeData data) { }

        /**
         * Receives only an int position, matching the position argument of doAdvance; no result
         * data comes with it.
         */
        default void handleDoAdvance(int position) { }

        default void handleCancelAdvance(int position) { }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(int pageNum, int pageSize, int state, int type);

        /**
         * Takes only a page number, unlike requestLiveList, which also needs page size, state and
         * type.
         */
        void requestLiveListByState(int pageNum);

        void doAdvance(String liveId, int position);

        void cancelAdvance(String liveId, int position);
    }
}
