/*
 * Popup built from a layout with a white background; the title, content, tip and both button texts
 * come from string resources. Both buttons go to one handler; disagree is tagged false and agree
 * true, so a listener set with setOnConfirmListener reads the tag of the clicked view to tell them
 * apart.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 拍拍发布须知：同意或不同意都回调确认监听，按钮的 tag 为 true（同意）或 false（不同意）
 */
public class PaiPaiPrivacyPop extends BasePopupWindow {

    private View.OnClickListener onConfirmListener;

    public PaiPaiPrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        View root = createPopupById(R.layout.paipai_privacy);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pai_privacy_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.pai_privacy_content);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.pai_privacy_tip);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView ok = (TextView) findViewById(R.id.tv_ok);
        cancel.setText(R.string.pai_privacy_disagree);
        ok.setText(R.string.pai_privacy_agree);
        cancel.setTag(false);
        ok.setTag(true);
        cancel.setOnClickListener(this::onButtonClick);
        ok.setOnClickListener(this::onButtonClick);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void onButtonClick(View v) {
        if (onConfirmListener != null) {
            onConfirmListener.onClick(v);
        } else {
            dismiss();
        }
    }
}
