/*
 * Builds a two-button confirm popup in code. The package-private layout method makes the whole
 * view and is shared with ConfirmPopView2, which passes no title and its own click handlers. This
 * class only wires the two buttons to its listener, and a null listener leaves them doing nothing.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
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
        setContentView(layout(context, title, content, cancelText, confirmText, v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        }, v -> {
            if (listener != null) {
                listener.onConfirmClick();
            }
        }));
    }

    /**
     * A confirm popup's view: the bold title (none when null) and the text under it (centred when
     * alone), then the cancel and confirm buttons side by side.
     */
    static LinearLayout layout(Context context, String title, String content, String cancelText, String confirmText,
                               View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // 20 dp of base spacing, halved for the bottom edge, the gap under the title and the
        // button padding: at density 2 that is 40 px and 20 px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        // Any non-null title, even an empty one, adds the title row and top padding on the text;
        // only null leaves the text alone and centred.
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            // 17 sp, since the one-argument setTextSize takes sp.
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
            contentView.setPadding(0, padding / 2, 0, 0);
        } else {
            contentView.setGravity(Gravity.CENTER);
        }
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        // Cancel is added first, so it sits on the left with confirm on the right.
        buttons.addView(newButton(context, cancelText, padding, onCancel));
        buttons.addView(newButton(context, confirmText, padding, onConfirm));
        root.addView(buttons);
        return root;
    }

    private static TextView newButton(Context context, String text, int padding, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding / 2, 0, padding / 2);
        // Width 0 with weight 1 on both buttons splits the row into equal halves whatever the text
        // lengths.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(onClick);
        return button;
    }
}
