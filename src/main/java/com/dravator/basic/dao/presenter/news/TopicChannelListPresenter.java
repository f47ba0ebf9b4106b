/*
 * Loads one topic channel's items from NewsApiService.getTopicChannelList, converting the
 * parameters with toMap and the response with NewsItemParser.parseNewsContent before it reaches
 * handleTopicChannelList. TopicTimeListDetailPresenter makes the same request in the same way.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

import api.NewsApiService;

/** Loads the items of one channel of a special topic. */
public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        request(api(NewsApiService.class).getTopicChannelList(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleTopicChannelList(r), "requestTopicChannel");
    }
}
