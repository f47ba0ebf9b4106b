/*
 * Bottom dialog that asks for a live-stream passcode and hands it to an OrderListener to check.
 * Back and outside touches do not cancel it, and within this class it dismisses itself only when
 * verify returns true. The close icon only calls onClose, leaving dismissal to the listener. The
 * keyboard is raised during setup and hidden on dismiss.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.news.R;

public class LiveOrderDialog extends BaseBottomDialog {

    public OrderListener orderListener;

    public EditText inputView;
    public TextView errorView;

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        setCancelable(false);

        inputView = findViewById(R.id.etInput);
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(inputView);
            }
        }, 100L);

        errorView = findViewById(R.id.tvError);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderListener != null) {
                    orderListener.onClose();
                }
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check looks at the raw text while the passcode is trimmed, so input of
                // only spaces passes the check and reaches verify as an empty string.
                if (TextUtils.isEmpty(inputView.getText())) {
                    errorView.setText("请输入直播口令");
                    KeyboardUtils.showSoftInput(inputView);
                } else {
                    String pwd = inputView.getText().toString().trim();
                    // With no listener set, confirming non-empty input does nothing.
                    if (orderListener != null) {
                        if (orderListener.verify(pwd)) {
                            errorView.setText("");
                            dismiss();
                        } else {
                            errorView.setText("直播口令错误");
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // inputView is still null if the dialog is dismissed before initWidget has run.
        if (inputView == null) return;
        KeyboardUtils.hideSoftInput(inputView);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_live_order;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    public interface OrderListener {
        void onClose();

        boolean verify(String pwd);
    }

}
