package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class NewsDetailParams implements Serializable {
    private int contentType;
    private String id;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
