// Stands in for GSYVideoPlayer's GSYVideoViewBridge: the shared media manager a player view plays through.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    String getPlayTag();

    void setPlayTag(String playTag);

    boolean isPlaying();

    void releaseMediaPlayer();

    long getCurrentPosition();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    /** Hands the manager's events to this view (ignored unless it holds a player). */
    void setListener(GSYVideoView listener);

    /** The view that played before the current one, to be handed the playback back. */
    void setLastListener(GSYVideoView lastListener);

    GSYVideoView lastListener();
}
