package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class ExamListParams implements Serializable {
    private int pageNum;
    private int pageSize;
    private int type;

    public ExamListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
