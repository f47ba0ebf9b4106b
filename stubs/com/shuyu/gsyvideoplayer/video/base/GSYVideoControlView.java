// Stands in for GSYVideoPlayer's GSYVideoControlView: the start button, progress bar, times and bottom bar of the player layout.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Controls are never hidden on a timer and no touch gesture is handled, unlike the library, which
 * hides them after a delay and lets swipes change volume, brightness and position when
 * mIsTouchWiget is true.
 */
public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    protected View mStartButton;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected boolean mIsTouchWiget = true;
    protected boolean mThumbPlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                long duration = getDuration();
                setTextAndProgress(duration > 0 ? (int) (getCurrentPositionWhenPlaying() * 100 / duration) : 0);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findByName("start");
        mBackButton = asImage(findByName("back"));
        mFullscreenButton = asImage(findByName("fullscreen"));
        View progress = findByName("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        mCurrentTimeTextView = asText(findByName("current"));
        mTotalTimeTextView = asText(findByName("total"));
        mTitleTextView = asText(findByName("title"));
        View bottom = findByName("layout_bottom");
        mBottomContainer = bottom instanceof ViewGroup ? (ViewGroup) bottom : null;
        View thumb = findByName("thumb");
        mThumbImageViewLayout = thumb instanceof RelativeLayout ? (RelativeLayout) thumb : null;
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(this);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
    }

    private static ImageView asImage(View v) {
        return v instanceof ImageView ? (ImageView) v : null;
    }

    private static TextView asText(View v) {
        return v instanceof TextView ? (TextView) v : null;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout && mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        }
    }

    protected void clickStartIcon() {
        // The library first checks for a URL and, off Wi-Fi, may ask before playing; this stub
        // starts at once.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            onVideoResume();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            prepareVideo();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mThumbImageViewLayout != null) {
            setViewShowState(mThumbImageViewLayout, state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
        }
        if (state == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        } else if (state == CURRENT_STATE_NORMAL) {
            setTextAndProgress(0);
        }
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageLevel(mCurrentState == CURRENT_STATE_PLAYING ? 1 : 0);
        }
    }

    protected void setTextAndProgress(int progress) {
        if (mProgressBar != null) mProgressBar.setProgress(progress);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(formatTime(getCurrentPositionWhenPlaying()));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(formatTime(getDuration()));
    }

    protected void setSecondaryProgress(long secProgress) {
        if (mProgressBar != null && secProgress > 0) mProgressBar.setSecondaryProgress((int) secProgress);
    }

    private static String formatTime(long millis) {
        long total = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = getDuration();
        if (duration > 0) seekTo(seekBar.getProgress() * duration / 100);
    }

    @Override
    public void releaseVideos() {
        handler.removeCallbacks(progressTick);
        super.releaseVideos();
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isThumbPlay() {
        return mThumbPlay;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    /** Shows the view (a cover image) in the thumb area until playback starts. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
