package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class AnswerBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
