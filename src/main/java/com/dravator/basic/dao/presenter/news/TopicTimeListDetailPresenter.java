/*
 * Loads a topic laid out by time, using request, api and toMap inherited through
 * BaseNewsListFragmentPresenter. requestTopicDetail works as in TopicListDetailPresenter: header
 * data on refresh only, the item list every time. requestTopicChannel fetches one channel's items
 * as TopicChannelListPresenter does. Both lists pass through NewsItemParser.parseNewsContent
 * before the view.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

import api.NewsApiService;

/** A special topic laid out by time: its detail (on refresh), items and channel items; list actions from the base. */
public class TopicTimeListDetailPresenter extends BaseNewsListFragmentPresenter<TopicTimeListDetailWrapper.View>
        implements TopicTimeListDetailWrapper.Presenter {

    public TopicTimeListDetailPresenter(Context context, TopicTimeListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        NewsApiService api = api(NewsApiService.class);
        // A refresh starts three requests and any other call only the list, so paging never
        // fetches the detail again.
        if (isRefresh) {
            request(api.getTopicDetail(toMap(params)), r -> view.handleTopicDetail(r), "requestTopicDetail");
            request(api.getTopicDetailJson(toMap(params)), r -> view.handleTopicDetailJson(r), "requestTopicDetailJson");
        }
        request(api.getTopicList(toMap(params)).map(NewsItemParser::parseNewsContent), r -> view.handleTopicList(r), "requestTopicList");
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        request(api(NewsApiService.class).getTopicChannelList(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleTopicChannelList(r), "requestTopicChannel");
    }
}
