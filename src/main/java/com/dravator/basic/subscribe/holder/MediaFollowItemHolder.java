package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.adapter.MediaFollowListAdapter;

/**
 * A followed media account: the same row as the follow-more list (logo, name, description,
 * follow button).
 */
public class MediaFollowItemHolder extends BaseChannelHolder<MediaFollowListAdapter, XYBaseViewHolder, SubscribeBean> {

    public MediaFollowItemHolder(MediaFollowListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, SubscribeBean data, int position) {
        FollowMoreItemHolder.bindMedia(adapter, holder, data, position);
    }
}
