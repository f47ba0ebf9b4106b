package com.dravator.basic.dao.model.params;

import java.io.Serializable;

/** A page of a keyword search or list: the keyword, the page number and its size. */
public class KeywordPageParams extends BaseParam implements Serializable {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
