package com.dravator.basic.dao.model.events;

public class MediaCheckEvent {
    private int type;
    private String value0;

    public MediaCheckEvent(String value0) {
        this.value0 = value0;
    }

    public int getType() {
        return type;
    }
}
