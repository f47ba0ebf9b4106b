// Stands in for GSYVideoPlayer's GSYVideoManager: the one shared manager that knows the playing view, pausing, resuming and releasing it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Holds no media player of its own, unlike the library's manager: playing state, position, video
 * size, aspect and release are all asked of the current view, so each reads zero or false while
 * none is set.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager instance;
    private Context context;
    private String playTag = "";
    private GSYVideoView current;
    private int playPosition = -1;
    private GSYVideoView lastListener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The view now playing through this manager; the one before it is released. */
    public void setCurrentView(GSYVideoView view) {
        if (current != null && current != view) current.releaseVideos();
        current = view;
    }

    public GSYVideoView getCurrentView() {
        return current;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    /** The list position of the item now playing, -1 for none. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public boolean isPlaying() {
        return current != null && current.isPlayingNow();
    }

    @Override
    public long getCurrentPosition() {
        return current != null ? current.getCurrentPositionWhenPlaying() : 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return current != null ? current.getCurrentVideoWidth() : 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return current != null ? current.getCurrentVideoHeight() : 0;
    }

    @Override
    public int getVideoSarNum() {
        return current != null ? current.getVideoSarNum() : 0;
    }

    @Override
    public int getVideoSarDen() {
        return current != null ? current.getVideoSarDen() : 0;
    }

    @Override
    public void setListener(GSYVideoView listener) {
        // A null or a view not in a playing state is ignored, and the view given replaces current;
        // the library stores any listener given, null included.
        if (listener != null && listener.isInPlayingState()) current = listener;
    }

    @Override
    public void setLastListener(GSYVideoView lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public GSYVideoView lastListener() {
        return lastListener;
    }

    @Override
    public void releaseMediaPlayer() {
        if (current != null) current.releasePlayer();
    }

    public static void onPause() {
        GSYVideoView view = instance().current;
        if (view != null) view.onVideoPause();
    }

    public static void onResume() {
        GSYVideoView view = instance().current;
        if (view != null) view.onVideoResume();
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.current != null) {
            manager.current.releaseVideos();
            manager.current = null;
        }
    }

    /** The player shown full screen in the window of the context's activity, or null. */
    private static GSYBaseVideoPlayer fullPlayer(Context context) {
        Activity activity = CommonUtil.activity(context);
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        for (int i = content == null ? 0 : content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (GSYBaseVideoPlayer) child;
            }
        }
        return null;
    }

    /** Whether a player shows full screen in the activity. */
    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /** Leaves full screen if a player of the context's window is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullPlayer(context);
        if (player == null) return false;
        player.onBackFullscreen();
        return true;
    }
}
