/*
 * List request for a topic's articles, carrying the topic id, a detail JSON path and a version,
 * each with its own getter and setter.
 */
package com.dravator.basic.dao.model.params.topic;

import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicArticleParams extends BaseListParam {
    private String detailJsonPath;
    private String topicId;
    /**
     * A long that stays 0 until setVersion is called, so 0 is what a caller reads when no version
     * was given.
     */
    private long version;

    public TopicArticleParams() {
        super(0, 0);
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
