/*
 * Loads a topic with channels from NewsApiService, each response going to its own view handler
 * unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;

import api.NewsApiService;

/** A special topic with channels: its detail and channels (first page only), and the channel items. */
public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(boolean loadMore, TopicArticleParams params) {
        NewsApiService api = api(NewsApiService.class);
        // A first load (loadMore false) starts three requests: detail, detail JSON and channel
        // articles. A load-more starts only the channel articles, so the header data is not
        // fetched again for each page.
        if (!loadMore) {
            request(api.getTopicDetail(toMap(params)), r -> view.handleTopicDetail(r), "requestTopicDetail");
            request(api.getTopicDetailJson(toMap(params)), r -> view.handleTopicDetailJson(r), "requestTopicDetailJson");
        }
        request(api.getTopicChannelArticles(toMap(params)), r -> view.handleTopicChannel(r), "requestTopicChannel");
    }
}
