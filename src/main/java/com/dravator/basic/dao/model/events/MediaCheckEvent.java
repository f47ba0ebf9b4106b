/*
 * Immutable message carrying an int type. The class declares two type constants for it, 1 and 2,
 * at its end.
 */
package com.dravator.basic.dao.model.events;

public class MediaCheckEvent {
    private int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static final int RELOAD_USER_INFO = 1;
    public static final int RELOAD_USER_UI = 2;
}
