/*
 * Contract for the user's collected media content, paged through no-argument refresh and loadMore
 * calls, so paging state lives in the Presenter implementation. Deletion answers with the response
 * and a String id.
 */
package com.dravator.basic.dao.wrapper.user;

import java.util.ArrayList;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.common.base.CommonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Media content the user collected. */
public interface CollectionMediaWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleRefreshList(ArrayList<CollectionMediaBean> list) { }

        default void handleLoadMoreList(ArrayList<CollectionMediaBean> list) { }

        default void handleDeleteSuccess(CommonResponse response, String id) { }
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        /**
         * Takes both a collection id and a media id, while handleDeleteSuccess gets back one id
         * alongside the response.
         */
        void deleteCollection(String id, String mediaId);
    }
}
