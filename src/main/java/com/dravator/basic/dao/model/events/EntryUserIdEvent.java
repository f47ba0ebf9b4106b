package com.dravator.basic.dao.model.events;

public class EntryUserIdEvent {
    private String param;
    private String userId;
    private String instance;

    public EntryUserIdEvent(String param, String instance) {
        this.param = param;
        this.instance = instance;
    }

    public String getParam() {
        return param;
    }

    public String getUserId() {
        return userId;
    }
}
