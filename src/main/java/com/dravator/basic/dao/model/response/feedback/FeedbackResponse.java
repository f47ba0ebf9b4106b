package com.dravator.basic.dao.model.response.feedback;

import java.io.Serializable;

public class FeedbackResponse implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
