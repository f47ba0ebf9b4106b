package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AuthInfoParams extends BaseParam implements Serializable {
    private int pageNum;
    private int pageSize;

    public AuthInfoParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
