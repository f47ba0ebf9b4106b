package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MAddFirstCommentParams implements Serializable {
    private String content;
    private String contentId;

    public MAddFirstCommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
