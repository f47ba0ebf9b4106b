/*
 * Immutable message carrying one news id, the same shape as AddCollectionEvent.
 */
package com.dravator.basic.dao.model.events;

public class CancelCollectionEvent {
    private String newsId;

    public CancelCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
