/*
 * Carries one comment and its list position from the delete confirmation dialog to the comment
 * fragment's presenter; confirming requests the deletion, while cancel and text input do nothing.
 */
package com.dravator.basic.rft.fragment;

import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

import dialog.CommonDialog;

/**
 * 删除操作回调
 */
public class DeleteCommentCallback implements CommonDialog.DialogClickListener {
    private final RftProgramCommentFragment fragment;
    private final RftProgramCommentBean bean;
    private final int position;

    public DeleteCommentCallback(RftProgramCommentFragment fragment, RftProgramCommentBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The presenter is read from the fragment at click time rather than when this callback is
        // built, so a presenter set or recreated in between is the one used.
        RftProgramVodListWrapper.Presenter presenter = RftProgramCommentFragment.getPresenterOf(fragment);
        presenter.deleteVodProgramComment(String.valueOf(bean.getId()), position);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onInput(String input) {

    }
}
