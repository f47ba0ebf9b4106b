package com.dravator.basic.dao.model.params;

public class BaseListParam extends BaseParam {
    private int pageNum;
    private int pageSize = 10;

    public BaseListParam() {
    }

    public BaseListParam(int pageNum) {
        this.pageNum = pageNum;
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
