/*
 * Binds as NewsHorizontalVideoHolder does, then clears the background of rl_item_root. Clearing it
 * after the parent bind leaves the root with no background, whatever the parent set.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A topic's horizontal video without a border.
 */
public class TopicHorizontalItemNoStrokeHolder extends NewsHorizontalVideoHolder {

    public TopicHorizontalItemNoStrokeHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        holder.getView(R.id.rl_item_root).setBackground(null);
    }
}
