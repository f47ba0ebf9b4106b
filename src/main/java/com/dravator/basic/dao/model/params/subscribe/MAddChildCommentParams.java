/*
 * Reply-comment request: everything CommentReplyParams carries, plus the reply text in content,
 * readable and writable through accessors.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.CommentReplyParams;

public class MAddChildCommentParams extends CommentReplyParams {
    private String content;

    public MAddChildCommentParams() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
