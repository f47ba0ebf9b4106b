/*
 * Dialog with a title, a message, two buttons and a check row, sized to the screen width less a
 * 40dp margin. Title, message and button texts and listeners are set through the setters, and
 * initWidget copies them into the views. Each button closes the dialog first and then calls its
 * optional listener. Tapping the check row flips the check image's selected state and stores
 * either the current time or zero under a fixed preference key.
 */
package com.dravator.basic.common.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseDialog;
import com.dravator.basic.common.utils.DensityUtils;

import preferences.PreferenceUtils;

public class OpenLocationDialog extends BaseDialog {

    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_open_location;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        // The setters only change fields, so values set after this runs do not reach the views
        // unless initWidget runs again.
        tvTitle.setText(title);
        tvMessage.setText(message);

        TextView tvPositive = findViewById(R.id.tv_positive);
        tvPositive.setText(positiveText);
        tvPositive.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, the same order the negative button
            // uses in onNegativeClicked.
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });

        TextView tvNegative = findViewById(R.id.tv_negative);
        tvNegative.setText(negativeText);
        tvNegative.setOnClickListener(this::onNegativeClicked);

        ImageView imgViewCheck = findViewById(R.id.iv_check);

        LinearLayout llCheck = findViewById(R.id.ll_check);
        llCheck.setOnClickListener(v -> toggleLocationCheck(imgViewCheck, v));
    }

    private void onNegativeClicked(View v) {
        dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(v);
        }
    }

    /**
     * The check image's selected state is the only in-memory record of the choice. Turning it off
     * writes 0 and turning it on writes the current epoch milliseconds, so a reader of the key can
     * tell when it was last ticked.
     */
    public final void toggleLocationCheck(ImageView imgViewCheck, View v) {
        if (imgViewCheck.isSelected()) {
            imgViewCheck.setSelected(false);
            PreferenceUtils.putLong(context, "KEY_DISABLE_LOCATION_DATE", 0L);
        } else {
            imgViewCheck.setSelected(true);
            PreferenceUtils.putLong(context, "KEY_DISABLE_LOCATION_DATE", System.currentTimeMillis());
        }
    }

    @Override
    public void applyWindowParams(@NonNull Window window) {
        // For example, if dp2px(40f) gives 120 on a 1080-pixel-wide screen, width becomes 960. It
        // is assigned before the base call so it is already in place when that method runs.
        width = DensityUtils.getScreenWidth(context) - (int) DensityUtils.dp2px(40f);
        super.applyWindowParams(window);
    }

    /**
     * The setters are meant to be called before initWidget, which is where the fields are read.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }
}
