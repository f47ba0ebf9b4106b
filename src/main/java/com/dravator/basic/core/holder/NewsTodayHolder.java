/*
 * Shows the item's news list in a nested RecyclerView. A new NewsListAdapter is built on each
 * bind, shares the header adapter's channel, and opens the tapped news within that channel.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 今日要闻（类型 20005）：最多十条，按新闻列表样式显示，点击打开新闻
 */
public class NewsTodayHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // Unchecked cast: the header data must carry a list of NewsItemBean for this type.
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = helper.findViewById(R.id.recycler_view);
        NewsListAdapter adapter = new NewsListAdapter(helper.getContext());
        adapter.setChannelBean(getAdapter().getChannelBean());
        adapter.setList(itemData);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) ->
                NavigationHelper.openNewsInChannel(helper.getContext(), itemData.get(position1), null, getAdapter().getChannelBean()));
        recyclerView.setAdapter(adapter);
    }
}
