package com.dravator.basic.dao.model.events;

public class VideoShareEvent {
    private String bean;

    public String getBean() {
        return bean;
    }
}
