package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * A page's request to pick pictures: how many at most, and from where ("album", "camera").
 */
public class ImagePickInfo {
    private int maxCount;
    private String source;

    public int getMaxCount() {
        return maxCount;
    }

    public String getSource() {
        return source;
    }
}
