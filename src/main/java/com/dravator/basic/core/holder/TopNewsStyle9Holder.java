/*
 * Shows the news list of a ChannelHeaderTop9Data in rv_top_news through a new NewsTopStyle9Adapter
 * on every bind. A tap opens the item within the header adapter's channel. Play and pause payloads
 * are forwarded unchanged to every row of the inner adapter, leaving the rows' content in place.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle9Adapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.ChannelHeaderTop9Data;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * Header holder for style 9 top news: the sticky news of a ChannelHeaderTop9Data as scrolling
 * titles; the roll payloads start and stop them.
 */
public class TopNewsStyle9Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle9Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        // The item data must be a ChannelHeaderTop9Data; any other type fails this cast.
        ChannelHeaderTop9Data data = (ChannelHeaderTop9Data) item.getItemData();
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        NewsTopStyle9Adapter adapter = new NewsTopStyle9Adapter();
        adapter.setList(data.getNewsList());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) ->
                NavigationHelper.openNewsInChannel(helper.getContext(), adapter.getItem(position1), null, getAdapter().getChannelBean()));
        rvTopNews.setAdapter(adapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, item, position, payloads);
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        for (Object payload : payloads) {
            // Only PAYLOAD_IS_PLAY and PAYLOAD_IS_PAUSE are forwarded, and only once an inner
            // adapter exists. For example, with 4 rows, rows 0 to 3 each get the payload.
            if (payload instanceof Integer && rvTopNews.getAdapter() != null
                    && ((int) payload == NewsListAdapter.PAYLOAD_IS_PLAY || (int) payload == NewsListAdapter.PAYLOAD_IS_PAUSE)) {
                rvTopNews.getAdapter().notifyItemRangeChanged(0, rvTopNews.getAdapter().getItemCount(), payload);
            }
        }
    }
}
