/*
 * Fills carousel pages from news items that carry live data. convert loads the small cover into
 * the main image view, then reuses the same loader builder to load a tiny copy into a background
 * view. It then sets the title and, when live info is present, a relative start time.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;


import com.dravator.basic.common.utils.ImageLoader2;

import app.filepicker.DateUtils2;

public class LJLiveOnCarouseAdapter extends Carousel3Adapter<NewsItemBean> {

    public LJLiveOnCarouseAdapter(List<NewsItemBean> data) {
        super(R.layout.lj_item_live_on, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        RCImageView imageView = holder.itemView.findViewById(R.id.iv_img);
        RCImageView ivBackground = holder.itemView.findViewById(R.id.iv_background);
        // The builder is set up once with the cover URL and 16:9 fallbacks, so both image views
        // load the same source.
        final ImageLoader2.Builder builder = ImageLoader2.with(holder.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(imageView);
        // This line has to follow the first into call because it changes the shared builder. It
        // sets placeholder and error to 0 and shrinks the cover to 3 by 3 pixels for the backdrop.
        builder.placeholder(0).error(0).resize(3, 3).into(ivBackground);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_live_title);
        tvTitle.setText(item.getTitle());
        TextView tvLiveTime = holder.itemView.findViewById(R.id.tv_live_time);
        NewsLiveBean liveInfo = item.getLiveBean();
        // Without live info the time view is not written and keeps its earlier text.
        if (liveInfo != null) {
            tvLiveTime.setText(DateUtils2.formatRelativeMinute(liveInfo.getBegintime()));
        }
    }
}
