/*
 * Binds each news item in the now-playing carousel to one card. Each card gets a cover loaded by
 * ImageLoader2 and the item's title. The cover path is taken from the news item and resolved
 * against the configured image base URL. The layout given to the constructor supplies the views
 * that convert looks up by id.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * 直播_正在热播_轮播adapter
 */
public class LiveOnCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    public LiveOnCarouseAdapter(List<NewsItemBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        RCImageView rcImageView = holder.itemView.findViewById(R.id.iv_img);
        // The cover path comes from the news item itself, not from its live bean, and the 16:9
        // default drawable is passed along with it.
        ImageLoader2.loadImage(holder.itemView.getContext(), rcImageView, AppConfigUtils.getImageBaseUrl(), item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        ((TextView) holder.itemView.findViewById(R.id.tv_live_title)).setText(item.getTitle());
    }
}
