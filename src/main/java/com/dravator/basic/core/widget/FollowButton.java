/*
 * Centred text button whose text, background and selected state all come from one followed flag
 * passed to setFollowed; the constructor puts it in the not-followed look.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/**
 * 关注按钮：未关注 / 已关注 两种文字和背景
 */
public class FollowButton extends AppCompatTextView {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setFollowed(false);
    }

    public void setFollowed(boolean followed) {
        // Also sets the selected state, so each call keeps text, background and selection in step.
        setSelected(followed);
        setText(followed ? R.string.followed : R.string.follow);
        setBackgroundResource(followed ? R.drawable.sc_shape_followed : R.drawable.sc_shape_follow);
    }

}
