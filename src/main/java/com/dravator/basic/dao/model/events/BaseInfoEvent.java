/*
 * Immutable pair of an int type and an info string, both fixed by the constructor and read back
 * through getters.
 */
package com.dravator.basic.dao.model.events;

public class BaseInfoEvent {
    private int type;
    private String info;

    public BaseInfoEvent(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
