/*
 * Binds a ChannelBean to a row of ChannelAdapter's channel picker. The constructor hands the
 * adapter to BaseChannelHolder, and bindData writes only the channel's name.
 */
package com.dravator.basic.main.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

/**
 * One channel of the channel picker: its name.
 */
public class ChannelItemHolder extends BaseChannelHolder<ChannelAdapter, XYBaseViewHolder, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    /**
     * position and every other field of the channel are ignored; only tv_name is set.
     */
    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ChannelBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
    }
}
