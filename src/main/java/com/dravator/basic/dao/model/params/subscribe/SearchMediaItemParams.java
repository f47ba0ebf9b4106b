package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class SearchMediaItemParams implements Serializable {
    private String code;
    private String keyword;
    private int pageNum;
    private int pageSize;
    private String styleCardId;

    public SearchMediaItemParams() {
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }
}
