package com.dravator.basic.dao.model.params;

import java.io.Serializable;

/** A page of comments: the content's (or, for replies, the comment's) id, the page number and its size. */
public class CommentPageParams implements Serializable {
    private String id;
    private int pageNum;
    private int pageSize;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
