/*
 * Plays a voice recording through the GSY standard player, showing it as a bar whose width grows
 * with the recording's length and an icon animation that runs only while playing. Players
 * coordinate over the default EventBus: starting playback posts the source URL, and each
 * registered player stores it in playingUrl, so pressing start on the player whose URL is current
 * pauses it instead. The superclass init calls initViews, which sets the views and animation that
 * updateRecordView and updateStartImage use. Registration happens in the constructors and on
 * attach, and is removed on detach and release.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能简述: 播放录音player 基于GSYVideoPlayer
 */
public class XYRecordPlayer extends StandardGSYVideoPlayer {
    public TextView durationView;
    //播放控制按钮
    public ImageView playIcon;
    public LinearLayout parentLayout;
    public String sourceUrl;
    public String playingUrl;
    public int screenWidth;
    public AnimationDrawable animation;

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }


    /**
     * Picks the default or red frame animation by the theme colour type (0 means default) and
     * keeps the background as the AnimationDrawable that updateStartImage drives; the duration
     * label starts at 0".
     */
    private void initViews() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        durationView = findViewById(R.id.tv_record_duration);
        playIcon = findViewById(R.id.iv_record_play);
        parentLayout = findViewById(R.id.ll_record_parent);
        durationView.setText("0\"");
        if (AppThemeInstance.getInstance().getColorType() == 0) {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play));
        } else {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play_red));
        }
        animation = (AnimationDrawable) playIcon.getBackground();
    }


    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record;
    }

    /**
     * Receives every String posted on the default bus, delivered on the main thread, including
     * this player's own post from startPlayLogic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUrl(String url) {
        if (!TextUtils.equals(playingUrl, url)) {
            playingUrl = url;
        }
    }

    /**
     * Keeps the bottom bar and start button visible whenever the base player hides its controls,
     * so the record bar never disappears.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Clearing the URL makes the next start on this player play again instead of being treated
        // as a pause.
        playingUrl = "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public final void updateRecordView(int seekBarLeft, int duration) {
        // The label shows whole seconds followed by a double quote, e.g. 7".
        durationView.setText(String.format("%s%s", String.valueOf(duration), "\""));
        ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
        int maxRecordDuration = 120;
        // Example with screenWidth 1080, seekBarLeft 135, duration 60: 216 + 60 * (864 - 135) /
        // 120 = 216 + 364 = 580 px; multiplying before dividing keeps integer precision. Durations
        // of 3 or less, including 0 or negative, get the minimum 216 px; 120 or more gets the full
        // width minus 50dp.
        if (duration > 3 && duration < maxRecordDuration) {
            layoutParams.width = screenWidth / 5 + duration * (screenWidth * 4 / 5 - seekBarLeft) / maxRecordDuration;
        } else if (duration >= maxRecordDuration) {
            layoutParams.width = screenWidth - DensityUtils2.dp2px(50);
        } else {
            layoutParams.width = screenWidth / 5;
        }
        // Height is fixed at 40dp regardless of duration.
        layoutParams.height = DensityUtils2.dp2px(40);
        parentLayout.setLayoutParams(layoutParams);
    }

    public void setData(int duration) {
        // Uses a default 45dp offset; setDataWithMargin takes the offset in dp from the caller.
        updateRecordView(DensityUtils2.dp2px(45), duration);
    }

    public void setDataWithMargin(int duration, int leftMargin) {
        updateRecordView(DensityUtils2.dp2px(leftMargin), duration);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String cachePath) {
        // Remembered so startPlayLogic can compare it with playingUrl and announce it to other
        // players.
        sourceUrl = url;
        return super.setUp(url, cacheWithPlay, cachePath);
    }

    @Override
    public void startPlayLogic() {
        // Pressing start on the player that is playing acts as pause. Otherwise the post makes
        // every subscribed player, this one included, adopt this URL as playingUrl, so a player
        // that was playing will pause on its next press rather than restart.
        if (TextUtils.equals(sourceUrl, playingUrl)) {
            onVideoPause();
            playingUrl = "";
        } else {
            EventBus.getDefault().post(sourceUrl);
            super.startPlayLogic();
        }
    }

    @Override
    public void updateStartImage() {
        // Returns early until initViews has assigned animation.
        if (null == animation) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            animation.start();
        } else {
            // Resetting to the first frame before stopping leaves the icon on its still image when
            // paused or completed.
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructors already register, so registration here happens only after a detach
        // removed it.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Events posted while detached were missed, so the last known playing URL is kept only
            // while this player still plays.
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                playingUrl = "";
            }
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded because release may already have unregistered this player.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void release() {
        super.release();
        // A released player stops tracking playingUrl announcements.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

}
