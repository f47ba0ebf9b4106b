/*
 * Holds a video's content id, poster and url, plus four float values, h, w, x and y. Each float is
 * 0 when not filled.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class VideoSingleBean implements Serializable {
    private String contentId;
    private float h;
    private String poster;
    private String url;
    private float w;
    private float x;
    private float y;

    public String getContentId() {
        return contentId;
    }

    public float getH() {
        return h;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public float getW() {
        return w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
