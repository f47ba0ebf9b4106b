/*
 * A page of replies: the inherited id and paging, plus a reply id and a millisecond timestamp.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.CommentPageParams;

public class GetChildCommentListParams extends CommentPageParams {
    /**
     * Zero unless setCurrentTimeMillis is called; the caller supplies the clock value.
     */
    private long currentTimeMillis;
    private String replyId;

    public GetChildCommentListParams() {
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
