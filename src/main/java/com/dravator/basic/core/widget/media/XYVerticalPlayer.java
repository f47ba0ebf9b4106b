package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The full-page player of a vertical short video (one video a page).
 */
public class XYVerticalPlayer extends StandardGSYVideoPlayer {

    public XYVerticalPlayer(Context context) {
        super(context);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
