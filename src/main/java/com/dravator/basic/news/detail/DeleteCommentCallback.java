/*
 * Forwards a confirmed delete from a CommonDialog to the presenter of the comment screen that
 * built it, passing the comment's id. Cancel and both input callbacks do nothing.
 */
package com.dravator.basic.news.detail;

import com.dravator.basic.dao.model.response.news.CommentBean;

import dialog.CommonDialog;

/**
 * 删除回调
 */
public class DeleteCommentCallback implements CommonDialog.DialogClickListener {
    NewsCommentDetailActivity activity;

    /** Set instead of activity for the comment list's second-step delete confirmation. */
    NewsCommentsActivity commentsActivity;

    CommentBean bean;

    boolean isTopComment;

    public DeleteCommentCallback(NewsCommentDetailActivity activity, CommentBean bean, boolean isParent) {
        this.activity = activity;
        this.bean = bean;
        this.isTopComment = isParent;
    }

    public DeleteCommentCallback(NewsCommentsActivity activity, CommentBean bean) {
        this.commentsActivity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // The comment-list constructor leaves activity null, so this branch must return before the
        // detail path runs. It always passes true as the top-level flag.
        if (commentsActivity != null) {
            NewsCommentsActivity.getPresenter(commentsActivity).deleteComment(bean.getId(), true);
            return;
        }
        NewsCommentDetailActivity.getPresenter(activity).deleteComment(bean.getId(), isTopComment);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInputChanged(String input) {

    }

    @Override
    public void onInputConfirm(String content) {

    }

}
