/*
 * Turns BaseDialog into a panel that rises from the bottom in portrait, or sits full-height at the
 * right edge when the landscape flag is set. applyStyle picks the theme and animation for the
 * orientation, and applyWindowParams sizes and places the window to match. createBackground rounds
 * only the top corners. Window animations are switched off in onStop and restored half a second
 * after onResume.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;

public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    public void applyStyle() {
        setStyle(STYLE_NO_TITLE, landscape ? getRightDialogTheme() : getThemeResId());
        // Stored in animationStyle so that onResume can restore it after onStop has cleared it.
        animationStyle = landscape ? R.style.Animation_Dialog_BaseRight : R.style.Animation_Dialog_BaseBottom;
    }

    public int getRightDialogTheme() {
        return R.style.Theme_Dialog_BaseBottom_Right;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the animation is restored 500 ms after resume, the window reappears without it,
        // while later dismissals still animate.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = getDialog();
                if (dialog != null) {
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        // 延迟重新设置弹窗动画
                        window.setWindowAnimations(animationStyle);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Zero turns window animations off until the delayed task in onResume restores
                // them.
                window.setWindowAnimations(0);
            }
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Dialog_BaseBottom;
    }

    @Override
    public GradientDrawable createBackground() {
        final GradientDrawable drawable = new GradientDrawable();
        final float r = dipToPx(10);
        // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top two
        // corners get the 10 dp rounding.
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        drawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return drawable;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_base_bottom;
    }

    @Override
    public void applyWindowParams(@NonNull Window window) {
        final WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        if (landscape) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    public int animationStyle;
}
