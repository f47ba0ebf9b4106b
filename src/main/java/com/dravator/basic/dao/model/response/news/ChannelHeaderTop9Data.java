/*
 * Holds a news-item list for a channel header; the list starts null and setNewsList replaces it
 * whole.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class ChannelHeaderTop9Data implements Serializable {
    private List<NewsItemBean> newsList;

    public ChannelHeaderTop9Data() {
    }

    public List<NewsItemBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }
}
