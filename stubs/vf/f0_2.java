// Stands in for GSYVideoPlayer's renamed GSYVideoManager (s = instance, q = backFromWindowFull, t = isFullState, v = onPause, w = onResume, C = releaseAllVideos): hands on to GSYVideoManager.
package vf;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class f0_2 {
    private static final f0_2 INSTANCE = new f0_2();

    public static f0_2 s() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return GSYVideoManager.instance().isPlaying();
    }

    public int getPlayPosition() {
        return GSYVideoManager.instance().getPlayPosition();
    }

    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }

    public static boolean q(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    public static boolean t(android.app.Activity activity) {
        return GSYVideoManager.isFullState(activity);
    }

    public static void v() {
        GSYVideoManager.onPause();
    }

    public static void w() {
        GSYVideoManager.onResume();
    }

    public static void C() {
        GSYVideoManager.releaseAllVideos();
    }
}
