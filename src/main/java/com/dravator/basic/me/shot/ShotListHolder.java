/*
 * Binds one ShotBean row of BurstListAdapter: the cover is loaded from the bean's cover into
 * iv_cover through ImageLoader2, and the title and creation time are set as text. MyShotHolder
 * extends this class without changes, so both lists bind their rows through this method.
 */
package com.dravator.basic.me.shot;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstListAdapter;

/**
 * One shot of the shot list: its cover, title and time.
 */
public class ShotListHolder extends BaseChannelHolder<BurstListAdapter, XYBaseViewHolder, ShotBean> {

    public ShotListHolder(BurstListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ShotBean data, int position) {
        // The holder's context and cover image view are passed with the bean's cover value.
        ImageLoader2.load(0, holder.getContext(), holder.getImageView(R.id.iv_cover), data.getCover());
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
        holder.getTextView(R.id.tv_time).setText(data.getCreatetime());
    }
}
