package videomanager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * A video manager of its own beside the app's shared one: a player handed this manager plays,
 * pauses and is released without touching the videos of the shared manager.
 */
public class VideoPlayerManager extends GSYVideoManager {
    private static VideoPlayerManager instance;

    public static synchronized VideoPlayerManager instance() {
        if (instance == null) instance = new VideoPlayerManager();
        return instance;
    }

    /** The player now playing through this manager, or null. */
    public GSYVideoView getCurrentPlayer() {
        return getCurrentView();
    }

    public void setCurrentPlayer(GSYVideoView player) {
        setCurrentView(player);
    }
}
