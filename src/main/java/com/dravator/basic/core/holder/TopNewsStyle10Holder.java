/*
 * Binds the style 10 top-news header: the header's items go into rv_top_news through a
 * TopNewsAdapter using the style 10 item layout, with a 6dp horizontal divider. A fresh adapter is
 * created on every bind, and tapping an item opens it through NavigationHelper.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.TopNewsAdapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.filepicker.NavigationHelper;

public class TopNewsStyle10Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {


    public TopNewsStyle10Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // This is an unchecked cast, so the header's item data must be a list of NewsItemBean.
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        // The divider is added only once, because the recycled view keeps its decorations between
        // binds.
        if (rvTopNews.getItemDecorationCount() == 0) {
            rvTopNews.addItemDecoration(new HorizontalDividerItemDecoration.Builder(helper.getContext()).size(SizeUtils.dp2px(6.0F)).build());
        }
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_10, itemData);
        rvTopNews.setAdapter(topNewsAdapter);
        // The click reads from the captured itemData, the same list the adapter was built with, so
        // positions line up.
        topNewsAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NewsItemBean data = itemData.get(position1);
            NavigationHelper.openNewsItem(helper.getContext(), data);
        });

    }
}
