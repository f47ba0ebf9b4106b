/*
 * AppCompatSeekBar subclass with only the code and XML constructors; dragging and drawing come
 * from the base class.
 */
package com.dravator.basic.core.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 竖屏视频播放器的可拖动进度条
 */
public class PointSeekBar extends AppCompatSeekBar {

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
