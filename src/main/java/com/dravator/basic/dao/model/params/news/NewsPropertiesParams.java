package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class NewsPropertiesParams implements Serializable {
    private String contentIds;
    private String mapNotNull;

    public NewsPropertiesParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
