package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class FootListBean implements Serializable {
    private String channelId;
    private String icon;
    private String outLinkCode;
    private String toolType;

    public FootListBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getIcon() {
        return icon;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }
}
