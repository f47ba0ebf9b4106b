/*
 * Asks for live info of one channel by channel id, null until setChannelId and read back by
 * getChannelId.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class RTFLiveInfoParams extends BaseParam implements Serializable {

    private String channelId;

    public RTFLiveInfoParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
