package com.dravator.basic.dao.model.events;

public class ChangeProgramEvent {
    private String belongToChannelId;
    private String epgBean;
    private boolean live;

    public String getBelongToChannelId() {
        return belongToChannelId;
    }

    public String getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }
}
