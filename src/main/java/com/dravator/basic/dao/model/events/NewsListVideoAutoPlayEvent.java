/*
 * Immutable message carrying a list position, a backFullScreen flag and a video tag string.
 */
package com.dravator.basic.dao.model.events;

public class NewsListVideoAutoPlayEvent {
    private int position;
    private String videoTag;
    private boolean backFullScreen;

    /**
     * The parameters run position, backFullScreen, videoTag, which differs from the field order.
     * The getters return each value unchanged.
     */
    public NewsListVideoAutoPlayEvent(int position, boolean backFullScreen, String videoTag) {
        this.position = position;
        this.backFullScreen = backFullScreen;
        this.videoTag = videoTag;
    }

    public int getPosition() {
        return position;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }
}
