package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.R;

import player.AudioPlayerManager;

/**
 * @功能简述: 电视播放视频player
 */
public class XYTVPlayer extends XYVideoPlayer {

    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTVPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Tapping the voice icon toggles mute.
        getVoiceIcon().setOnClickListener(this::onVoiceIconClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tv_player;
    }

    @Override
    public void hideTimeView() {
        timeView.setVisibility(GONE);
    }

    @Override
    public String getPlayUrl() {
        return mOriginUrl;
    }

    private void onVoiceIconClick(View v) {
        updateVoiceIcon(getVoiceIcon());
    }

    @Override
    public void updateVoiceIcon(ImageView voiceView) {
        // Mute lives in the AudioPlayerManager singleton, shared by every caller. The icon shows
        // the state after the toggle: muted flips to sound on with the voice icon.
        if (AudioPlayerManager.getInstance().isMute()) {
            voiceView.setImageResource(R.mipmap.ic_voice_white);
            AudioPlayerManager.getInstance().setMute(false);
        } else {
            voiceView.setImageResource(R.mipmap.ic_mute_white);
            AudioPlayerManager.getInstance().setMute(true);
        }
    }
}
