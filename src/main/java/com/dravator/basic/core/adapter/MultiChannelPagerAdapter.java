/*
 * Shows paged groups of channel cards: each page item is a list of cards laid out in a nested
 * grid, and tapping a card opens either a web page or a channel. convert builds the nested
 * RecyclerView's layout manager and child adapter only once per view, so a recycled page just
 * swaps the child list.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

import app.filepicker.NavigationHelper;

public class MultiChannelPagerAdapter extends BaseQuickAdapter<List<PhotoCarouselCardBean>, BaseViewHolder> {

    public int spanCount;
    public int pagerIndex;

    public MultiChannelPagerAdapter(int pagerIndex, int count, List<List<PhotoCarouselCardBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
        spanCount = count;
        this.pagerIndex = pagerIndex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<PhotoCarouselCardBean> items) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (null == recyclerView.getLayoutManager()) {
            // spanCount is read only here, when a view gets its first layout manager, so views
            // that already have one keep the column count they were built with.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        }
        if (null == recyclerView.getAdapter()) {
            NewsStyleCardMultiChannelItemAdapter childAdapter = new NewsStyleCardMultiChannelItemAdapter(items);
            childAdapter.setOnItemClickListener(this::onItemClick);
            recyclerView.setAdapter(childAdapter);
        } else {
            ((NewsStyleCardMultiChannelItemAdapter) recyclerView.getAdapter()).setList(items);
        }
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PhotoCarouselCardBean bean = (PhotoCarouselCardBean) adapter.getItem(position);
        // Resource type 4 is treated as a web link and opened by its channel URL. Any other type
        // opens a channel by its channel code alias.
        if (bean.getResourceType() == 4) {
            NavigationHelper.openWebUrl(getContext(), bean.getChannelUrl());
        } else {
            NavigationHelper.openChannelByAlias(getContext(), bean.getChannelCode());
        }
    }
}
