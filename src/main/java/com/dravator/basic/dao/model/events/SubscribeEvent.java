/*
 * Read-only holder of a boolean itemId, a position, an int target and a subs flag, each exposed
 * through a getter.
 */
package com.dravator.basic.dao.model.events;

public class SubscribeEvent {
    private boolean itemId;
    private int position;
    private int target;
    private boolean subs;

    public boolean getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    public int getTarget() {
        return target;
    }

    public boolean isSubs() {
        return subs;
    }
}
