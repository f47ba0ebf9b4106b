/*
 * Immutable message pairing an EPGBean with the id of the channel it belongs to and a live flag.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.EPGBean;

public class ChangeProgramEvent {
    private String belongToChannelId;
    private EPGBean epgBean;
    private boolean live;

    /**
     * The constructor takes the bean first and the channel id second, which is the reverse of the
     * field order. The getters return each value unchanged.
     */
    public ChangeProgramEvent(EPGBean epgBean, String belongToChannelId, boolean live) {
        this.epgBean = epgBean;
        this.belongToChannelId = belongToChannelId;
        this.live = live;
    }

    public String getBelongToChannelId() {
        return belongToChannelId;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }
}
