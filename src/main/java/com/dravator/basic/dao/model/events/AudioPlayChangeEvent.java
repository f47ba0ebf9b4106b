/*
 * Immutable message holding one int page identity hash code, returned unchanged by its getter.
 */
package com.dravator.basic.dao.model.events;

public class AudioPlayChangeEvent {
    private int pageIdentityHashCode;

    public AudioPlayChangeEvent(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
