package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ChannelLiveListparams extends BaseParam implements Serializable {
    private String columnId;
    private int pageNum;
    private int pageSize;
    private String columnCode;

    public ChannelLiveListparams() {
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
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

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }
}
