/*
 * Immutable message pairing a media id with an int subscribe state. The constructor takes the id
 * first and the state second.
 */
package com.dravator.basic.dao.model.events;

public class MediaFollowEvent {
    private int isSubscribe;
    private String mediaId;

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }
}
