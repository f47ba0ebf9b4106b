package com.dravator.basic.dao.model.params.topic;

import java.io.Serializable;

public class TopicArticleParams implements Serializable {
    private String detailJsonPath;
    private int pageNum;
    private int pageSize;
    private String topicId;
    private long version;

    public TopicArticleParams() {
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
