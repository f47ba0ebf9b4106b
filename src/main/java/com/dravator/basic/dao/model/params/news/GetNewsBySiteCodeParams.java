/*
 * A paged news request filtered by a site code and a channel code, both null until set and both
 * readable through getters.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseListParam;

public class GetNewsBySiteCodeParams extends BaseListParam {
    private String channelCode;
    private String siteCode;

    public GetNewsBySiteCodeParams() {
        // Passes 0 and 0 to BaseListParam's constructor.
        super(0, 0);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
