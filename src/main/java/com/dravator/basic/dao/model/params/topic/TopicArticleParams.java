package com.dravator.basic.dao.model.params.topic;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class TopicArticleParams extends BaseParam implements Serializable {
    private String detailJsonPath;
    private int pageNum;
    private int pageSize;
    private String topicId;
    private long version;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
