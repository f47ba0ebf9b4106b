/*
 * Bridges the delete-comment confirmation dialog to the comment presenter. Confirming deletes the
 * comment by its id and level through the activity's commentPresenter, and cancelling or entering
 * input does nothing.
 */
package com.dravator.basic.subscribe.activity

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import dialog.CommonDialog

class DeleteCommentCallback(
    activity: MediaVideoDetailActivity,
    response: MNewsCommentResponse
) : CommonDialog.DialogClickListener {
    private val activity: MediaVideoDetailActivity
    private val response: MNewsCommentResponse
    override fun onConfirm() {
        activity.commentPresenter
            .deleteComment(response.getId(), response.getLevel())
    }

    override fun onCancel() {
    }

    override fun onInput(str: String?) {
    }

    init {
        this.activity = activity
        this.response = response
    }
}
