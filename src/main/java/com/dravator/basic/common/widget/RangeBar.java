package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Slider over a range of steps (the font sizes of the share panel).
 */
public class RangeBar extends AppCompatSeekBar {

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
