/*
 * TV and live-channel player on XYVideoPlayer that, when notify is set, mirrors playback in a
 * foreground-service notification whose buttons control this player. The first time the state
 * becomes playing while unbound, setStateAndUi starts and binds RadioPlayerService; once connected
 * the service gets actionListener and the notification is shown, and each later state change
 * refreshes it. cancelNotification removes the notification, unbinds and stops the service;
 * release calls it when notify is set. The voice icon toggles a mute flag held in the
 * AudioPlayerManager singleton, and the last cover URL is kept for the notification.
 */
package com.dravator.basic.core.widget.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

import app.audio.AudioActionListener;
import player.AudioPlayerManager;

/**
 * @功能简述: 电视播放视频player
 */
public class XYTVPlayer extends XYVideoPlayer {

    /**
     * Set through setNotify; every service, bind and notification step is gated on it.
     */
    private boolean notify;
    /**
     * Last URL given to loadAudioCover or loadVideoCover, shown as the notification's image.
     */
    private String coverOriginUrl;
    /**
     * Non-null only from connection until disconnect or cancelNotification; setStateAndUi uses it
     * to decide between refreshing and starting.
     */
    private RadioPlayerService service;
    /** Bound (or binding) to the service; a connection that completes after the player gave it up is ignored. */
    private boolean bound;

    /** The notification's buttons: play/pause toggles playback, close stops it and the notification. */
    private final AudioActionListener actionListener = new AudioActionListener() {
        @Override
        public void next() {
        }

        @Override
        public void previous() {
        }

        @Override
        public void playOrPause() {
            // Toggles like the start button; the resulting state change refreshes the notification
            // through setStateAndUi.
            clickStartIcon();
        }

        @Override
        public void close() {
            onVideoPause();
            cancelNotification();
        }

        @Override
        public void openDetail() {
        }
    };

    /** The started service, bound to take this player's buttons and show its programme. */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!bound) {
                return;
            }
            service = ((RadioPlayerService.LocalBinder) binder).getService();
            service.registerAudioReceiver(actionListener);
            showNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With service null and bound still true, setStateAndUi neither refreshes nor binds
            // again until cancelNotification resets bound.
            service = null;
        }
    };

    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTVPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Clicking the voice icon flips the shared mute flag through updateVoiceIcon.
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

    /**
     * 广播播放时在通知栏显示正在播放（前台服务）
     */
    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void cancelNotification() {
        // The notification is stopped before unbinding, while service is still set; the service
        // itself is stopped even if this player never bound.
        if (bound) {
            if (service != null) {
                service.stopNotification();
            }
            getContext().unbindService(connection);
            bound = false;
            service = null;
        }
        getContext().stopService(new Intent(getContext(), RadioPlayerService.class));
    }

    /** A released player gives its notification up, so the player that plays next takes the buttons. */
    @Override
    public void release() {
        if (notify) {
            cancelNotification();
        }
        super.release();
    }

    private void showNotification() {
        // Falls back to the channel name when mTitle is empty and liveBean exists; the first flag
        // tells the service whether playback is running.
        String title = TextUtils.isEmpty(mTitle) && liveBean != null ? liveBean.getChannelName() : mTitle;
        service.showNotification(mCurrentState == CURRENT_STATE_PLAYING, false, false, title, coverOriginUrl);
    }

    public void loadAudioCover(String url, int placeholder) {
        // Both loaders record the URL for the notification; audio uses the cover image, video the
        // thumbnail.
        coverOriginUrl = url;
        loadCoverImage(url, placeholder);
    }

    public void loadVideoCover(String url, int placeholder) {
        coverOriginUrl = url;
        loadThumbImage(url, placeholder);
    }

    public String getmCoverOriginUrl() {
        return coverOriginUrl;
    }

    public void prepareLiveUi() {
        initLiveUi();
        updateCover();
    }

    public void refreshLiveUi() {
        // The channel name replaces the title only when no title was set.
        if (mTitleTextView != null && TextUtils.isEmpty(mTitle) && liveBean != null) {
            mTitleTextView.setText(liveBean.getChannelName());
        }
        updateCover();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Once connected, every state change refreshes the notification. Before that, only
        // entering playing while unbound starts and binds the service; if bindService returns
        // false, bound stays false and the next playing state tries again. Between binding and
        // connection, state changes do nothing, and onServiceConnected shows the state current at
        // that moment.
        if (notify && service != null) {
            showNotification();
        } else if (notify && state == CURRENT_STATE_PLAYING && !bound) {
            Intent intent = new Intent(getContext(), RadioPlayerService.class);
            ContextCompat.startForegroundService(getContext(), intent);
            bound = getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void onVoiceIconClick(View v) {
        updateVoiceIcon(getVoiceIcon());
    }

    @Override
    public void updateVoiceIcon(ImageView voiceView) {
        // Muted turns to unmuted and shows the voice icon; otherwise it mutes and shows the mute
        // icon. The flag lives in the AudioPlayerManager singleton, so it is shared beyond this
        // player.
        if (AudioPlayerManager.getInstance().isMute()) {
            voiceView.setImageResource(R.mipmap.ic_voice_white);
            AudioPlayerManager.getInstance().setMute(false);
        } else {
            voiceView.setImageResource(R.mipmap.ic_mute_white);
            AudioPlayerManager.getInstance().setMute(true);
        }
    }
}
