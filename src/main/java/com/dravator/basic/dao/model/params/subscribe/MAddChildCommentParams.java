package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MAddChildCommentParams implements Serializable {
    private String content;
    private String contentId;
    private String firstCommentId;
    private String replyId;

    public MAddChildCommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
