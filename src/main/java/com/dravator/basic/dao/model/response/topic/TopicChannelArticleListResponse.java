package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.ChannelListResult;
import java.io.Serializable;

public class TopicChannelArticleListResponse implements Serializable {
    private ChannelListResult channelList;

    public ChannelListResult getChannelList() {
        return channelList;
    }
}
