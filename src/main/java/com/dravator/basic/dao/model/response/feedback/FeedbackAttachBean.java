/*
 * One attachment of a feedback entry, known only by its path string.
 */
package com.dravator.basic.dao.model.response.feedback;

import java.io.Serializable;

public class FeedbackAttachBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }
}
