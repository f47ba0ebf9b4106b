package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class BaseListParam implements Serializable {
    private String map;
    private int pageNum;
    private int pageSize;

    public BaseListParam() {
    }

    public String getMap() {
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
