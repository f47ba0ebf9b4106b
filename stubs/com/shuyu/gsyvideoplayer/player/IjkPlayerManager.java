// Stands in for GSYVideoPlayer's ijk playback kernel, IjkPlayerManager; here it plays through the system kernel.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends SystemPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
