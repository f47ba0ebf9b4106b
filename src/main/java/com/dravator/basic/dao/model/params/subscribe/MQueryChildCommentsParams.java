package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MQueryChildCommentsParams implements Serializable {
    private long currentTimeMillis;
    private String id;
    private int pageNum;
    private int pageSize;

    public MQueryChildCommentsParams() {
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getId() {
        return id;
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
