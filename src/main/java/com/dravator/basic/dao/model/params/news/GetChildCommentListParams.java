package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class GetChildCommentListParams implements Serializable {
    private long currentTimeMillis;
    private String id;
    private int pageNum;
    private int pageSize;
    private String replyId;

    public GetChildCommentListParams() {
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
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

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
