package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a video, played once it is prepared.
 */
public class AdVideoFragment extends Fragment {

    public static AdVideoFragment getInstance(ADDetailResponse response) {
        AdVideoFragment fragment = new AdVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        videoView = new VideoView(requireContext());
        videoView.setMediaController(new MediaController(requireContext()));
        if (response != null && response.getUrl() != null) {
            videoView.setVideoURI(Uri.parse(response.getUrl()));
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
