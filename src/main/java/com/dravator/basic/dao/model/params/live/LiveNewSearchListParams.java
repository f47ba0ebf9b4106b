package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class LiveNewSearchListParams extends BaseParam implements Serializable {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public LiveNewSearchListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
