/*
 * Immutable message pairing an int state with an id. The constructor takes state first and id
 * second.
 */
package com.dravator.basic.dao.model.events;

public class PaiCollectEvent {
    private String id;
    private int state;

    public PaiCollectEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
