/*
 * Defines the contract for a channel home page. It covers channel info from ChannelInfoParams, a
 * news page from NewsContentListParams, and properties for given content ids, each delivered to
 * its own empty default View callback.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A channel home: its info, items and the counts of the items. */
public interface ChannelInfoWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelInfo(ChannelInfoResponse result) { }

        default void handleNewsListResponse(NewsContentResult result) { }

        default void handleNewsProperties(NewsPropertiesResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestChannelInfo(ChannelInfoParams params);

        void requestNewsList(NewsContentListParams params);

        /**
         * contentIds is a single String even though the name is plural.
         */
        void requestNewsProperties(String contentIds);
    }
}
