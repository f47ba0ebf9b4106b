/*
 * A page of news for label code names given as one string; paging fields live here rather than in
 * BaseListParam and start at 0.
 */
package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class LabelNewsParams implements Serializable {
    private String codeNames;
    private int pageNum;
    private int pageSize;

    public LabelNewsParams() {
    }

    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
