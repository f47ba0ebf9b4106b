/*
 * Plays a video ad from the response's URL in a VideoView with standard media controls, starting
 * once the video is prepared. onPause pauses it and onDestroyView stops playback.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a video, played once it is prepared.
 */
public class AdVideoFragment extends AdFragment {

    public static AdVideoFragment getInstance(ADDetailResponse response) {
        return withAd(new AdVideoFragment(), response);
    }

    @Override
    View createView(ADDetailResponse response) {
        videoView = new VideoView(requireContext());
        videoView.setMediaController(new MediaController(requireContext()));
        // Without a response or URL, the view is returned empty and no prepared listener is set,
        // so nothing starts.
        if (response != null && response.getUrl() != null) {
            videoView.setVideoURI(Uri.parse(response.getUrl()));
            // Starting from the prepared callback waits until the video can actually play.
            videoView.setOnPreparedListener(mp -> videoView.start());
        }
        return videoView;
    }

    public VideoView videoView;

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        videoView.stopPlayback();
        super.onDestroyView();
    }
}
