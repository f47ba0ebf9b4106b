package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a picture.
 */
public class AdPicFragment extends Fragment {

    public static AdPicFragment getInstance(ADDetailResponse response) {
        AdPicFragment fragment = new AdPicFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader2.loadImage(0, requireContext(), imageView, response == null ? null : response.getUrl());
        return imageView;
    }
}
