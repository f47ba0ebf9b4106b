/*
 * Wraps the list of feedback entries; the list stays null unless deserialization sets it.
 */
package com.dravator.basic.dao.model.response.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackResponse implements Serializable {
    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }
}
