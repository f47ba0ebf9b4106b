package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class CommentListParams implements Serializable {
    private int pageNum;
    private int pageSize;

    public CommentListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
