package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class AddPraiseParams implements Serializable {
    private String contentId;
    private String userId;

    public AddPraiseParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
