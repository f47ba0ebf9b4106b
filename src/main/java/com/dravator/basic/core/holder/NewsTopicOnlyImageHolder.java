/*
 * Binds only the item's cover into iv_img, without a placeholder argument. Titles, labels,
 * counters and click routing are left untouched, unlike in the NewsViewHolder family.
 */
package com.dravator.basic.core.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A topic shown by its image alone.
 */
public class NewsTopicOnlyImageHolder extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsTopicOnlyImageHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setImgView(R.id.iv_img, data.getMCoverImg_s());
    }
}
