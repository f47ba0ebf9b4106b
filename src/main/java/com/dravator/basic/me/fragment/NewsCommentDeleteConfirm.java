/*
 * Holds the comment id and list position picked for deletion. When the confirm popup is accepted,
 * it passes them to NewsCommentFragment.deleteComment; cancelling does nothing.
 */
package com.dravator.basic.me.fragment;

import com.dravator.basic.core.widget.ConfirmPopView2;

class NewsCommentDeleteConfirm implements ConfirmPopView2.ConfirmListener {
    private final NewsCommentFragment fragment;
    private final String commentId;
    private final int position;

    NewsCommentDeleteConfirm(NewsCommentFragment fragment, String commentId, int position) {
        this.fragment = fragment;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        fragment.deleteComment(commentId, position);
    }
}
