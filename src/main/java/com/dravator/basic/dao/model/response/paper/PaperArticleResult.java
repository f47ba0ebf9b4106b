/*
 * An article's id and title, read-only and null when the response omits them.
 */
package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;

public class PaperArticleResult implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
