package com.dravator.basic.dao.model.events;

public class AqShowSwitchChannelEvent {
    private String currentName;
    private String localName;
    private boolean local;
    private String name;
    private String firstChannel;

    public AqShowSwitchChannelEvent(boolean local, String name, String firstChannel) {
        this.local = local;
        this.name = name;
        this.firstChannel = firstChannel;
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

    public String getName() {
        return name;
    }

    public String getFirstChannel() {
        return firstChannel;
    }
}
