/*
 * Bottom-sheet dialog that shows a comment's text and asks to confirm deleting it. The comment and
 * an optional listener come in through the constructor and are read in initWidget. The delete
 * button notifies the listener and then closes the dialog, while cancel only closes it.
 */
package com.dravator.basic.common.widget.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;

public class DeleteCommentDialog extends BaseBottomDialog {
    public String comment;
    public OnDeleteListener deleteListener;

    public DeleteCommentDialog(String comment, OnDeleteListener l) {
        this.comment = comment;
        deleteListener = l;
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_delete_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        TextView tvContent = findViewById(R.id.tv_content);
        // The comment is shown after a fixed label prefix; a null comment appears as the text null
        // because of string concatenation.
        tvContent.setText("评论内容：" + comment);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The listener is optional; without one, the delete button still closes the dialog.
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
            dismiss();
            dismiss();
        });
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
