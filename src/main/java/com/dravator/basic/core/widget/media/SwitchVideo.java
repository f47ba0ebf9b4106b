/*
 * Extends XYVideoPlayer with startPlay, which checks the GSY video manager so a detail page can
 * keep a video that is already playing instead of starting it again.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可在列表与详情页之间切换的视频播放器：详情页接过列表中正在播放的视频后继续播放
 */
public class SwitchVideo extends XYVideoPlayer {

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 已在播放（从列表切换过来）时保持播放，否则开始播放
     */
    public void startPlay() {
        // Only the UI state is set to playing here, so the playback the manager already runs is
        // left untouched.
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            startPlayLogic();
        }
    }
}
