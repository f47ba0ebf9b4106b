/*
 * Extends the news list adapter so each item's own layout is nested inside a topic-time frame. The
 * per-item news time view is hidden, and the item's publish time is written into the frame's time
 * field.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import inflater.ViewInflater;

/**
 * Description: 包含时间属性的话题列表
 * <p>
 */
public class TopicTimeAdapter extends NewsListAdapter {
    public TopicTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void convertNewsItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        super.convertNewsItem(holder, position, item);
        // The item layout may lack tv_news_time, so getView can return null and is checked first.
        View timeView = holder.getView(R.id.tv_news_time);
        if (timeView != null) {
            timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertPublishTime(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        super.convertPublishTime(holder, item);
        if (item != null) {
            // Only a non-empty publish time is written; an empty or null one leaves whatever the
            // base call set.
            if (!TextUtils.isEmpty(item.getPublishTime())) {
                holder.getTextView(R.id.tv_time).setText(item.getPublishTime());
            }
        }
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout for this viewType is added into the frame's RelativeLayout with id
        // parent. The holder is built on the outer frame, so lookups find views from both layouts.
        ConstraintLayout topicLayout = (ConstraintLayout) ViewInflater.inflate(parent, R.layout.item_topic_time);
        View view = ViewInflater.inflate(parent, getItemLayoutId(viewType));
        RelativeLayout layout = topicLayout.findViewById(R.id.parent);
        layout.addView(view);
        return super.createBaseViewHolder(topicLayout);
    }
}
