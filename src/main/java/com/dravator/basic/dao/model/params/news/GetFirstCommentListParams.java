package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class GetFirstCommentListParams implements Serializable {
    private String id;
    private int pageNum;
    private int pageSize;

    public GetFirstCommentListParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
