/*
 * Carousel of multi-channel cards with one page per list of channels. Each page shows a
 * four-column grid of channel tabs above a list of the selected channel's news items. Tapping a
 * tab moves the highlight, records the choice in channelPositions under the page position and
 * swaps the news list. The recorded choice is restored when a page rebinds and cleared whenever
 * setData replaces the pages.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.OnItemClickListener2;

import app.filepicker.NavigationHelper;

public class NewsMultiChannelDetailAdapter extends Carousel3Adapter<List<PhotoCarouselCardBean>> {

    /**
     * Maps a page position to its chosen channel index; a page with no entry defaults to channel
     * 0.
     */
    public HashMap<Integer, Integer> channelPositions = new HashMap<>();

    public NewsMultiChannelDetailAdapter(List<List<PhotoCarouselCardBean>> items) {
        super(R.layout.news_item_multi_channel_detail, items);
    }

    public static void onChannelItemClick(Context context, @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsItemBean bean = (NewsItemBean) adapter.getItem(position);
        NavigationHelper.openNewsItem(context, bean);
    }

    public static HashMap<Integer, Integer> getChannelPositions(NewsMultiChannelDetailAdapter adapter) {
        return adapter.channelPositions;
    }

    public int getChannelIndex(int position) {
        Integer integer = channelPositions.get(position);
        return integer == null ? 0 : integer;
    }

    public void openChannel(Context context, int position) {
        List<PhotoCarouselCardBean> data = getItem(position);
        // Opens the channel currently chosen on that page. For example, page 1 with channel 2
        // chosen opens the third card's channel id. An empty page does nothing.
        if (null != data && !data.isEmpty()) {
            NavigationHelper.openChannelById(context, data.get(getChannelIndex(position)).getChannelId());
        }
    }

    @Override
    public void setData(List<List<PhotoCarouselCardBean>> data) {
        // Choices are cleared before new pages arrive, because their positions would otherwise
        // point into the new data.
        channelPositions.clear();
        super.setData(data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, List<PhotoCarouselCardBean> item) {
        Context context = holder.itemView.getContext();
        RecyclerView rlManual = holder.itemView.findViewById(R.id.rl_manual);
        if (rlManual.getLayoutManager() == null) {
            rlManual.setLayoutManager(new LinearLayoutManager(context));
        }
        // The layout manager and divider are added only once per view, so recycled views do not
        // stack duplicate decorations.
        if (rlManual.getItemDecorationCount() == 0) {
            rlManual.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dimen8)
                    .showFirstDivider()
                    .showLastDivider()
                    .colorResId(R.color.trans)
                    .build());
        }
        int channelIndex = getChannelIndex(holder.getLayoutPosition());
        NewsMultiManualAdapter manualAdapter;
        // An empty page shows an empty news list; otherwise the saved channel index must lie
        // within this page's list.
        List<NewsItemBean> childItems = item.isEmpty() ? new ArrayList<NewsItemBean>() : item.get(channelIndex).getList();
        if (null == rlManual.getAdapter()) {
            // The new adapter is seeded with a copy of the items instead of the card's own list.
            manualAdapter = new NewsMultiManualAdapter(new ArrayList<>(childItems));
            manualAdapter.setOnItemClickListener((adapter, view, position) -> onChannelItemClick(context, adapter, view, position));
            rlManual.setAdapter(manualAdapter);
        } else {
            manualAdapter = (NewsMultiManualAdapter) rlManual.getAdapter();
            manualAdapter.setList(childItems);
        }

        RecyclerView rlChannel = holder.itemView.findViewById(R.id.rl_channel);
        if (rlChannel.getLayoutManager() == null) {
            rlChannel.setLayoutManager(new GridLayoutManager(context, 4));
        }
        if (rlChannel.getItemDecorationCount() == 0) {
            rlChannel.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dimen9)
                    .colorResId(R.color.trans)
                    .build());
        }
        NewsMultiChannelAdapter channelAdapter;
        if (null == rlChannel.getAdapter()) {
            channelAdapter = new NewsMultiChannelAdapter();
            rlChannel.setAdapter(channelAdapter);
        } else {
            channelAdapter = (NewsMultiChannelAdapter) rlChannel.getAdapter();
        }
        // The listener is set on every bind, so it captures this bind's holder, page list and news
        // adapter.
        channelAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 原位置
                int originPosition = channelAdapter.getSelectedPosition();
                if (originPosition == position) {
                    return;
                }
                // The old tab is rebound with the new index as its payload, so it compares unequal
                // and turns grey; setSelectedPosition then highlights the new tab. For example,
                // moving from 0 to 2 sends payload 2 to position 0, which greys, and to position
                // 2, which is themed.
                channelAdapter.notifyItemChanged(originPosition, position);
                channelAdapter.setSelectedPosition(position);
                // The choice is stored under the holder's current layout position, so a later
                // rebind of this page restores the chosen tab.
                getChannelPositions(NewsMultiChannelDetailAdapter.this).put(holder.getLayoutPosition(), position);
                List<NewsItemBean> addData = ((PhotoCarouselCardBean) item.get(position)).getList();
                manualAdapter.setList(addData);
            }
        });
        channelAdapter.setList(item);
        // The saved choice is applied after the list is set, and the payload refresh restyles that
        // tab.
        channelAdapter.setSelectedPosition(channelIndex);
    }
}
