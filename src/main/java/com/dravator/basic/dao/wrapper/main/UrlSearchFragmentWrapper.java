/*
 * Defines a one-request search contract: the Presenter queries channel contents with
 * GetChannelAllContentsParams, and the View receives the NewsContentResult through
 * handleChannelAllContentsResult, the same names used in SearchNewsFragmentWrapper.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Search results shown in a web search page. */
public interface UrlSearchFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelAllContentsResult(NewsContentResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestChannelAllContents(GetChannelAllContentsParams params);
    }
}
