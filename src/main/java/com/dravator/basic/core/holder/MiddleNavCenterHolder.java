/*
 * Lays out the header's channels in a centered grid. When there are fewer channels than configured
 * columns, the column count shrinks to the channel count. Tapping a cell opens its channel.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannelCenterAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 子频道导航：居中宫格，频道少于列数时按频道数分列
 */
public class MiddleNavCenterHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavCenterHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = helper.findViewById(R.id.rv_middle_nav);
        // Columns are clamped between 1 and the configured count. For example, 3 channels with 5
        // configured columns give 3 columns, and an empty list gives 1, since GridLayoutManager
        // needs a span of at least 1.
        int span = Math.max(1, Math.min(channels.size(), AppConfigUtils.getGridSpanCount()));
        // A new layout manager is set on every bind because the column count can differ from one
        // item to the next.
        recyclerView.setLayoutManager(new GridLayoutManager(helper.getContext(), span));
        ChildChannelCenterAdapter adapter = new ChildChannelCenterAdapter(helper.getContext(), channels);
        adapter.setItemClickListener((index, data, itemView) -> NavigationHelper.openChannel(helper.getContext(), (ChannelBean) data));
        recyclerView.setAdapter(adapter);
    }
}
