package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class GetNewsBySiteCodeParams extends BaseParam implements Serializable {
    private String channelCode;
    private int pageNum;
    private int pageSize;
    private String siteCode;

    public GetNewsBySiteCodeParams() {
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
