package app.filepicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Auto-play of the videos of a news list: when the list comes to rest, the first video player of
 * the visible rows that lies wholly inside the play window (between rangeTop and rangeBottom on
 * screen) starts; a playing video that left the window stops.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;
    private XYVideoPlayer playingPlayer;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void setVisibleRange(int firstVisible, int lastVisible) {
        this.firstVisible = Math.max(firstVisible, 0);
        this.lastVisible = lastVisible;
    }

    public void updateVisibleRange(int firstVisible, int lastVisible) {
        setVisibleRange(firstVisible, lastVisible);
    }

    /**
     * On coming to rest, plays the video in the window; true when the list rests at its end, so
     * the next page should load.
     */
    public boolean shouldLoadMore(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        autoPlayVisible(recyclerView);
        return !recyclerView.canScrollVertically(1);
    }

    public void autoPlayVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (playingPlayer != null && (!playingPlayer.isAttachedToWindow() || !inWindow(playingPlayer))) {
            GSYVideoManager.releaseAllVideos();
            playingPlayer = null;
        }
        for (int position = firstVisible; position <= lastVisible; position++) {
            XYVideoPlayer player = findVideoPlayer(recyclerView, position, playId);
            if (player == null || !inWindow(player)) {
                continue;
            }
            if (player != playingPlayer || !player.getCurrentPlayer().isInPlayingState()) {
                playVideo(player);
            }
            return;
        }
    }

    public XYVideoPlayer findVideoPlayer(RecyclerView recyclerView, int position, int id) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        View item = layoutManager.findViewByPosition(position);
        if (item == null) {
            return null;
        }
        View view = item.findViewById(id);
        return view instanceof XYVideoPlayer ? (XYVideoPlayer) view : null;
    }

    /**
     * Scrolls the row so that it starts at the top of the play window.
     */
    public void alignToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, Math.max(rangeTop - location[1], 0));
    }

    public void playVideo(XYVideoPlayer player) {
        if (player == null) {
            return;
        }
        playingPlayer = player;
        player.startPlayLogic();
    }

    private boolean inWindow(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.top >= rangeTop && rect.bottom <= rangeBottom && rect.height() >= view.getHeight();
    }
}
