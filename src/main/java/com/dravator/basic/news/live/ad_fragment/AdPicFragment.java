/*
 * Shows a picture ad loaded from the response's URL; a null response passes a null URL to the
 * image loader.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad shown as a picture.
 */
public class AdPicFragment extends AdFragment {

    public static AdPicFragment getInstance(ADDetailResponse response) {
        return withAd(new AdPicFragment(), response);
    }

    @Override
    View createView(ADDetailResponse response) {
        ImageView imageView = new ImageView(requireContext());
        // FIT_CENTER keeps the whole picture visible at its own aspect ratio, leaving empty bands
        // on the other axis.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader2.loadImage(0, requireContext(), imageView, response == null ? null : response.getUrl());
        return imageView;
    }
}
