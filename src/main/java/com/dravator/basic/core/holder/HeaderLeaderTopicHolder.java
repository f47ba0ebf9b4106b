/*
 * Fills a header card's nested list with the news items carried in the header data, and opens the
 * tapped item.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.HeaderLeaderTopicAdapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 领导专题卡片（最多两个），点击打开专题
 */
public class HeaderLeaderTopicHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // The header data's item list is treated as news items by an unchecked cast.
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = helper.findViewById(R.id.rv_topic);
        // A new adapter is built on every bind, so the nested list always shows the current header
        // item.
        HeaderLeaderTopicAdapter adapter = new HeaderLeaderTopicAdapter(itemData);
        // position1 indexes the same itemData list that the adapter shows, so it maps straight to
        // the tapped news item.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) ->
                NavigationHelper.openNewsItem(helper.getContext(), itemData.get(position1)));
        recyclerView.setAdapter(adapter);
    }
}
