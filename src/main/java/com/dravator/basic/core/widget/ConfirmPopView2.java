/*
 * A titleless confirm popup built from ConfirmPopTitleView's layout. Each button dismisses the
 * popup first and then calls the listener, so the callback runs while the popup is already
 * closing.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * 确认弹窗：提示文字，下方取消、确定两个按钮；点击任一按钮回调后关闭
 */
public class ConfirmPopView2 extends BasePopupWindow {

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /** Shows the popup centred in the window. */
    public void showPopup() {
        showPopupWindow();
    }

    public ConfirmPopView2(Context context, String content, String cancelText, String confirmText, ConfirmListener listener) {
        super(context);
        setContentView(ConfirmPopTitleView.layout(context, null, content, cancelText, confirmText, v -> {
            // Dismisses even when no listener is set.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }, v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }));
    }
}
