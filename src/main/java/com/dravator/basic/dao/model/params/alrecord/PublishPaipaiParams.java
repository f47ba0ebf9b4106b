package com.dravator.basic.dao.model.params.alrecord;

import java.io.Serializable;

public class PublishPaipaiParams implements Serializable {
    private String id;

    public PublishPaipaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
