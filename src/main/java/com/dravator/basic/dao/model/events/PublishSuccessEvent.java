/*
 * Immutable message carrying the media id passed to its constructor.
 */
package com.dravator.basic.dao.model.events;

public class PublishSuccessEvent {
    private String mediaId;

    public PublishSuccessEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
