/*
 * Horizontal ProgressBar usable from both code and XML.
 */
package com.dravator.basic.core.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 竖屏视频播放器底部的细进度条（控制栏隐藏时显示）
 */
public class PointProgressBar extends ProgressBar {

    public PointProgressBar(Context context) {
        this(context, null);
    }

    public PointProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute makes a bar instead of the default spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
