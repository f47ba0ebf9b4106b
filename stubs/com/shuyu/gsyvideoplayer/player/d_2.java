// Stands in for GSYVideoPlayer's renamed ijk playback kernel (c = setLogLevel); here it plays through the system kernel.
package com.shuyu.gsyvideoplayer.player;

public class d_2 extends SystemPlayerManager {
    private static int logLevel;

    public static void c(int level) {
        logLevel = level;
    }
}
