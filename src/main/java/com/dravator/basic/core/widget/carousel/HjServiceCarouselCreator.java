/*
 * Binds NewsItemBean items into image-only pages from layout_carousel_hj_service, whereas the
 * other creators here take any CarouselData. Each bind loads getMCoverImg_s() into ivImg with
 * vc_default_image_16_9 passed as both drawable arguments.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class HjServiceCarouselCreator extends Carousel3Adapter<NewsItemBean> {
    public HjServiceCarouselCreator(List<NewsItemBean> data) {
        super(R.layout.layout_carousel_hj_service, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        ImageView ivImage = holder.itemView.findViewById(R.id.ivImg);
        String imgUrl = item.getMCoverImg_s();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImage, imgUrl,
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
