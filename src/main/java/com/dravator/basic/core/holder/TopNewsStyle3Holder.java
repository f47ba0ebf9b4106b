/*
 * Binds the style 3 top-news header: its items are shown in rv_top_news through a TopNewsAdapter
 * using the style 3 item layout, separated by a 12dp horizontal divider. Tapping an item opens it
 * through NavigationHelper.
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

public class TopNewsStyle3Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {


    public TopNewsStyle3Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // This is an unchecked cast, so the header's item data must be a list of NewsItemBean.
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);

        // Recycled views keep their decorations, so the 12dp divider is added only on the first
        // bind.
        if (rvTopNews.getItemDecorationCount() == 0) {
            rvTopNews.addItemDecoration(new HorizontalDividerItemDecoration.Builder(helper.getContext()).size(SizeUtils.dp2px(12.0F)).build());
        }
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_3, itemData);
        rvTopNews.setAdapter(topNewsAdapter);
        // The click reads from the same captured list the adapter received, so the indices match.
        topNewsAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NewsItemBean data = itemData.get(position1);
            NavigationHelper.openNewsItem(helper.getContext(), data);
        });

    }
}
