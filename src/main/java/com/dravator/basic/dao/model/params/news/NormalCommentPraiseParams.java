/*
 * A praise on a comment: its comment id and a comment user id, both write-only, without extending
 * BaseParam.
 */
package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class NormalCommentPraiseParams implements Serializable {
    private String commentId;
    private String commentUserId;

    public NormalCommentPraiseParams() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }
}
