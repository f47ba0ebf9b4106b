package com.dravator.basic.dao.model.events;

public class AudioPlayChangeEvent {
    private String pageIdentityHashCode;

    public String getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
