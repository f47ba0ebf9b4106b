// Stands in for GSYVideoPlayer's GSYVideoView: plays a URL with android.media.MediaPlayer on a TextureView and keeps the play state.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements AudioManager.OnAudioFocusChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected long mSeekOnStart = -1;
    protected boolean mReleaseWhenLossAudio = true;
    /** The video's rotation in degrees (MediaPlayer reports none, so 0). */
    protected int mRotate;
    protected float mSpeed = 1f;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;
    protected AudioManager mAudioManager;

    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Looks up a view by the resource name the player layouts use (start, surface_container, ...). */
    protected View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void init(Context context) {
        mContext = getActivityContext(context);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        View container = findByName("surface_container");
        if (container instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) container;
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private static Context getActivityContext(Context context) {
        return context;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url == null ? "" : url;
        mOriginUrl = mUrl;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (mapHeadData != null) mMapHeadData = new HashMap<>(mapHeadData);
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    protected void startPrepare() {
        // the view plays through its own manager (the shared one unless a subclass hands another)
        GSYVideoViewBridge bridge = getGSYVideoManager();
        GSYVideoManager manager = bridge instanceof GSYVideoManager ? (GSYVideoManager) bridge : GSYVideoManager.instance();
        manager.setCurrentView(this);
        bridge.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        releasePlayer();
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // In GSYVideoPlayer the media player lives in the shared GSYVideoManager and views only
        // render it. In this stub each view creates, owns and releases its own
        // android.media.MediaPlayer.
        mediaPlayer = new MediaPlayer();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            // mCache and mCachePath are stored but never read, so playback always streams mUrl
            // directly. The library instead plays through its cache proxy when cacheWithPlay is
            // set.
            mediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mMapHeadData);
            mediaPlayer.setOnPreparedListener(mp -> onPrepared());
            mediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onError(what, extra);
                return true;
            });
            attachSurface();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(-1, -1);
        }
    }

    /** Shows the playback on this view's texture, adding the texture the first time. */
    public void attachSurface() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                    surface = new Surface(st);
                    if (mediaPlayer != null) mediaPlayer.setSurface(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    surface = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                    onSurfaceUpdated(surface);
                }
            });
            mTextureViewContainer.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        } else if (surface != null && mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void onPrepared() {
        if (mediaPlayer == null) return;
        if (mSeekOnStart > 0) {
            mediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        mediaPlayer.start();
        if (mSpeed != 1f) applySpeed();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    /** Called for each new frame on this view's surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    /** Plays at this speed (1 = normal), now and after the next prepare. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) applySpeed();
    }

    private void applySpeed() {
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(mSpeed));
        } catch (RuntimeException e) {
            // the player's state does not take a speed now; it is applied after the next prepare
        }
    }

    public int getCurrentVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getCurrentVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    /** The sample aspect ratio's numerator; MediaPlayer reports none, so 0 (square samples). */
    public int getVideoSarNum() {
        return 0;
    }

    public int getVideoSarDen() {
        return 0;
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        mAudioManager.abandonAudioFocus(this);
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        releasePlayer();
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        releasePlayer();
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Frees the media player of this view. */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlayingNow() {
        return mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING;
    }

    public void releaseVideos() {
        getGSYVideoManager().releaseMediaPlayer();
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        releaseVideos();
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * In this stub this only records the state, and every state change in this class goes through
     * it. In GSYVideoPlayer the control-view subclasses implement setStateAndUi and update the UI
     * there.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int state) {
        setStateAndUi(state);
    }

    public boolean isInPlayingState() {
        return mCurrentState >= CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public long getCurrentPositionWhenPlaying() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) position);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    /** The list position of this player's item, handed to the manager when it starts. */
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public VideoAllCallBack getVideoAllCallBack() {
        return mVideoAllCallBack;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            onGankAudio();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            onLossAudio();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onLossTransientAudio();
        }
    }

    protected void onGankAudio() {
    }

    protected void onLossAudio() {
        if (mReleaseWhenLossAudio) releaseVideos();
        else onVideoPause();
    }

    protected void onLossTransientAudio() {
        onVideoPause();
    }
}
