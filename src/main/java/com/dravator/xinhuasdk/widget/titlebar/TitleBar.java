/*
 * Builds a bar with a centred single-line title added in the constructor and up to two side
 * buttons created lazily on first use. Every button setter goes through leftBtn or rightBtn, so a
 * side that is never configured adds no view. Each side is one reused TextView, so later calls
 * overwrite earlier text, icon or listener.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Title bar of the title shells: a centred title over a background.
 */
public class TitleBar extends FrameLayout {

    private final TextView titleView;
    private TextView leftBtn;
    private TextView rightBtn;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        // The title is centred in the whole bar, not in the space between the buttons.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(@DrawableRes int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleBarBackgroundColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * An icon button: position 0 on the left, any other on the right.
     */
    public void setButton(int position, @DrawableRes int iconRes, OnClickListener listener) {
        // Clears the text so only the icon shows; a later set*OnlyText call on that side adds text
        // back beside the icon.
        TextView button = position == 0 ? leftBtn() : rightBtn();
        button.setText(null);
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setOnClickListener(listener);
    }

    /** An icon action on the right (this bar holds one, so index is not read). */
    public void addRightAction(int index, @DrawableRes int iconRes, OnClickListener listener) {
        setButton(1, iconRes, listener);
    }

    public void setLeftBtnOnlyText(@StringRes int resId) {
        leftBtn().setText(resId);
    }

    public void setLeftBtnOnlyImage(@DrawableRes int resId) {
        leftBtn().setText(null);
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * Takes a colour resource and resolves it through ContextCompat, whereas setRightBtnTextColor
     * takes an already resolved colour int.
     */
    public void setLeftBtnTextColor(@ColorRes int color) {
        leftBtn().setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setLeftBtnOnClickListen(OnClickListener listener) {
        leftBtn().setOnClickListener(listener);
    }

    public void setRightBtnOnlyText(@StringRes int resId) {
        rightBtn().setText(resId);
    }

    public void setRightBtnTextColor(@ColorInt int color) {
        rightBtn().setTextColor(color);
    }

    public void setRightBtnOnClickListen(OnClickListener listener) {
        rightBtn().setOnClickListener(listener);
    }

    /**
     * Creates and adds the left button only the first time it is needed; later calls return the
     * same view.
     */
    private TextView leftBtn() {
        if (leftBtn == null) {
            leftBtn = sideButton(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        return leftBtn;
    }

    private TextView rightBtn() {
        if (rightBtn == null) {
            rightBtn = sideButton(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        return rightBtn;
    }

    private TextView sideButton(int gravity) {
        TextView button = new TextView(getContext());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        // 12dp of horizontal padding converted to px: at density 3 this is 36px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        // Full bar height at the given edge, so the button's centred gravity puts its text and
        // icon mid-height.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return button;
    }
}
