/*
 * Shows a header's child channels as a horizontal list that snaps one item per swipe, and opens
 * the tapped channel through NavigationHelper. The item data is cast unchecked to a list of
 * ChannelBean. The layout manager and snap helper are attached only once per RecyclerView, while a
 * new child adapter is built on every bind.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.PageTurningChildChannelAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 子频道横向翻页导航（类型 20014、20015、20016、20019）：逐个频道翻页，点击打开频道
 */
public class PageTurningMiddleNavHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public PageTurningMiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        // layout_middle_nav 的翻页宫格与指示器在此类型不用
        helper.setVisibility(R.id.viewPager2_channel, false);
        helper.setVisibility(R.id.indicator, false);
        RecyclerView recyclerView = helper.findViewById(R.id.rv_middle_nav);
        // The layout manager doubles as a first-bind flag. Attaching a second PagerSnapHelper to a
        // RecyclerView that already has a fling listener throws, so a recycled view must skip this
        // block.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(helper.getContext(), LinearLayoutManager.HORIZONTAL, false));
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
        PageTurningChildChannelAdapter adapter = new PageTurningChildChannelAdapter(R.layout.item_child_channel_center);
        adapter.setList(channels);
        // The handler indexes the same channels list that was given to the adapter, so position1
        // points at the channel just shown.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) ->
                NavigationHelper.openChannel(helper.getContext(), channels.get(position1)));
        recyclerView.setAdapter(adapter);
    }
}
