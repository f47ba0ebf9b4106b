/*
 * Read-only holder of an id and an attend flag, each exposed through a getter.
 */
package com.dravator.basic.dao.model.events;

public class NRRPraiseEvent {
    private String id;
    private boolean attend;

    public String getId() {
        return id;
    }

    public boolean isAttend() {
        return attend;
    }
}
