// Stands in for GSYVideoPlayer's renamed GSYVideoManager statics: r = instance, s = onPause, t = onResume, u = releaseAllVideos.
package com.shuyu.gsyvideoplayer;

public class c_2 {
    public static GSYVideoManager r() {
        return GSYVideoManager.instance();
    }

    public static void s() {
        GSYVideoManager.onPause();
    }

    public static void t() {
        GSYVideoManager.onResume();
    }

    public static void u() {
        GSYVideoManager.releaseAllVideos();
    }
}
