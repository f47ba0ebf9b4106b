package com.dravator.basic.dao.model.events;

public class CancelCollectionEvent {
    private String newsId;

    public String getNewsId() {
        return newsId;
    }
}
