/*
 * Shows the header's sub-channels in a three-column grid and opens the tapped channel. The cell
 * adapter comes from createAdapter, which subclasses override to change the cell style while
 * keeping the layout and the click handling.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannel1Adapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 子频道导航：三列宫格（ChildChannel1Adapter），点击打开频道
 */
public class MiddleNav1Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNav1Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = helper.findViewById(R.id.rv_middle_nav);
        // The layout manager is set only on the first bind; a RecyclerView that already has one
        // keeps it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(helper.getContext(), 3));
        }
        // A new adapter is built on every bind from this item's channels.
        BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> adapter = createAdapter(helper.getContext(), channels);
        // The clicked data is cast to ChannelBean, which holds because createAdapter is given this
        // channel list.
        adapter.setItemClickListener((index, data, itemView) -> NavigationHelper.openChannel(helper.getContext(), (ChannelBean) data));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The hook for subclasses: it takes the context and the channel list, and returns the adapter
     * that draws the grid cells.
     */
    protected BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> createAdapter(Context context, List<ChannelBean> channels) {
        return new ChildChannel1Adapter(context, channels);
    }
}
