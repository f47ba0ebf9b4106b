/*
 * Carousel adapter that binds only an image. Each item's image URL is loaded into the RCImageView
 * with id ivImg, with the same default drawable passed for both fallbacks. The one-argument
 * constructor uses a fixed layout. The two-argument one accepts another layout, which must contain
 * an ivImg view for bindData's lookup.
 */
package com.dravator.basic.core.widget.carousel;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class ZWHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public ZWHomeCarouselCreator(List<T> mData) {
        this(R.layout.layout_carousel_zw_home, mData);
    }

    public ZWHomeCarouselCreator(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void bindData(@NonNull CarouselViewHolder holder, T t) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        String carouselImg = t.getCarouselImg();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImg, carouselImg, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }

}
