// Stands in for GSYVideoPlayer's system (android.media) playback kernel, the one this stand-in plays with.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
