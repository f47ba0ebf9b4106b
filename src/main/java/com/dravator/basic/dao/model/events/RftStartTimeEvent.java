/*
 * Immutable message carrying one show flag, read back through getShow.
 */
package com.dravator.basic.dao.model.events;

public class RftStartTimeEvent {
    private boolean show;

    public RftStartTimeEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
