package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class ShortVideoParams implements Serializable {
    private String contentId;

    public ShortVideoParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
