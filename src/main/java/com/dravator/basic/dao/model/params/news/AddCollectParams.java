package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class AddCollectParams implements Serializable {
    private String contentId;

    public AddCollectParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
