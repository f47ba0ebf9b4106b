/*
 * Serializable push payload with a title, content text and a nested PushCustomBean holding the
 * custom fields. All three are read-only through getters.
 */
package com.dravator.basic.dao.model.notification;

import java.io.Serializable;

public class PushBean implements Serializable {
    private String content;
    /**
     * Serializing this object also serializes custom, which works because PushCustomBean is
     * Serializable as well.
     */
    private PushCustomBean custom;
    private String title;

    public String getContent() {
        return content;
    }

    public PushCustomBean getCustom() {
        return custom;
    }

    public String getTitle() {
        return title;
    }
}
