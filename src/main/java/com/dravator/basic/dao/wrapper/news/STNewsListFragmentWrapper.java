/*
 * Defines the contract for a news list with a live block and appointment booking.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** News list with a live block and live appointments. */
public interface STNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleNewsContent(NewsContentResult response) { }

        default void handleLiveResult(NewsContentResult response, int livePosition) { }

        default void handleDoAdvance(int position, int type) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes an already loaded NewsContentResult as input rather than a params object.
         */
        void requestLiveListByState(NewsContentResult response);

        /**
         * Takes a type int beside the id and position, matching the (position, type) arguments of
         * handleDoAdvance.
         */
        void doAdvance(String liveId, int position, int type);
    }
}
