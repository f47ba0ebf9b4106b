/*
 * Flattens the news of every top channel in the item data into one list, in channel order, and
 * shows it in rv_top_news through a new CommonTopNewsAdapter built on each bind. The header
 * RecyclerView's background is passed to that adapter along with the list. A tap opens the news at
 * that index of the flattened list.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.CommonTopNewsAdapter;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 首页置顶频道的要闻（类型 20000）：各置顶频道的新闻依次列出，颜色随头部背景
 */
public class TopNewsStyleCommonHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyleCommonHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<TopNewsInfo.SyChannelBean> channels = (List<TopNewsInfo.SyChannelBean>) item.getItemData();
        List<NewsItemBean> news = new ArrayList<>();
        // A null channel list, or a channel with null news, adds nothing. For example, channels
        // holding 2, null and 3 items give 5 rows.
        if (channels != null) {
            for (TopNewsInfo.SyChannelBean channel : channels) {
                if (channel.getNewsItemBeans() != null) {
                    news.addAll(channel.getNewsItemBeans());
                }
            }
        }
        // The header list's background (the banner colour) decides the text colours.
        Drawable background = getAdapter().getRecyclerView().getBackground();
        RecyclerView rvTopNews = helper.findViewById(R.id.rv_top_news);
        CommonTopNewsAdapter adapter = new CommonTopNewsAdapter(R.layout.news_item_top_news_common, background, news);
        // Indices follow the flattened list, so in the example above position1 = 2 is the first
        // news of the third channel.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) ->
                NavigationHelper.openNewsItem(helper.getContext(), news.get(position1)));
        rvTopNews.setAdapter(adapter);
    }
}
