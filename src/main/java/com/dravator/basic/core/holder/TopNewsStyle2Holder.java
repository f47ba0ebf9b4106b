/*
 * Binds the style 2 top-news header: the header's items are put into rv_top_news through a new
 * TopNewsAdapter using the style 2 item layout. Tapping an item opens it through NavigationHelper.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.TopNewsAdapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.filepicker.NavigationHelper;

public class TopNewsStyle2Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {


    public TopNewsStyle2Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // This is an unchecked cast; the header's item data must hold NewsItemBean entries.
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        // The adapter is replaced on every bind, so no state from an earlier binding of this
        // recycled view carries over.
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_2, itemData);
        rvTopNews.setAdapter(topNewsAdapter);
        topNewsAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NewsItemBean data = itemData.get(position1);
            NavigationHelper.openNewsItem(helper.getContext(), data);
        });

    }
}
