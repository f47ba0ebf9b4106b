/*
 * Read-only holder of one main id string, exposed through getMainId.
 */
package com.dravator.basic.dao.model.events;

public class LiveStateEvent {
    private String mainId;

    public String getMainId() {
        return mainId;
    }
}
