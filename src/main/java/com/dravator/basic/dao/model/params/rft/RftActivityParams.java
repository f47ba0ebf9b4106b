/*
 * A paged activity list for one channel, with a millisecond timestamp and an int type, all set
 * through setters and none read back.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseListParam;

public class RftActivityParams extends BaseListParam {
    private String channelId;
    private long currentTimeMillis;
    private int type;

    public RftActivityParams() {
        // Passes 0 and 0 to BaseListParam.
        super(0, 0);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setType(int type) {
        this.type = type;
    }
}
