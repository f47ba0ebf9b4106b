// Stands in for GSYVideoPlayer's IPlayerManager: a playback kernel type.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
