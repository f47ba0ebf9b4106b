/*
 * Immutable message carrying one black-mode flag, fixed at construction and read through
 * getBlackMode.
 */
package com.dravator.basic.dao.model.events;

public class MainActivityBlackModeSetEvent {
    private boolean blackMode;

    public MainActivityBlackModeSetEvent(boolean blackMode) {
        this.blackMode = blackMode;
    }

    public boolean getBlackMode() {
        return blackMode;
    }
}
