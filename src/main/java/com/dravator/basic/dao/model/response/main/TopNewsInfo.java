/*
 * Holds settings for a top-news block and its channels: an int protection flag, an open flag and a
 * position kept as strings, and a news count. Each SyChannelBean pairs a channel code and id with
 * that channel's news items.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.io.Serializable;
import java.util.List;

public class TopNewsInfo implements Serializable {
    private int enableSystemSecurityProtection;
    private List<TopNewsInfo.SyChannelBean> syChannel;
    private String syIsOpen;
    private int syNewsNumber;
    private String syPosition;

    public int getEnableSystemSecurityProtection() {
        return enableSystemSecurityProtection;
    }

    public List<TopNewsInfo.SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public String getSyIsOpen() {
        return syIsOpen;
    }

    public int getSyNewsNumber() {
        return syNewsNumber;
    }

    public String getSyPosition() {
        return syPosition;
    }

    /**
     * Of its fields only newsItemBeans has a setter, so callers can attach or replace a channel's
     * news list while the code and id stay fixed.
     */
    public static class SyChannelBean implements Serializable {
        private String channelCode;
        private String channelId;
        private List<NewsItemBean> newsItemBeans;

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelId() {
            return channelId;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }
    }
}
