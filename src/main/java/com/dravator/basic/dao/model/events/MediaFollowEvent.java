package com.dravator.basic.dao.model.events;

public class MediaFollowEvent {
    private String commentId;
    private int isSubscribe;
    private int level;
    private String mediaId;

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getLevel() {
        return level;
    }

    public String getMediaId() {
        return mediaId;
    }
}
