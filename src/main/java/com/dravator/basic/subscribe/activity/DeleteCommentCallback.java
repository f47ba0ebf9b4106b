package com.dravator.basic.subscribe.activity;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import dialog.CommonDialog;

/**
 * Confirm handler for the delete prompt, bound to one comment.
 */
public class DeleteCommentCallback implements CommonDialog.DialogClickListener {

    private final MNewsCommentResponse response;

    private final MCommentsActivity activity;

    public DeleteCommentCallback(MCommentsActivity activity, MNewsCommentResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        // Only the request is sent here, using the comment's id and level. The list is not changed
        // in this callback.
        MCommentsActivity.getPresenter(activity).deleteComment(response.getId(), response.getLevel());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInput(String dialogName) {

    }
}
