package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class QueryMessageByMediaListBean implements Serializable {
    private String id;
    private String mediaId;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }
}
