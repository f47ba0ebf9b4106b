package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * The answer to posting a comment: the API status and message, and the new comment itself.
 */
public class AddCommentResponse extends CommentBean implements Serializable {
    private int status;
    private String msg;

    public AddCommentResponse() {
    }

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
