/*
 * Carries channel ids as one string for a live program request; null until setChannelIds, read
 * back by getChannelIds.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class NewsLiveProgramParams extends BaseParam implements Serializable {
    private String channelIds;

    public NewsLiveProgramParams() {
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }
}
