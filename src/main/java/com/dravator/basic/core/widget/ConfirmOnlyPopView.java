/*
 * A popup built in code: a white vertical box holding the centred message with a centred confirm
 * text below it. Clicking the confirm text calls onConfirm and nothing else. Nothing here
 * dismisses the popup, so the callback has to close it.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A popup with a message and a single confirm button.
 */
public class ConfirmOnlyPopView extends BasePopupWindow {

    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    public ConfirmOnlyPopView(Context context, String content, String confirmText, ConfirmCallback callback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 20 dp of padding; at density 3 that is 60 px, with half, 30 px, at the bottom.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        TextView confirmView = new TextView(context);
        confirmView.setText(confirmText);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, padding, 0, padding / 2);
        confirmView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        root.addView(confirmView);
        setContentView(root);
    }
}
