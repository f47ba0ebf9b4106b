package com.dravator.basic.news.detail;

import com.dravator.basic.dao.model.response.news.CommentBean;

import dialog.CommonDialog;

/**
 * 删除回调
 */
public class DeleteCommentCallback implements CommonDialog.DialogClickListener {
    NewsCommentDetailActivity activity;

    CommentBean bean;

    boolean isTopComment;

    /**
     * isParent is kept as isTopComment and passed unchanged to deleteComment.
     */
    public DeleteCommentCallback(NewsCommentDetailActivity activity, CommentBean bean, boolean isParent) {
        this.activity = activity;
        this.bean = bean;
        this.isTopComment = isParent;
    }

    @Override
    public void onConfirm() {
        // Confirming deletes by the comment's id through the activity's presenter.
        NewsCommentDetailActivity.getPresenter(activity).deleteComment(bean.getId(), isTopComment);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInputChanged(String input) {

    }

}
