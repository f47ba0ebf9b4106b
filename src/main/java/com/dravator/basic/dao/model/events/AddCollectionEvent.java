package com.dravator.basic.dao.model.events;

public class AddCollectionEvent {
    private String newsId;

    public String getNewsId() {
        return newsId;
    }
}
