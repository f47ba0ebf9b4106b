package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/**
 * A Pai-Pai clip of a media account: its cover, title and publish time.
 */
public class MediaPaiNameHolder extends BaseChannelHolder<MediaCommonAdapter, XYBaseViewHolder, MediaBean> {

    public MediaPaiNameHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MediaBean data, int position) {
        holder.setImgView(R.id.iv_cover, data.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
        holder.getTextView(R.id.tv_time).setText(data.getPublishTime());
    }
}
