/*
 * Binds CarouselData items into pages with a title, an optional description and an image from
 * layout_carousel_window. The public showDesc flag is checked on every bind, so a change to it
 * applies to pages bound afterwards.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class CarouselWindowCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    /**
     * showDesc is set only after this(...) returns. Pages made through the two-argument
     * constructor keep the default false and hide the description.
     */
    public CarouselWindowCreator(List<T> data, boolean showDesc) {
        this(R.layout.layout_carousel_window, data);
        this.showDesc = showDesc;
    }

    public CarouselWindowCreator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean showDesc;

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvDesc = holder.itemView.findViewById(R.id.tv_desc);
        RCImageView ivImage = holder.itemView.findViewById(R.id.iv_img);
        // Visibility is decided before any text is set. With showDesc false the view is GONE, so
        // it takes no space, though its text is still filled.
        tvDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        String title = item.getCarouselTitle();
        String desc = item.getCarouselDesc();
        String imgUrl = item.getCarouselImg();
        tvTitle.setText(title);
        tvDesc.setText(desc);
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImage, imgUrl,
                R.drawable.vc_default_image_1_1,
                R.drawable.vc_default_image_1_1);
    }

}
