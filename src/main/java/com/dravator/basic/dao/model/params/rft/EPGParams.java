/*
 * Asks for EPG data for one channel at a date-time, both strings with getters and setters.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class EPGParams extends BaseParam implements Serializable {
    private String channelId;
    /**
     * Free text; its format is left to the caller and the receiver.
     */
    private String dateTime;

    public EPGParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
