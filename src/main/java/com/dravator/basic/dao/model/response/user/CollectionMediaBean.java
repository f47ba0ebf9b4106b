package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class CollectionMediaBean implements Serializable {
    private int contentType;
    private String data;
    private String id;
    private String mListpattern;

    public int getContentType() {
        return contentType;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getmListpattern() {
        return mListpattern;
    }
}
