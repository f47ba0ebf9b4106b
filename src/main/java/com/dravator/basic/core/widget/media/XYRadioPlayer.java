/*
 * Adds a channel playlist to XYVideoPlayer. The owner sets the list, the current position and a
 * RadioPlayListener. When a stream completes, onAutoCompletion moves the position on and hands the
 * new index to the listener, which does the playing; this class sets up no url itself. The other
 * methods expose protected views and flags of the GSY base player, and let the owner reset state,
 * title and controls when switching channels.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import java.util.List;

/**
 * 广播播放器：在视频播放器上加频道播放列表，一个频道播完接着播下一个。
 */
public class XYRadioPlayer extends XYVideoPlayer {

    public interface RadioPlayListener {
        void onPlay(int position);
    }

    private RadioPlayListener radioPlayListener;
    private List<RTFLiveBean> radioPlayList;
    /**
     * Index of the current channel in radioPlayList; set by the owner and advanced by
     * onAutoCompletion.
     */
    private int radioPlayPosition;

    public XYRadioPlayer(Context context) {
        super(context);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadioPlayListener(RadioPlayListener listener) {
        this.radioPlayListener = listener;
    }

    public void setRadioPlayList(List<RTFLiveBean> list) {
        this.radioPlayList = list;
    }

    public void setRadioPlayPosition(int position) {
        this.radioPlayPosition = position;
    }

    /**
     * 切换频道前停掉正在播的流，回到未播放状态
     */
    public void resetState() {
        // In normal state nothing is playing, so there is nothing to release.
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            releaseVideos();
        }
    }

    public void initTitle() {
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
    }

    public void refreshControls() {
        // Redraws the start button and the cover for the current state without changing the state.
        updateStartImage();
        updateCover();
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ViewGroup getSurfaceContainer() {
        return mTextureViewContainer;
    }

    public boolean isShowPauseCover() {
        return showPauseCover;
    }

    public boolean isReleaseWhenLossAudio() {
        return mReleaseWhenLossAudio;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    /**
     * 有播放列表时，播完一个频道接着播列表中的下一个
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Without a list or a listener, completion ends as it does in the base player.
        if (radioPlayList == null || radioPlayList.isEmpty() || radioPlayListener == null) {
            return;
        }
        // Wraps around to the start: with 3 channels and position 2, (2 + 1) % 3 gives 0.
        radioPlayPosition = (radioPlayPosition + 1) % radioPlayList.size();
        // A channel with an empty url is skipped without a call, but the position has already
        // moved, so the next completion goes on from it.
        if (!TextUtils.isEmpty(radioPlayList.get(radioPlayPosition).getUrl())) {
            radioPlayListener.onPlay(radioPlayPosition);
        }
    }
}
