/*
 * Wraps one read-only list of TopicChannelBean channels, with no paging fields.
 */
package com.dravator.basic.dao.model.response.topic;

import java.io.Serializable;
import java.util.List;

public class TopicChannelArticleListResponse implements Serializable {
    private List<TopicChannelBean> channelList;

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }
}
