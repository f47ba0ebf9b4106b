/*
 * One exam entry, made of a title and its ryredirect string, both read-only.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class ExamBean implements Serializable {
    private String title;
    private String ryredirect;

    public String getTitle() {
        return title;
    }

    public String getRyredirect() {
        return ryredirect;
    }
}
