/*
 * Plays a single video URL full screen in a SwitchVideo view, opened through a shared-element
 * transition from the caller's view. initWidget configures the player, hides its title and
 * fullscreen controls, wires completion and back to finish, and starts playback. onPause and
 * onResume pause and resume AudioPlayerManager while the video is playing. finish saves play state
 * and hands the player listener back when playback is still running. onDestroy then restores that
 * listener, and it releases all videos only if nothing was playing at the last pause.
 */
package com.dravator.basic.core.widget.media;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivitySwitchVideoDetailBinding;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import player.AudioPlayerManager;
import player.PlayerHelper;

import app.filepicker.StatusBarUtils;

/**
 * 视频详情页，通过共享元素转场打开
 */
public class SwitchDetailActivity extends BaseViewBindingActivity<ActivitySwitchVideoDetailBinding> {

    public static final String URL = "url";
    public static final String OPTION_VIEW = "view";
    public SwitchVideo switchVideo;
    public OrientationUtils orientationUtils;
    /**
     * 暂停时是否正在播放
     */
    public boolean wasPlayingOnPause = false;
    public boolean finishing = false;

    /**
     * The view passed in becomes the shared element under the name OPTION_VIEW. initWidget gives
     * the player the same name, so the transition can match the two views.
     */
    public static void startTActivity(Activity activity, View view, String url) {
        Intent intent = new Intent(activity, SwitchDetailActivity.class);
        intent.putExtra(URL, url);
        ContextCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, OPTION_VIEW).toBundle());
    }

    /**
     * Always "SwitchDetailActivity", used as the player's play tag.
     */
    private String getPlayTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        switchVideo = viewBinding.switchVideo;
        switchVideo.getTitleTextView().setVisibility(View.GONE);
        switchVideo.getFullscreenButton().setVisibility(View.GONE);

        orientationUtils = new OrientationUtils(this, switchVideo);
        // Orientation handling starts disabled so the device angle cannot rotate the screen while
        // the entry transition runs.
        orientationUtils.setEnable(false);

        //延迟200毫秒，执行自动旋转
        switchVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                orientationUtils.setEnable(true);
            }
        }, 200L);
        new GSYVideoOptionBuilder()
                .setUrl(getIntent().getStringExtra(URL))
                .setCacheWithPlay(true)
                .setPlayTag(getPlayTag())
                .setIsTouchWiget(true)
                .build(switchVideo);
        PlayerHelper.setUpVideo(switchVideo, getIntent().getStringExtra(URL), true, null);
        PlayerHelper.attachVideo(switchVideo);
        switchVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // This goes through the overridden finish, so a completed video follows the same
                // exit path as the back button.
                SwitchDetailActivity.this.finish();
            }
        });
        switchVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchDetailActivity.this.finish();
            }
        });
        switchVideo.startPlay();
        ViewCompat.setTransitionName(switchVideo, OPTION_VIEW);
    }

    @Override
    public void onBeforeInit() {
        super.onBeforeInit();
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.setDarkStatusIcons(this);
    }

    @Override
    public void finish() {
        // Set before super.finish so that the onPause and onResume calls made while leaving do not
        // pause or resume AudioPlayerManager.
        finishing = true;
        if (switchVideo.getGSYVideoManager().isPlaying()) {
            // Only when the video is still playing: its state is saved, the view is stored as the
            // manager's last listener for onDestroy to restore, and RESULT_OK is returned to the
            // caller.
            PlayerHelper.savePlayState(switchVideo);
            switchVideo.getGSYVideoManager().setLastListener(switchVideo);
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        int orientation = newConfig.orientation;
        // Portrait shows the action bar and landscape hides it; any other orientation value
        // changes nothing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            CommonUtil.showSupportActionBar(context, true, true);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            CommonUtil.hideSupportActionBar(context, true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Moves the stored last listener back into place and then clears it, so the caller's
        // player receives manager callbacks again.
        switchVideo.getGSYVideoManager().setListener(switchVideo.getGSYVideoManager().lastListener());
        switchVideo.getGSYVideoManager().setLastListener(null);
        // wasPlayingOnPause comes from the most recent onPause. Playback and the saved state are
        // kept only when the video was playing at that point.
        if (!wasPlayingOnPause) {
            GSYVideoManager.releaseAllVideos();
            PlayerHelper.clearPlayState();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded on every pause, including the one during finishing, so onDestroy sees whether
        // the video was still playing at exit.
        wasPlayingOnPause = switchVideo.getGSYVideoManager().isPlaying();
        if (wasPlayingOnPause && !finishing) {
            AudioPlayerManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingOnPause && !finishing) {
            AudioPlayerManager.resume();
        }
    }

}
