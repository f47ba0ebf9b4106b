/*
 * Fills a topic entry with the item's small cover, falling back to the 3:2 default drawable, and
 * with its title. Nothing is read from the adapter, and no click listener is set here.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A topic's news item: its cover beside the title.
 */
public class TopicWithPicContentHolder extends BaseChannelHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public TopicWithPicContentHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setImgView(R.id.iv_pic, data.getMCoverImg_s(), R.drawable.vc_default_image_3_2);
        holder.setText(R.id.tv_title, data.getTitle());
    }
}
