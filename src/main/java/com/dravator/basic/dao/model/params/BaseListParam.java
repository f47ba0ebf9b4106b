package com.dravator.basic.dao.model.params;

import java.io.Serializable;

/** A page of a list: the page number and its size (10 unless a subclass or caller sets another). */
public class BaseListParam extends BaseParam implements Serializable {
    private int pageNum;
    private int pageSize = 10;

    public BaseListParam() {
    }

    public BaseListParam(int pageNum) {
        this.pageNum = pageNum;
    }

    protected BaseListParam(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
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
