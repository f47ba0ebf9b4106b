package com.dravator.basic.news.detail;

import com.dravator.basic.dao.model.response.news.CommentBean;

import yj.CommonDialog;

/**
 * Second-step delete confirmation for one comment. Only confirm acts, sending the comment id with
 * flag true to the activity's presenter.
 */
public class DeleteCommentCallback implements CommonDialog.DialogClickListener {

    private final NewsCommentsActivity activity;
    private final CommentBean bean;

    public DeleteCommentCallback(NewsCommentsActivity activity, CommentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        NewsCommentsActivity.getPresenter(activity).deleteComment(bean.getId(), true);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTextConfirm(String content) {

    }
}
