package com.dravator.basic.dao.model.events;

public class PaiCollectEvent {
    private String id;
    private String state;
    private int value0;

    public PaiCollectEvent(int value0, String id) {
        this.value0 = value0;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
