package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 带标题的确认弹窗：标题、提示文字，下方取消、确定两个按钮；按钮只回调，由调用方关闭
 */
public class ConfirmPopTitleView extends BasePopupWindow {

    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public ConfirmPopTitleView(Context context, String title, String content, String cancelText,
                               String confirmText, OnButtonClickListener listener) {
        super(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setPadding(0, padding / 2, 0, 0);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        TextView cancelView = newButton(context, cancelText, padding);
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        TextView confirmView = newButton(context, confirmText, padding);
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmClick();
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
