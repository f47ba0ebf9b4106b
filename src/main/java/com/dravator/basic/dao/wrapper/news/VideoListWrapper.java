/*
 * Contract for a video news list: the Presenter takes VideoNewsParams and the View receives a
 * NewsVideoListResult through handleVideoNewsList, whose empty default lets a View ignore it.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Video news list. */
public interface VideoListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleVideoNewsList(NewsVideoListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestVideoNewsList(VideoNewsParams params);
    }
}
