/*
 * Feeds NewsItemBean items into a carousel built on the 16:9 item layout, loading each item's
 * carousel image into iv_img.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class DailyTaskCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    public DailyTaskCarouseAdapter(List<NewsItemBean> items) {
        super(R.layout.item_carousel_16_9, items);
    }

    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, NewsItemBean s) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_img);
        // The 16:9 default drawable is passed for both trailing drawable arguments.
        ImageLoader2.loadImage(0, imageView.getContext(), imageView, s.getMCarouselImg_s(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
