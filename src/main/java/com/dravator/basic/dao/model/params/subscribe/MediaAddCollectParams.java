package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MediaAddCollectParams implements Serializable {
    private String contentId;
    private String mediaId;
    private String userId;

    public MediaAddCollectParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
