/*
 * Read-only holder of one content id, exposed through getContentId.
 */
package com.dravator.basic.dao.model.events;

public class NotifyItemChangedEvent {
    private String contentId;

    public String getContentId() {
        return contentId;
    }
}
