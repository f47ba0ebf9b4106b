package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ClassifySearchNewsParam extends BaseParam implements Serializable {
    private String color;
    private int pageNum;
    private int pageSize;
    private String contentType;
    private String keyword;

    public ClassifySearchNewsParam() {
    }

    public ClassifySearchNewsParam(String contentType, String keyword) {
        this.contentType = contentType;
        this.keyword = keyword;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
