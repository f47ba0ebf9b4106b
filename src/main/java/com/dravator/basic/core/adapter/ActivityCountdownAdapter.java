/*
 * Shows one activity per carousel page. Each page gets the item's title, a countdown that starts
 * toward the item's end time, and a vertical nested list of the item's content, which is filled
 * through a new CountdownContentAdapter.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 倒计时活动轮播：每页一个活动，标题、到截止时间的倒计时和活动内容
 */
public class ActivityCountdownAdapter extends Carousel3Adapter<ActivityCountdownResult.ActivityBean> {

    public ActivityCountdownAdapter(List<ActivityCountdownResult.ActivityBean> data) {
        // Every page uses item_activity_countdown, and the given list becomes the carousel's page
        // data.
        super(R.layout.item_activity_countdown, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, ActivityCountdownResult.ActivityBean item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        CountdownTextView countdown = holder.itemView.findViewById(R.id.countdownTv);
        // The end time is set and the countdown started on every bind, so a recycled page counts
        // toward the new item's end time rather than the old one's.
        countdown.setEndTime(item.getEndTime()).start();
        RecyclerView contents = holder.itemView.findViewById(R.id.recycler_view);
        // A recycled page keeps its RecyclerView, so the layout manager is created only on that
        // view's first bind.
        if (contents.getLayoutManager() == null) {
            contents.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        }
        // A new content adapter is built on each bind and filled before it is attached, so the
        // nested list shows this item's content and not what a recycled page showed before.
        CountdownContentAdapter contentAdapter = new CountdownContentAdapter(14);
        contentAdapter.setList(item.getContent());
        contents.setAdapter(contentAdapter);
    }
}
