/*
 * Binds CarouselData items into image-only pages from layout_carousel_combination, unless the
 * second constructor is given another layout id. convert loads each item's image into iv_img with
 * the style AppConfigUtils.getImageStyle() returns at bind time and passes vc_default_image_1_1 as
 * the drawable.
 */
package com.dravator.basic.core.widget.carousel;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class CarouselCombinationCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public CarouselCombinationCreator(List<T> data) {
        this(R.layout.layout_carousel_combination, data);
    }

    public CarouselCombinationCreator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        RCImageView ivImage = holder.itemView.findViewById(R.id.iv_img);
        String imgUrl = item.getCarouselImg();
        ImageLoader2.loadImageByStyle(holder.itemView.getContext(), ivImage, AppConfigUtils.getImageStyle(),
                imgUrl, R.drawable.vc_default_image_1_1);
    }

}
