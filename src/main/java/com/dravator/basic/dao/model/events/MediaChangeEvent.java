/*
 * Read-only holder of one media id string, exposed through getMediaId.
 */
package com.dravator.basic.dao.model.events;

public class MediaChangeEvent {
    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }
}
