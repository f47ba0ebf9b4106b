package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class NewsContentListParams implements Serializable {
    private String channelId;
    private String currentTimeMillis;
    private String jsonPath;
    private int pageNum;
    private int pageSize;

    public NewsContentListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
