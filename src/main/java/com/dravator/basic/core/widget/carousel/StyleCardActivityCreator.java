/*
 * Binds activity carousel cards by mapping the activity type string to a label and loading the
 * activity cover image. Five type values get labels, and any other value clears the label, so a
 * recycled card never keeps an old one.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.StyleCardActivityBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class StyleCardActivityCreator extends Carousel3Adapter<StyleCardActivityBean> {
    public StyleCardActivityCreator(List<StyleCardActivityBean> list) {
        super(R.layout.layout_style_card_activity_carousel, list);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, StyleCardActivityBean data) {
        TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
        // A switch on a String throws NullPointerException when the value is null, so
        // getActivityType must return a non-null value here. Matching is exact and case-sensitive.
        switch (data.getActivityType()) {
            case "enroll":
                tv_type.setText("报名");
                break;
            case "vote":
                tv_type.setText("投票");
                break;
            case "question":
                tv_type.setText("问卷");
                break;
            case "answer":
                tv_type.setText("答题");
                break;
            case "lottery":
                tv_type.setText("抽奖");
                break;
            default:
                // Unknown types get an empty label rather than keeping the text from a previous
                // binding.
                tv_type.setText("");
                break;
        }
        RCImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        // Loads the cover with loader type 0 and the same default drawable for both fallback
        // slots. The image view's own context is used for the load.
        ImageLoader2.loadImage(0, imageView.getContext(), imageView, data.getActivityCover(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
