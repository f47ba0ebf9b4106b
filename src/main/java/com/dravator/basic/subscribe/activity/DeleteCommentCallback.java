/*
 * Confirm handler for the delete-comment dialog: each constructor stores one screen, and onConfirm
 * asks that screen's presenter to delete the comment by its id and level. Cancel and input do
 * nothing.
 */
package com.dravator.basic.subscribe.activity;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import dialog.CommonDialog;

public class DeleteCommentCallback implements CommonDialog.DialogClickListener {

    private final MNewsCommentResponse response;

    private MCommentsActivity activity;

    /** Set instead of activity for the media video page's delete prompt. */
    private MediaVideoDetailActivity videoActivity;

    public DeleteCommentCallback(MCommentsActivity activity, MNewsCommentResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public DeleteCommentCallback(MediaVideoDetailActivity activity, MNewsCommentResponse response) {
        this.videoActivity = activity;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        // Tested first because only the video constructor sets videoActivity; with the list-screen
        // constructor it stays null, so the call falls through to the list screen's presenter.
        if (videoActivity != null) {
            videoActivity.commentPresenter.deleteComment(response.getId(), response.getLevel());
            return;
        }
        MCommentsActivity.getPresenter(activity).deleteComment(response.getId(), response.getLevel());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInput(String dialogName) {

    }
}
