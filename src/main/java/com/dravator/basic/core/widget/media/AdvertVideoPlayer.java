/*
 * Plays an advert video in a list with the player's controls stripped down.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表中的广告视频：不显示进度、全屏和返回按钮，也不响应滑动调节；列表滚到完全可见时自动播放
 */
public class AdvertVideoPlayer extends XYVideoPlayer {

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The parent init creates the views first; the null checks cover layouts that lack them.
        super.init(context);
        setProgressVisible(GONE);
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(GONE);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setVisibility(GONE);
        }
        if (mBackButton != null) {
            mBackButton.setVisibility(GONE);
        }
        // Turns off slide adjustments by touch on the player.
        setIsTouchWiget(false);
    }
}
