/*
 * Bottom dialog where the user types a suggestion; it handles its own cancel and send clicks. Send
 * trims the text and shows a toast when the result is empty. Otherwise it dismisses the dialog and
 * passes the text to the listener's delete with true. The keyboard is raised shortly after setup
 * and hidden on dismiss.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.news.R;

public class RecommendSuggestDialog extends BaseBottomDialog implements View.OnClickListener {

    public EditText inputView;

    public DislikePopup.DislikeListener sendListener;

    public void setSendListener(DislikePopup.DislikeListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);
        inputView = rootView.findViewById(R.id.et_comment);
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(inputView);
            }
        }, 100L);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_send) {
            // Trimming before the check means input of only spaces counts as empty and keeps the
            // dialog open.
            String input = inputView.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils2.showToast("请输入您的建议");
                return;
            }
            // dismiss() is called before the callback, so the dialog closes even when no listener
            // is set, and the text is delivered afterwards.
            dismiss();
            if (sendListener != null) {
                sendListener.delete(input, true);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Guards against a dismissal that happens before initWidget has assigned inputView.
        if (inputView == null) return;
        KeyboardUtils.hideSoftInput(inputView);
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_recommend_suggest;
    }

}
