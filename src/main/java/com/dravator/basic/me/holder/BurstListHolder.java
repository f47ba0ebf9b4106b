/*
 * Binds one news tip row for BurstListAdapter. bindData hides the cover image and fills the title
 * and creation time from the BurstBean.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstListAdapter;

/**
 * One news tip of the mixed list: its title and time.
 */
public class BurstListHolder extends BaseChannelHolder<BurstListAdapter, XYBaseViewHolder, BurstBean> {

    public BurstListHolder(BurstListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, BurstBean data, int position) {
        // The cover is hidden on every bind, since tips in this list show only text.
        holder.setVisibility(R.id.iv_cover, false);
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
        holder.getTextView(R.id.tv_time).setText(data.getCreatetime());
    }
}
