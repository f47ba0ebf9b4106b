/*
 * Asks for one page of already-praised videos; page number and size are plain ints, both 0 until
 * set.
 */
package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class AlreadyPraiseVideoListParams implements Serializable {
    private int pageNum;
    private int pageSize;

    public AlreadyPraiseVideoListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
