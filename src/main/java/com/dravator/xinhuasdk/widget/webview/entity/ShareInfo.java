/*
 * Holds the title, text, picture address and link of a share request; Gson fills the fields from
 * the page's json by name.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * What a page asks to share.
 */
public class ShareInfo {
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
