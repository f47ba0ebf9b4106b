/*
 * Binds CarouselData items into pages with a title and an image from layout_carousel_gy_politics
 * by default. Each bind sets the title, loads the image into ivImg and rounds or squares it using
 * the app-wide round-image setting read at that moment. The layout must therefore have an
 * RCImageView with id ivImg and a TextView with id tv_title.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class GYPoliticsCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public GYPoliticsCarouselCreator(List<T> data) {
        this(R.layout.layout_carousel_gy_politics, data);
    }

    public GYPoliticsCarouselCreator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        RCImageView rivImage = holder.itemView.findViewById(R.id.ivImg);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        // A null title leaves the TextView empty but visible, because this creator has no hide
        // branch.
        tvTitle.setText(item.getCarouselTitle());

        boolean isRoundImg = BaseApplication.instance().isRoundImg();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), rivImage, item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // The radius is SizeUtils.dp2px(4f) when round images are on, else SizeUtils.dp2px(0f).
        rivImage.setRadius(SizeUtils.dp2px(isRoundImg?4f:0f));
    }

}
