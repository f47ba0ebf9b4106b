/*
 * Read-only description of one topic channel: id, name, group JSON URL, int group type and long
 * version. NewsTopicBean carries the last three fields too, but with setters.
 */
package com.dravator.basic.dao.model.response.topic;

import java.io.Serializable;

public class TopicChannelBean implements Serializable {
    private String groupJsonUrl;
    private String id;
    private String name;
    private int topicGroupType;
    private long version;

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public long getVersion() {
        return version;
    }
}
