package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * A video the page asks to play inline: the player's place on the page and what it plays.
 */
public class VideoInfo {
    private float x;
    private float y;
    private float width;
    private float height;
    private String coverUrl;
    private String videoUrl;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
