/*
 * Message carrying a local flag, a current name and a first channel string, all set by its only
 * constructor.
 */
package com.dravator.basic.dao.model.events;

public class AqShowSwitchChannelEvent {
    private String currentName;
    private String localName;
    private boolean local;
    private String firstChannel;

    /**
     * The parameter order is local, currentName, firstChannel. Callers must keep to it, because
     * the two String parameters would compile if swapped.
     */
    public AqShowSwitchChannelEvent(boolean local, String currentName, String firstChannel) {
        this.local = local;
        this.currentName = currentName;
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

    public String getFirstChannel() {
        return firstChannel;
    }
}
