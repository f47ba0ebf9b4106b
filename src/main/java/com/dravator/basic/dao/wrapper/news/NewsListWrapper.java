/*
 * Defines a plain news-list contract with two ways to request a page, by params or by channel and
 * page number, and one empty default View callback for the result.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A plain news list. */
public interface NewsListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleNewsListResponse(NewsContentResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestNewsList(NewsContentListParams params);

        /**
         * The three booleans are positional, in the order refresh, saveCache, withBanner, so
         * swapping them still compiles.
         */
        void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, ChannelBean channel, int pageNum);
    }
}
