/*
 * A read-only message record: sender name and icon, text content, an optional resource address and
 * a creation time string. resourceType tells how resourceUrl is to be treated, and all values come
 * from deserialization.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

/**
 * A message of a programme's interaction: text, picture (resourceType 1) or audio (2).
 */
public class MessageBean implements Serializable {
    private String id;
    /**
     * Stays 0 when the response omits it; values other than those listed in the class comment are
     * not told apart here.
     */
    private int resourceType;
    private String userName;
    private String userIcon;
    private String content;
    private String resourceUrl;
    private String createtime;

    public String getId() {
        return id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getContent() {
        return content;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getCreatetime() {
        return createtime;
    }
}
