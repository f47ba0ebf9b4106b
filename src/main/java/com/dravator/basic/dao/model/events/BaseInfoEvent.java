package com.dravator.basic.dao.model.events;

public class BaseInfoEvent {
    private int value0;
    private String value1;

    public BaseInfoEvent(int value0, String value1) {
        this.value0 = value0;
        this.value1 = value1;
    }
}
