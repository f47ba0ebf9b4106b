/*
 * Confirm handler for the comment-deletion dialog. On confirm it asks the owning fragment's
 * presenter to delete the given comment by its id and level. Cancel and input-confirm do nothing.
 */
package com.dravator.basic.core.widget.comment;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import dialog.CommonDialog;
import presenter.CommentPresenter;

public class DeleteCommentActionListener implements CommonDialog.DialogClickListener {
    private final MediaNewsCommentFragment fragment;
    private final MNewsCommentResponse response;

    public DeleteCommentActionListener(MediaNewsCommentFragment fragment, MNewsCommentResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        // The presenter is read when the user clicks, not when the listener is built, so the
        // fragment's presenter must still be set at confirm time.
        CommentPresenter commentPresenter = fragment.presenter;
        commentPresenter.deleteComment(response.getId(), response.getLevel());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInputConfirm(String tag) {

    }
}
