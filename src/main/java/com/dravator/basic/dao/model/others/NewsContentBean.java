/*
 * Serializable, read-only record of an id, a title and a content string, each exposed through a
 * getter.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class NewsContentBean implements Serializable {
    private String content;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
