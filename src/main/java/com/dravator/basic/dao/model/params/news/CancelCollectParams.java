package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class CancelCollectParams implements Serializable {
    private String contentIds;

    public CancelCollectParams() {
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
