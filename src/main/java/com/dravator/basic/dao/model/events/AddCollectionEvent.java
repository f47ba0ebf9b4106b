/*
 * Immutable message carrying one news id, set at construction and read back through getNewsId.
 */
package com.dravator.basic.dao.model.events;

public class AddCollectionEvent {
    private String newsId;

    public AddCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
