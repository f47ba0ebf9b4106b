/*
 * A small floating window that plays a video or live stream in an XYVideoPlayer filling it, with a
 * 24 dp close button at the top end. Callers pass the URL and a start position, and can later read
 * contentId and contentType to tell what is playing. close releases the player and removes the
 * view from a parent ViewGroup or, if there is none, from the WindowManager.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravator.basic.core.R;

/**
 * 小窗播放：从详情页带着播放位置继续播放视频或直播，右上角关闭
 */
public class FloatPlayerView extends FrameLayout {

    public final XYVideoPlayer player;
    public String contentId;
    public int contentType;

    public FloatPlayerView(Context context) {
        super(context);
        player = new XYVideoPlayer(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.ic_qiqu_close);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(closeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(v -> close());
    }

    /**
     * 从 position（毫秒）处继续播放
     */
    public void setVideoData(String url, String id, int contentType, String title, long position) {
        this.contentId = id;
        this.contentType = contentType;
        player.setUp(url, false, title);
        // The player seeks to this position once it starts, so playback carries on from where the
        // caller left off.
        player.setSeekOnStart(position);
        player.setPlayTag(id);
        player.setPlayPosition(0);
        // Back and fullscreen are hidden each time data is set, and only if the player has them.
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(GONE);
        }
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setVisibility(GONE);
        }
        player.startPlayLogic();
    }

    /**
     * 同 setVideoData；直播不显示进度
     */
    public void initPlayer(String url, String id, int contentType, String title, long position, boolean live) {
        player.setLive(live);
        if (live) {
            player.initLiveUi();
        }
        // Live streams ignore the given position and start at 0.
        setVideoData(url, id, contentType, title, live ? 0 : position);
    }

    /**
     * 停止播放并移除小窗
     */
    public void close() {
        // Released before removal, so playback stops even when the view is attached to neither a
        // parent nor the window.
        player.release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        } else if (isAttachedToWindow()) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(this);
        }
    }
}
