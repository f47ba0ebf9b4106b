/*
 * A paged choice list for one channel, with an int type; both fields have getters and setters.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseListParam;

public class ChoiceListParams extends BaseListParam {
    private String channelId;
    /**
     * 0 until setType is called.
     */
    private int type;

    public ChoiceListParams() {
        // Passes 0 and 0 to BaseListParam's constructor.
        super(0, 0);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
