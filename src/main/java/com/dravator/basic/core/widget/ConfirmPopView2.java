package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        e0();
    }

    public ConfirmPopView2(Context context, String content, String cancelText, String confirmText, ConfirmListener listener) {
        super(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        TextView cancelView = newButton(context, cancelText, padding);
        cancelView.setOnClickListener(v -> {
            f();
            if (listener != null) {
                listener.onCancel();
            }
        });
        TextView confirmView = newButton(context, confirmText, padding);
        confirmView.setOnClickListener(v -> {
            f();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView newButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding / 2, 0, padding / 2);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
