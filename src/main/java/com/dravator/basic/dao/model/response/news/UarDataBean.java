/*
 * Read-only id, source name and title; with no setters, the fields are filled by deserialization
 * and stay null when absent.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class UarDataBean implements Serializable {
    private String id;
    private String sourceName;
    private String title;

    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }
}
