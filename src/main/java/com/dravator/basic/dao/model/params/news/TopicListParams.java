package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class TopicListParams implements Serializable {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public TopicListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
