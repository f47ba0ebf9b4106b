package com.dravator.basic.dao.model.events;

public class AddIntegralEvent {
    private String value0;
    private int value1;
    private int value2;

    public AddIntegralEvent(String value0, int value1, int value2) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
    }
}
