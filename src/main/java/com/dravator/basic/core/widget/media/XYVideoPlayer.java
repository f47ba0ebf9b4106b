/*
 * The app's GSY-based player view. It adds a cover image over the video, a thumbnail, buttons for
 * the small window, share and mute, live and time labels, and a start button that can be moved.
 * init binds these views from layout_xy_video_player after the base init, and methods that touch
 * them check for null first. updateCover recomputes the cover's visibility from the audio and
 * showPauseCover flags after every state change through setStateAndUi, and again when audio mode
 * changes. contentId, contentTitle, contentType, activityMatchUrl and liveBean are only stored
 * here for callers to read.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 应用的视频播放器：封面、缩略图、小窗、分享、音量按钮，直播 / 回放 / 音频三种界面，
 * 暂停时可显示封面，播放按钮可放在中间或底部。
 */
public class XYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * 播放按钮位置：0 居中，1 左下，2 右下
     */
    public static final int PLAY_BUTTON_CENTER = 0;

    // 播放时盖在画面上的封面（音频、暂停封面）
    public ImageView mCoverImage;
    // 播放前的缩略图
    public ImageView thumbImage;
    public ImageView ivPlayThumb;
    public ImageView mIvShowSmall;
    public ImageView shareImg;
    public ImageView voiceIcon;
    public TextView timeView;
    public TextView liveView;

    /**
     * Read by updateCover: when true, the cover also shows while paused, even for video content.
     */
    public boolean showPauseCover;
    public boolean live;
    public boolean audio;
    public RTFLiveBean liveBean;
    /**
     * Stays -1 until setPlayPosition is called; this class only stores and returns it.
     */
    public int playPosition = -1;
    public int playButtonPosition = PLAY_BUTTON_CENTER;
    /**
     * When null, setPlayButtonPosition accepts any position; otherwise it accepts only the listed
     * ones.
     */
    public List<Integer> playBtnSupportPos;
    public String contentId;
    public String contentTitle;
    public int contentType;
    public String activityMatchUrl;

    public XYVideoPlayer(Context context) {
        super(context);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_xy_video_player;
    }

    @Override
    public void init(Context context) {
        // The lookups must follow super.init, which builds the view tree from getLayoutId's
        // layout; an id missing from the layout leaves its field null.
        super.init(context);
        mCoverImage = findViewById(R.id.video_player_cover_image);
        thumbImage = findViewById(R.id.thumbImage);
        ivPlayThumb = findViewById(R.id.iv_play_video);
        mIvShowSmall = findViewById(R.id.iv_show_small);
        shareImg = findViewById(R.id.iv_share);
        voiceIcon = findViewById(R.id.iv_voice);
        timeView = findViewById(R.id.tv_video_time);
        liveView = findViewById(R.id.tv_live);
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public ImageView getIvPlayThumb() {
        return ivPlayThumb;
    }

    public ImageView getmIvShowSmall() {
        return mIvShowSmall;
    }

    public ImageView getShareImg() {
        return shareImg;
    }

    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    public void hideTimeView() {
        if (timeView != null) {
            timeView.setVisibility(GONE);
        }
    }

    /**
     * 切换静音，并更新图标
     */
    public void updateVoiceIcon(ImageView voiceView) {
        // Flips the music stream's mute state. The icon shows the new state: if it was muted, it
        // is now unmuted and the voice icon appears.
        boolean muted = mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        // A flags value of 0 changes the volume without showing the system volume panel.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                muted ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
        voiceView.setImageResource(muted ? R.mipmap.ic_voice_white : R.mipmap.ic_mute_white);
    }

    public void loadCoverImage(String url, int placeholder) {
        if (mCoverImage != null) {
            ImageLoader2.loadImage(0, getContext(), mCoverImage, url, placeholder);
        }
    }

    public void loadThumbImage(String url, int placeholder) {
        if (thumbImage != null) {
            ImageLoader2.loadImage(0, getContext(), thumbImage, url, placeholder);
        }
    }

    /**
     * 缩略图和封面用同一张图；showPauseCover 为 true 时暂停也显示封面
     */
    public void setCoverImage(String url, int placeholder, boolean showPauseCover) {
        // Thumbnail and cover load the same url. showPauseCover is only stored here and takes
        // effect at the next updateCover.
        loadThumbImage(url, placeholder);
        loadCoverImage(url, placeholder);
        setShowPauseCover(showPauseCover);
    }

    /**
     * Leaves showPauseCover as it was.
     */
    public void setCoverImage(String url, int placeholder) {
        loadThumbImage(url, placeholder);
        loadCoverImage(url, placeholder);
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    public void setShowSmall(boolean showSmall) {
        if (mIvShowSmall != null) {
            mIvShowSmall.setVisibility(showSmall ? VISIBLE : GONE);
        }
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayBtnSupportPos(List<Integer> playBtnSupportPos) {
        this.playBtnSupportPos = playBtnSupportPos;
    }

    /**
     * 只接受 setPlayBtnSupportPos 给出的位置（未设置时都接受）
     */
    public void setPlayButtonPosition(int position) {
        // A rejected position returns before anything changes, so playButtonPosition keeps its old
        // value.
        if (playBtnSupportPos != null && !playBtnSupportPos.contains(position)) {
            return;
        }
        playButtonPosition = position;
        // playButtonPosition is already stored even when the button can't be moved, for example
        // when its params are not FrameLayout params.
        if (mStartButton == null || !(mStartButton.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStartButton.getLayoutParams();
        // 1 gives bottom-start, 2 gives bottom-end, and any other value, including
        // PLAY_BUTTON_CENTER, centers the button.
        if (position == 1) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
        } else if (position == 2) {
            params.gravity = Gravity.BOTTOM | Gravity.END;
        } else {
            params.gravity = Gravity.CENTER;
        }
        // 左下时放在底部栏之上
        params.bottomMargin = position == 1 && mBottomContainer != null ? mBottomContainer.getLayoutParams().height : 0;
        // Setting the params again triggers a new layout with the changed gravity and margin.
        mStartButton.setLayoutParams(params);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setLiveBean(RTFLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
        // Refreshes the cover at once, because audio changes which states show it.
        updateCover();
    }

    /**
     * 直播：不能拖动进度，显示直播标识
     */
    public void initLiveUi() {
        live = true;
        setProgressVisible(GONE);
        if (liveView != null) {
            liveView.setVisibility(VISIBLE);
        }
    }

    /**
     * 回放：显示进度和时间
     */
    public void initPlaybackUi() {
        live = false;
        setProgressVisible(VISIBLE);
        if (liveView != null) {
            liveView.setVisibility(GONE);
        }
    }

    /**
     * 音频：播放时画面由封面盖住
     */
    public void initAudioUi() {
        // Only sets audio. Live label and progress controls stay as initLiveUi or initPlaybackUi
        // left them.
        setAudio(true);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setActivityMatchUrl(String activityMatchUrl) {
        this.activityMatchUrl = activityMatchUrl;
    }

    @Override
    protected void setStateAndUi(int state) {
        // Runs after the base has updated mCurrentState, so updateCover sees the new state.
        super.setStateAndUi(state);
        updateCover();
    }

    public final void setProgressVisible(int visibility) {
        // Null views are skipped, so a layout without one of the three still works.
        for (View view : new View[]{mProgressBar, mCurrentTimeTextView, mTotalTimeTextView}) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 音频播放中、或暂停且要求显示暂停封面时，封面盖住画面
     */
    public final void updateCover() {
        if (mCoverImage == null) {
            return;
        }
        // Buffering during play counts as playing, so an audio cover stays up while the stream
        // buffers.
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        // Examples: audio that is playing or paused shows the cover; video paused with
        // showPauseCover shows it; video paused without it, and any other state, hides it.
        boolean show = (audio && (playing || mCurrentState == CURRENT_STATE_PAUSE))
                || (showPauseCover && mCurrentState == CURRENT_STATE_PAUSE);
        mCoverImage.setVisibility(show ? VISIBLE : GONE);
    }
}
