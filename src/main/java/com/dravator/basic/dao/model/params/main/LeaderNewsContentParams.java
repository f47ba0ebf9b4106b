package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class LeaderNewsContentParams extends BaseParam implements Serializable {
    private String labelCode;
    private int pageNum;
    private int pageSize;

    public LeaderNewsContentParams() {
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
