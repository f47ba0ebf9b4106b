package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class RftActivityParams extends BaseParam implements Serializable {
    private String channelId;
    private long currentTimeMillis;
    private int pageNum;
    private int pageSize;
    private int type;

    public RftActivityParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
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
