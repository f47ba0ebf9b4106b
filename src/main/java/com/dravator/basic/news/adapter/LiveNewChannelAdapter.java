/*
 * Renders one row per live channel, with its name, a "more" link and a nested list of that
 * channel's live previews. The more link calls openLiveList, which starts the live list activity
 * by route with the channel's name, code and preview list. Tapping a preview goes through
 * onPreviewClick to the live news detail screen. Each bind builds a new nested
 * LiveNewPreview4HorizontalAdapter over the channel's list.
 */
package com.dravator.basic.news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

public class LiveNewChannelAdapter extends BaseQuickAdapter<LiveChannelListBean, BaseViewHolder> {

    public LiveNewChannelAdapter(List<LiveChannelListBean> data) {
        super(R.layout.item_live_channel, data);
    }

    /**
     * Packs STATE 0, the channel name as title, its code as channel_alias and the preview list as
     * liveOnList into a bundle, then navigates to the LiveNewOnListActivity route.
     */
    public static void openLiveList(LiveChannelListBean item, List localLiveNew, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("STATE", 0);
        bundle.putString("title", item.getName());
        bundle.putString("channel_alias", item.getCode());
        // The raw list must actually be an ArrayList for this cast to succeed.
        bundle.putParcelableArrayList("liveOnList", (ArrayList) localLiveNew);
        NavigationHelper.startActivity("/news/activity/LiveNewOnListActivity", bundle);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveChannelListBean item) {
        TextView tvTitle = holder.getView(R.id.tv_channel_name);
        TextView tvMore = holder.getView(R.id.tv_more);
        tvTitle.setText(item.getName());
        // The click listener captures this same list reference, so it opens whatever the channel's
        // list holds when tapped.
        List localLiveNew = item.getLocalLiveNewBeans();
        tvMore.setOnClickListener(v -> {
            openLiveList(item, localLiveNew, v);
        });
        RecyclerView rvPreviews = holder.getView(R.id.recycler_view);
        // Rows are recycled, so the decoration is added only when none exists; adding it on every
        // bind would stack the spacing.
        if (rvPreviews.getItemDecorationCount() == 0) {
            rvPreviews.addItemDecoration(new StyleCardDecoration(getContext()));
        }
        // Exactly two previews get a two-column grid. Any other count, including zero or one,
        // scrolls horizontally. LiveNewPreview4HorizontalAdapter mirrors this by giving covers
        // match-parent width when it holds two items.
        if (localLiveNew.size() == 2) {
            rvPreviews.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            rvPreviews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        LiveNewPreview4HorizontalAdapter recommendAdapter = new LiveNewPreview4HorizontalAdapter(getContext(), localLiveNew);
        recommendAdapter.setOnItemClickListener((clickedAdapter, view, position) -> onPreviewClick(recommendAdapter, clickedAdapter, view, position));
        rvPreviews.setAdapter(recommendAdapter);
    }

    /**
     * Looks up the preview at position in previewAdapter and opens its detail screen with this
     * adapter's context.
     */
    public final void onPreviewClick(LiveNewPreview4HorizontalAdapter previewAdapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        LiveNewBean liveNewBean = previewAdapter.getItem(position);
        NavigationHelper.openLiveNewsDetail(getContext(), liveNewBean);
    }
}
