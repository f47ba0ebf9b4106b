/*
 * Shows one splash advertisement, either a still image or a looping video, for an ad bean carried
 * in the fragment arguments. newInstance stores the bean, onCreate reads it back, and onCreateView
 * picks the image or video layout from the bean's show type. For a video, initPlayer builds an
 * ExoPlayer and wires the mute toggle and a state listener, then prepareVideo loads the ad path
 * through a local HTTP caching proxy. The attaching context gets click, ready-with-duration and
 * playback-error callbacks when it implements the listener interface. onPause and onResume carry
 * the playback position across pauses, and onDestroyView releases the player.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.StorageUtils;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.utils.videopreload.HttpProxyCacheUtils;
import com.dravator.basic.main.R;

import java.io.File;

import app.filepicker.StatusBarUtils;

public class SplashAdFragment extends Fragment {

    /**
     * Callbacks to the host. onOnPrepared fires each time the player reaches the ready state, so
     * it can fire again after a seek or a loop restart.
     */
    public interface SplashAdListener {
        void onAdClicked(SplashADBean adDetail);
        void onOnPrepared(long adDuration);

        void onAdVideoPlayError();
    }

    public ExoPlayer player;
    public PlayerView playerView;
    public ImageView voiceControl;
    public RelativeLayout videoBackground;
    public boolean soundOn = true;
    public SplashADBean adBean;
    public SplashAdListener listener;

    /**
     * Playback position in milliseconds that onResume seeks to; stopAndResetVideo sets it back to
     * 0.
     */
    public long savedPosition = 0L;
    /**
     * Set true on the ready state and cleared when the view is destroyed.
     */
    public boolean videoReady = false;

    private void notifyAdClicked(SplashADBean adDetail) {
        if (listener != null) {
            listener.onAdClicked(adDetail);
        }
    }

    private void onAdViewClick(View view) {
        notifyAdClicked(adBean);
    }

    /**
     * Looks in the storage directory for a file named after the URL and loads that file if it is
     * cached; otherwise Glide loads the remote URL.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        // Prefer the locally cached copy of the image when it exists
        if (FileUtils.isCached(imageUrl, StorageUtils.getStorageDir())) {
            File localFile = new File(StorageUtils.getStorageDir(), FileUtils.getFileName(imageUrl));
            Glide.with(imageView.getContext())
                    .load(localFile)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    /**
     * The bean goes in as a parcelable argument so it survives fragment re-creation; the "ad_bean"
     * key must match the one read in onCreate.
     */
    public static SplashAdFragment newInstance(SplashADBean bean) {
        SplashAdFragment fragment = new SplashAdFragment();
        Bundle args = new Bundle();
        args.putParcelable("ad_bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the context implements the interface; otherwise every
        // callback is skipped.
        if (context instanceof SplashAdListener) {
            listener = (SplashAdListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            adBean = getArguments().getParcelable("ad_bean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no bean, an empty placeholder is returned, so no player is built and no click
        // handler is attached.
        if (adBean == null) return new View(inflater.getContext());

        View view;
        // Show type 2 selects the video layout; any other value shows the image layout.
        if (adBean.getShowAdType() == 2) {
            view = inflater.inflate(R.layout.item_splash_ad_video, container, false);
            initPlayer(view);
        } else {
            view = inflater.inflate(R.layout.item_splash_ad_image, container, false);
            loadImage(view.findViewById(R.id.iv_img), adBean.getPath());
        }

        // A click anywhere on the root reports the ad, except on the voice control, which consumes
        // its own clicks.
        view.setOnClickListener(this::onAdViewClick);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the player after release also turns onPause and onResume into no-ops once the
        // view is gone.
        if (player != null) {
            player.release();
            player = null;
        }
        videoReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // The position is saved only once it has been saved before or playback is past 500 ms.
            // Pausing at 300 ms on a first run leaves it at 0, so resume restarts. With 4000
            // already saved, pausing at 200 ms after a loop saves 200.
            if (savedPosition != 0L || player.getCurrentPosition() > 500) {
                savedPosition = player.getCurrentPosition();
            }
            player.pause();
            Log.d("ExoSplashFragment", "==> onPause: saved pos " + savedPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Seeks before playing so playback resumes from the saved position, or from the start
            // when it is 0.
            player.seekTo(savedPosition);
            player.play();
            Log.d("ExoSplashFragment", "==> onResume: playing from " + savedPosition);
        }
    }

    public final void initPlayer(@NonNull View view) {

        playerView = view.findViewById(R.id.player);
        videoBackground = view.findViewById(R.id.rl_video_bg);
        voiceControl = view.findViewById(R.id.voice_control);

        player = new ExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        playerView.setUseController(false);


        updateVoiceIcon();
        voiceControl.setOnClickListener(this::toggleVolume);
        // The cast requires the voice control's parent to be a FrameLayout. The status bar height
        // is added to the top margin so the icon sits below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) voiceControl.getLayoutParams();
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(requireContext());
        voiceControl.setLayoutParams(layoutParams);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // On ready, reports the duration, reveals the mute icon and video background, and
                // marks the video ready.
                if (state == Player.STATE_READY) {
                    if (listener != null) {
                        listener.onOnPrepared(player.getDuration());
                    }
                    voiceControl.setVisibility(View.VISIBLE);
                    videoBackground.setVisibility(View.VISIBLE);
                    videoReady = true;
                } else if (state == Player.STATE_ENDED) {
                    // Loop the ad video
                    player.seekTo(0);
                    player.play();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                if (listener != null) {
                    listener.onAdVideoPlayError();
                }
            }

        });

        // Runs after the listener is attached so the first state changes are observed.
        prepareVideo();

    }

    /**
     * soundOn is flipped before the null check, so the icon still updates when no player exists.
     */
    public final void toggleVolume(View v) {
        soundOn = !soundOn;
        if (player != null) {
            // soundOn true means full volume and the normal icon, while false means volume 0 and
            // the mute icon.
            player.setVolume(soundOn ? 1f : 0f);
        }
        updateVoiceIcon();
    }

    public final void prepareVideo() {
        if (adBean == null) {
            return;
        }
        if (player == null) {
            return;
        }
        // The player is given the proxy URL for the ad path, not the path itself.
        String proxyUrl = HttpProxyCacheUtils.getProxy(getContext().getApplicationContext()).getProxyUrl(adBean.getPath(), false);
        MediaItem mediaItem = MediaItem.fromUri(proxyUrl);
        player.setMediaItem(mediaItem);
        player.prepare();

    }

    /**
     * Clears the saved position and rewinds to 0, so the next onResume plays from the start.
     */
    public void stopAndResetVideo() {
        savedPosition = 0L;
        if (player != null) {
            player.pause();
            player.seekTo(0);
        }
        Log.d("ExoSplashFragment", "==> stopAndResetVideo: reset to 0 for " + adBean.getPath());

    }

    /**
     * The null check covers image ads, which never set voiceControl.
     */
    public final void updateVoiceIcon() {
        if (voiceControl != null) {
            voiceControl.setBackgroundResource(
                    soundOn
                            ? R.drawable.ic_splash_voice_normal
                            : R.drawable.ic_splash_voice_mute
            );
        }
    }
}
