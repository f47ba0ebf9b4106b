package com.dravator.basic.dao.model.params.rft;

import java.io.Serializable;

public class ChoiceListParams implements Serializable {
    private String channelId;
    private int pageNum;
    private int pageSize;
    private int type;

    public ChoiceListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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
