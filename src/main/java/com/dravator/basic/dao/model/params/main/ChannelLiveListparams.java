package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ChannelLiveListparams extends BaseParam implements Serializable {
    private String columnCode;
    private String columnId;
    private int pageNum;
    private int pageSize;

    public ChannelLiveListparams() {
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
