package com.dravator.basic.common.widget.zoom_praise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like (praise) button of the video pages.
 */
public class LikeButton extends AppCompatImageView {

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
