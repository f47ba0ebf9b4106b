// Stands in for GSYVideoPlayer's GSYVideoViewBridge: the shared media manager a player view plays through.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    String getPlayTag();

    void setPlayTag(String playTag);

    boolean isPlaying();

    void releaseMediaPlayer();

    long getCurrentPosition();
}
