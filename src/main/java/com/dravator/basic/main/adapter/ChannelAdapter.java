/*
 * Channel list adapter on MultiItemRecyclerAdapter with a single registered row type, 0, which
 * uses news_item_channel and ChannelItemHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

public class ChannelAdapter extends MultiItemRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelAdapter(Context context) {
        super(context);
        this.registerItemType(0, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    public int getItemType(ChannelBean channelBean) {
        // Every channel maps to type 0, the only type registered in the constructor.
        return 0;
    }

    @Override
    public String getItemKey(ChannelBean channelBean) {
        return null;
    }
}
