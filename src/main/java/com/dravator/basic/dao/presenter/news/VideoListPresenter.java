/*
 * Fetches the video news list by turning the params into a string map with toMap, calling the news
 * API service directly, and passing the reply to handleVideoNewsList.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

import api.NewsApiService;

/** Loads the video news list. */
public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        // Unlike the logic-class calls elsewhere, this one is tagged with the method's own name.
        request(api(NewsApiService.class).getVideoNewsList(toMap(params)), r -> view.handleVideoNewsList(r), "requestVideoNewsList");
    }
}
