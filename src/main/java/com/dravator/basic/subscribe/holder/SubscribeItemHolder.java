package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.adapter.SubscribesAdapter;

/**
 * A media account delivered as a news item (style-card media lists): the row of the account it
 * carries.
 */
public class SubscribeItemHolder extends BaseChannelHolder<SubscribesAdapter, XYBaseViewHolder, NewsItemBean> {

    public SubscribeItemHolder(SubscribesAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, NewsItemBean data, int position) {
        if (data != null) {
            FollowMoreItemHolder.bindMedia(adapter, holder, data.getSubscribeBean(), position);
        }
    }
}
