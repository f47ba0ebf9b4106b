package com.dravator.basic.dao.model.events;

public class AudioPlayChangeEvent {
    private String pageIdentityHashCode;

    public AudioPlayChangeEvent(String pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public String getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
