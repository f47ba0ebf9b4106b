package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * Carousel of news items, each showing a title and a small cover image.
 */
public class SgyXwmNewsCarouseAdapter extends Carousel3Adapter<NewsItemBean> {

    public SgyXwmNewsCarouseAdapter(List<NewsItemBean> list) {
        super(R.layout.item_sgy_xwm_news_carousel, list);
    }

    @Override
    public void bindView(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }
        ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
        // The cover is always loaded, and the same 1:1 default drawable serves as both placeholder
        // and error image.
        ImageLoadUtils.loadImage(0, ivImg.getContext(), ivImg, item.getMCoverImg_s(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }


}
