/*
 * Carries one mediaId, set through the constructor or left null by the no-argument constructor.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class MediaFollowData implements Serializable {
    private String mediaId;

    public MediaFollowData() {
    }

    public MediaFollowData(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
