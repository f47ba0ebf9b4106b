/*
 * Read-only record of one collected item: its id, title, publish time and two int codes,
 * contentType and MListpattern.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

/** A content the user collected, as the collection list gives it. */
public class CollectionBean implements Serializable {
    private String id;
    private String title;
    private int contentType;
    private String publishTime;
    /**
     * The field name starts with a capital, and its getter is getMListpattern; with a default Gson
     * the JSON key must be MListpattern exactly as written.
     */
    private int MListpattern;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getContentType() {
        return contentType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getMListpattern() {
        return MListpattern;
    }
}
