package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private int fromType;
    private String channelId;
    private String topicId;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
