/*
 * A bottom dialog for typing one comment. Its view is built in onCreate, so the reply hint and
 * send handler are set up when it is first shown. Send passes the trimmed text to the listener and
 * always dismisses.
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dravator.basic.core.R;

/**
 * 底部评论输入框：回复某人时提示“回复 某人”，点击发送把输入内容交给 OnSendListener 并关闭
 */
public class CommentView2 extends Dialog {

    public interface OnSendListener {
        void onSend(View view, String text);
    }

    private final String replyName;
    private OnSendListener onSendListener;

    public CommentView2(Context context, String replyName) {
        super(context);
        this.replyName = replyName;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_comment_view2);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard with the dialog and resizes the window so the input stays above
            // the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        EditText editText = findViewById(R.id.et_comment);
        // A null or empty replyName keeps the layout's own hint.
        if (!TextUtils.isEmpty(replyName)) {
            editText.setHint(getContext().getString(R.string.string_reply) + " " + replyName);
        }
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (onSendListener != null) {
                // The text is trimmed but may be empty; the listener gets it either way.
                onSendListener.onSend(v, editText.getText().toString().trim());
            }
            dismiss();
        });
        editText.requestFocus();
    }
}
