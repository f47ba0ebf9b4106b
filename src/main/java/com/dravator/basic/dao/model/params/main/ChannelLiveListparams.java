package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class ChannelLiveListparams implements Serializable {
    private String map;
    private String mapNotNull;
    private String columnCode;
    private String columnId;
    private int pageNum;
    private int pageSize;

    public ChannelLiveListparams() {
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
