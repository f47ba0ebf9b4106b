package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class AddIntegralParam implements Serializable {
    private String map;
    private String code;
    private String commentUserId;
    private String contentId;
    private String userId;

    public String getMap() {
        return map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
