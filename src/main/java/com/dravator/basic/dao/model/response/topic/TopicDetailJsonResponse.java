package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.io.Serializable;
import java.util.List;

public class TopicDetailJsonResponse implements Serializable {
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private TopicDetailResult topicDetail;
    private int pages;

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    /**
     * True when this page is the last one (or carried nothing).
     */
    public boolean noMoreData() {
        return contentList == null || contentList.isEmpty() || pageNum >= pages;
    }
}
