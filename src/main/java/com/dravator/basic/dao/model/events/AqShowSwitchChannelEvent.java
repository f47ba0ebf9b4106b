package com.dravator.basic.dao.model.events;

public class AqShowSwitchChannelEvent {
    private String currentName;
    private String localName;
    private boolean local;

    public AqShowSwitchChannelEvent(boolean local, String currentName, String localName) {
        this.local = local;
        this.currentName = currentName;
        this.localName = localName;
    }

    public String getCurrentName() {
        return currentName;
    }

    public String getLocalName() {
        return localName;
    }

    public boolean isLocal() {
        return local;
    }
}
