/*
 * Binds each item in the live-preview carousel to its card, writing the title and, when a live
 * bean is present, the begin time. No image is loaded here, unlike the now-playing carousel and
 * list.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

import app.filepicker.DateUtils2;

/**
 * 直播预告轮播adapter
 */
public class LivePreviewCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    public LivePreviewCarouseAdapter(List<NewsItemBean> data) {
        super(R.layout.item_live_preview, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        TextView textView = holder.itemView.findViewById(R.id.tv_live_title);
        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            textView.setText(item.getTitle());
        } else {
            textView.setText("");
        }
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        NewsLiveBean liveBean = item.getLiveBean();
        if (liveBean != null) {
            // This card uses DateUtils2.formatRelativeDateTime, not the formatRelativeMinute used
            // by the now-playing list and the review list.
            tvTime.setText(DateUtils2.formatRelativeDateTime(liveBean.getBegintime()));
        }
    }
}
