package com.dravator.basic.dao.model.params;

import java.io.Serializable;

/** Where a new comment goes: the content, and for a reply the thread's first comment and the comment it answers. */
public class CommentReplyParams extends BaseParam implements Serializable {
    private String contentId;
    private String firstCommentId;
    private String replyId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
