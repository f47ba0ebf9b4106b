package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class GetNewsBySiteCodeParams implements Serializable {
    private String map;
    private String channelCode;
    private int pageNum;
    private int pageSize;
    private String siteCode;

    public String getMap() {
        return map;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
