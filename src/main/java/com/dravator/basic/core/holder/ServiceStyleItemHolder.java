/*
 * Fills one service entry with the item's small cover, falling back to the square default
 * drawable, and with its title. It reads nothing from the adapter.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A service of a service card: its icon over its name.
 */
public class ServiceStyleItemHolder extends BaseChannelHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public ServiceStyleItemHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setImgView(R.id.iv_icon, data.getMCoverImg_s(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_name, data.getTitle());
    }
}
