/*
 * Contract for a keyword search of media accounts with follow toggling. The Presenter runs two
 * searches with the same SearchMediaItemParams, one answered as a SubscribeRecommendListResult and
 * one as a NewsContentResult for card display. All callbacks default to empty bodies. Subscribe
 * and unsubscribe callbacks get the FollowMediaParams back beside the response, so a View can
 * update the right row.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Media accounts by keyword, and following them. */
public interface SubscribeSearchKeywordWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleMediaList(SubscribeRecommendListResult result) { }

        default void handleStyleCardMediaResult(NewsContentResult result) { }

        default void handleAddSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleDelSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Both searches take the same params type, so which result a View receives depends on the
         * method called, not on the params.
         */
        void requestMediaList(SearchMediaItemParams params);

        void requestStyleCardMedia(SearchMediaItemParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
