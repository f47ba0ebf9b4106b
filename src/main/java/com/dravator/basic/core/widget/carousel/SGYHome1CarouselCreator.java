/*
 * Binds each carousel page by loading the item's carousel image into an image view with square
 * corners, passing the same default drawable for both fallback slots. The one-argument constructor
 * uses the default layout; the two-argument one accepts any layout that holds an ivImg view.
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

public class SGYHome1CarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SGYHome1CarouselCreator(List<T> list) {
        this(R.layout.layout_carousel_sgy_home, list);
    }

    public SGYHome1CarouselCreator(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T data) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // Sets the radius to 0 after the load starts, so the page shows square corners.
        ivImg.setRadius(0);
    }
}
