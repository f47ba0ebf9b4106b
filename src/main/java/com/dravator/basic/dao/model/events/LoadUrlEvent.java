/*
 * Immutable message carrying one jump URL string, set by the constructor.
 */
package com.dravator.basic.dao.model.events;

public class LoadUrlEvent {
    private String jumpUrl;

    public LoadUrlEvent(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
