/*
 * A new comment's text and related strings, set through setters and readable through getters.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.CommentReplyParams;

/**
 * Inherits contentId, firstCommentId and replyId, so one object carries both where the comment
 * goes and what it says.
 */
public class AddCommentParams extends CommentReplyParams {
    private String replyName;
    private String txt;
    private String words;

    public AddCommentParams() {
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
