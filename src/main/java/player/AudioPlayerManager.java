package player;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The one media player of the app at a time: the audio list player set by the screen that plays
 * audio, and the video player the video manager holds. Pausing, resuming, releasing and leaving
 * full screen act on the one now playing.
 */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private ListAudioPlayer player;
    private boolean mute;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public static AudioPlayerManager instance() {
        return INSTANCE;
    }

    public ListAudioPlayer getPlayer() {
        return player;
    }

    public ListAudioPlayer getAudioPlayer() {
        return player;
    }

    public ListAudioPlayer getCurrentPlayer() {
        return player;
    }

    public ListAudioPlayer getListAudioPlayer() {
        return player;
    }

    /** The audio player now in use; the one before it is released. */
    public void setPlayer(ListAudioPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.releaseVideos();
        }
        this.player = player;
    }

    public void setAudioPlayer(ListAudioPlayer player) {
        setPlayer(player);
    }

    /** The audio player shown in the float window is the one in use. */
    public ListAudioPlayer getFloatPlayer() {
        return player;
    }

    public void setFloatPlayer(ListAudioPlayer player) {
        setPlayer(player);
    }

    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }

    /** The list position of the video now playing; -1 when none. */
    public int getPlayPosition() {
        return GSYVideoManager.instance().getPlayPosition();
    }

    public boolean isPlaying() {
        return GSYVideoManager.instance().isPlaying();
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The video now playing, told when it completes. */
    public GSYVideoView listener() {
        return GSYVideoManager.instance().getCurrentView();
    }

    public void releaseMediaPlayer() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    /** Leaves full screen if the playing video is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    public static boolean backFromFull(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean backFromFullScreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean backFromFullscreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean handleBackPress(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean handleBackPressed(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean isAudioPlayerVisible(Context context) {
        return backFromWindowFull(context);
    }

    /** Whether a video of the activity is in full screen. */
    public static boolean isFullState(Activity activity) {
        return GSYVideoManager.isFullState(activity);
    }

    public static boolean isFullScreen(Activity activity) {
        return isFullState(activity);
    }

    public static boolean isAudioPlayerSuppressed(Activity activity) {
        return isFullState(activity);
    }

    public static void onPause() {
        GSYVideoManager.onPause();
    }

    public static void pause() {
        onPause();
    }

    public static void pauseAll() {
        onPause();
    }

    public static void pauseAudio() {
        onPause();
    }

    public static void pauseCurrent() {
        onPause();
    }

    public static void pausePlayback() {
        onPause();
    }

    public static void onActivityPaused() {
        onPause();
    }

    public static void onResume() {
        GSYVideoManager.onResume();
    }

    public static void resume() {
        onResume();
    }

    public static void resumeAll() {
        onResume();
    }

    public static void resumeCurrent() {
        onResume();
    }

    public static void onActivityResumed() {
        onResume();
    }

    /** Stops and releases the playing video and the audio player. */
    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
        if (INSTANCE.player != null) {
            INSTANCE.player.releaseVideos();
            INSTANCE.player = null;
        }
    }

    public static void release() {
        releaseAllVideos();
    }

    public static void releaseAll() {
        releaseAllVideos();
    }

    public static void releaseMedia() {
        releaseAllVideos();
    }

    public static void stop() {
        releaseAllVideos();
    }

    public static void stopPlay() {
        releaseAllVideos();
    }

    public static void stopPlayback() {
        releaseAllVideos();
    }

    public static void destroy() {
        releaseAllVideos();
    }

    public static void resetPlayback() {
        releaseAllVideos();
    }

    public static void onPlayComplete() {
        releaseAllVideos();
    }
}
