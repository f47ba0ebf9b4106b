/*
 * Binds the header's top news into rv_top_news and keeps one NewsTopStyle8Adapter per
 * RecyclerView. A tap opens the item in the header adapter's channel and then refreshes that row
 * with PAYLOAD_ITEM_CHANGED. Payload binds act only once that adapter exists:
 * PAYLOAD_SOURCE_CHANGED copies the header adapter's properties result, and the integer 20022
 * reloads the list from the item.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle8Adapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * Header holder for style 8 top news (type 20022): one NewsTopStyle8Adapter per view, whose data
 * is swapped on each bind and on the 20022 payload.
 */
public class TopNewsStyle8Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle8Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        NewsTopStyle8Adapter adapter;
        // Reusing the adapter on a recycled view keeps its full-width setting, which is applied
        // only when the adapter is created.
        if (rvTopNews.getAdapter() instanceof NewsTopStyle8Adapter) {
            adapter = (NewsTopStyle8Adapter) rvTopNews.getAdapter();
        } else {
            adapter = new NewsTopStyle8Adapter(helper.getContext());
            adapter.setFullWidth(true);
            rvTopNews.setAdapter(adapter);
        }
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        adapter.setList(itemData);
        // The listener is set again on every bind. It reads through adapter.getItem, so it always
        // uses the list currently set.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NavigationHelper.openNewsInChannel(helper.getContext(), adapter.getItem(position1), null, getAdapter().getChannelBean());
            // Refreshes only the tapped row with the item-changed payload instead of rebinding the
            // whole list.
            baseQuickAdapter.notifyItemChanged(position1, NewsListAdapter.PAYLOAD_ITEM_CHANGED);
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, item, position, payloads);
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
        // Before any full bind there is no such adapter, so payloads are dropped until bindData
        // has run.
        if (!(rvTopNews.getAdapter() instanceof NewsTopStyle8Adapter)) {
            return;
        }
        NewsTopStyle8Adapter adapter = (NewsTopStyle8Adapter) rvTopNews.getAdapter();
        for (Object payload : payloads) {
            // Non-integer payloads are skipped, and several integers in one list are each applied
            // in order.
            if (payload instanceof Integer) {
                int value = (int) payload;
                if (value == NewsListAdapter.PAYLOAD_SOURCE_CHANGED) {
                    adapter.setPropertiesResult(getAdapter().getPropertiesResult());
                } else if (value == 20022) {
                    adapter.setList((List<NewsItemBean>) item.getItemData());
                }
            }
        }
    }
}
