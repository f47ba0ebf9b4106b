/*
 * Defines a single request and callback: the Presenter fetches a news page from
 * LeaderNewsContentParams, and the View gets a NewsContentResult through an empty default callback
 * that does nothing unless overridden.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** News about a leader, by label code. */
public interface LeaderNewsContentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLeaderNewsContent(NewsContentResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestLeaderNewsContent(LeaderNewsContentParams params);
    }
}
