package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MQueryCommentsParams implements Serializable {
    private String id;
    private int pageNum;
    private int pageSize;

    public MQueryCommentsParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
