package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round follow button shown on the author's avatar.
 */
public class CircleFollowButton extends AppCompatImageView {

    public CircleFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
