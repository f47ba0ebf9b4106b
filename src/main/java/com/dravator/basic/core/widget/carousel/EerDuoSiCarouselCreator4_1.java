/*
 * Binds CarouselData items into image-only pages from layout_carousel_eerduosi_4_1. It loads each
 * item's image into ivImg with vc_default_image_4_1 passed as both drawable arguments.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class EerDuoSiCarouselCreator4_1<T extends CarouselData> extends Carousel3Adapter<T> {

    /**
     * This is fixed at construction, and the one-argument constructor passes true.
     */
    public final boolean enabled;

    public EerDuoSiCarouselCreator4_1(List<T> data) {
        this(data,true);
    }


    public EerDuoSiCarouselCreator4_1(List<T> data, boolean enabled) {
        super(R.layout.layout_carousel_eerduosi_4_1, data);
        this.enabled = enabled;
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        ImageView ivImage = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImage,
                item.getCarouselImg(), R.drawable.vc_default_image_4_1, R.drawable.vc_default_image_4_1);
    }

}
