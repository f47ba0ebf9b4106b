/*
 * Fills a content row from a MediaBean. The cover image falls back to a placeholder drawable, and
 * the title and publish time are shown as given.
 */
package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

/**
 * A content of a media account: its cover, title and publish time.
 */
public class MediaNameHolder extends BaseChannelHolder<MultiItemRecyclerAdapter, XYBaseViewHolder, MediaBean> {

    public MediaNameHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MediaBean data, int position) {
        // Unlike bindMedia there is no null check here; data must not be null, because it is
        // dereferenced straight away.
        holder.setImgView(R.id.iv_cover, data.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
        holder.getTextView(R.id.tv_time).setText(data.getPublishTime());
    }
}
