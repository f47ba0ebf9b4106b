package com.dravator.module_uar.bean.param;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Request for recommendations related to a content: the site, channel, device and user it is
 * asked for, the content it relates to and how many items.
 */
public class GetRelatedRecomListParams extends BaseParam {
    private String siteId;
    private String channelId;
    private String deviceId;
    private int size;
    private String contentId;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
