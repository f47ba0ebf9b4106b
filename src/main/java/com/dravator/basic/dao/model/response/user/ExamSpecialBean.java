/*
 * Title and url pair for one exam special entry, both read-only strings.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class ExamSpecialBean implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
