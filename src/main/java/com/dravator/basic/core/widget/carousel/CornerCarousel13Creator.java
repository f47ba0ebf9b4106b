/*
 * Binds CarouselData items into image-only pages from layout_carousel_corner13 by default. It
 * loads each item's image into ivImg with the image style AppConfigUtils reports at bind time and
 * vc_default_image_3_1 as the drawable.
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

public class CornerCarousel13Creator<T extends CarouselData> extends Carousel3Adapter<T> {
    public CornerCarousel13Creator(List<T> data) {
        this(R.layout.layout_carousel_corner13, data);
    }

    public CornerCarousel13Creator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * No title or other text is bound; each bind touches only the image view.
     */
    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        RCImageView ivImage = holder.itemView.findViewById(R.id.ivImg);
        String imgUrl = item.getCarouselImg();
        ImageLoader2.loadImageByStyle(holder.itemView.getContext(), ivImage, AppConfigUtils.getImageStyle(),
                imgUrl, R.drawable.vc_default_image_3_1);
    }
}
