/*
 * Binds as NewsHorizontalVideoHolder does, then sets the stroke drawable on rl_item_root. Setting
 * it after the parent bind makes it the background that remains, whatever the parent set there.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A topic's horizontal video framed by a thin border.
 */
public class TopicHorizontalItemHolder extends NewsHorizontalVideoHolder {

    public TopicHorizontalItemHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        holder.setBackgroundResource(R.id.rl_item_root, R.drawable.bg_topic_item_stroke);
    }
}
