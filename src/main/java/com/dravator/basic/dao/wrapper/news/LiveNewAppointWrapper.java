/*
 * Defines the live-platform contract. Five Presenter requests load lives by state, by column or by
 * search. Their results go to just two View callbacks: a content result and a merged result.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Lives of the live platform: lists by state and column, search. */
public interface LiveNewAppointWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLiveResult(NewsLiveContentResult result) { }

        default void handleLiveMergeResult(NewsLiveMergeData2 data) { }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(int pageNum, int pageSize, int state, int type);

        /**
         * Takes the same ints as requestLiveList, with the column code added in front.
         */
        void requestColumnLiveList(String columnCode, int pageNum, int pageSize, int state, int type);

        void requestLiveListByState(int pageNum);

        /**
         * The column form of requestLiveListByState, taking only a column code and a page number.
         */
        void requestColumnLiveListByCode(String columnCode, int pageNum);

        void requestSearchLiveList(LiveNewSearchListParams params);
    }
}
