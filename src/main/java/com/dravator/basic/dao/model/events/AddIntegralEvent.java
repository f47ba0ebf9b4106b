/*
 * Immutable message carrying a content id, an int content type and an int code. All three are
 * fixed by the constructor and read back unchanged through matching getters.
 */
package com.dravator.basic.dao.model.events;

public class AddIntegralEvent {
    private String contentId;
    private int contentType;
    private int code;

    public AddIntegralEvent(String contentId, int contentType, int code) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.code = code;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCode() {
        return code;
    }
}
