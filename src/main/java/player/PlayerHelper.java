package player;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Hands a playing video from a list item's player to the detail page's player and back: the
 * position reached is kept here while the other player takes over the same URL.
 */
public class PlayerHelper {
    private static String savedUrl;
    private static long savedPosition;

    /** Sets up a list item's player for the URL. */
    public static void initPlayer(GSYBaseVideoPlayer player, String url, boolean cacheWithPlay, String title) {
        setUpVideo(player, url, cacheWithPlay, title);
    }

    /** Sets up the detail page's player for the URL. */
    public static void setUpVideo(GSYBaseVideoPlayer player, String url, boolean cacheWithPlay, String title) {
        player.setUp(url, cacheWithPlay, title);
    }

    /** Keeps where the list item's player is and pauses it, before the detail page opens. */
    public static void prepareFullscreen(GSYBaseVideoPlayer player) {
        savePlayState(player);
        player.onVideoPause();
    }

    /** The detail page's player goes on from the kept position when it plays the same URL. */
    public static void attachVideo(GSYBaseVideoPlayer player) {
        if (savedUrl != null && TextUtils.equals(savedUrl, player.getPlayUrl())) {
            player.setSeekOnStart(savedPosition);
        }
    }

    /** Keeps the URL and the position the player has reached. */
    public static void savePlayState(GSYBaseVideoPlayer player) {
        savedUrl = player.getPlayUrl();
        savedPosition = player.getCurrentPositionWhenPlaying();
    }

    /** The list item's player goes on from the position the detail page reached. */
    public static void restorePlayState(GSYBaseVideoPlayer player) {
        if (savedUrl != null && TextUtils.equals(savedUrl, player.getPlayUrl())) {
            player.setSeekOnStart(savedPosition);
        }
    }

    public static void clearPlayState() {
        savedUrl = null;
        savedPosition = 0;
    }

    /** Drops the kept state once the list item's player has taken it back. */
    public static void release() {
        clearPlayState();
    }
}
