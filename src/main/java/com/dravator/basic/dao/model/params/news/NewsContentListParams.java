/*
 * A paged content list request for one channel, with a millisecond timestamp and a JSON path, each
 * with a getter and a setter.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseListParam;

public class NewsContentListParams extends BaseListParam {
    private String channelId;
    /**
     * Stays 0 until the caller sets it; nothing here reads the clock.
     */
    private long currentTimeMillis;
    private String jsonPath;

    public NewsContentListParams() {
        // Passes 0 and 0 to BaseListParam's constructor.
        super(0, 0);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }
}
