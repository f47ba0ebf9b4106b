package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class NewsDetailParams implements Serializable {
    private int contentType;
    private String id;

    public NewsDetailParams() {
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
