/*
 * Immutable message wrapping one ChannelBean, the same shape as ChangeChannel. The reference is
 * stored without copying.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChannelSelectEvent {
    private ChannelBean channelBean;

    public ChannelSelectEvent(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
