/*
 * Binds a two-part header. The top is a horizontal strip of the given channels, each opening its
 * channel. Below it, a pager shows all of those channels' sub-channels, gathered in order, four to
 * a page. The lower pager and its indicator are hidden when no channel has sub-channels and shown
 * again otherwise.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannelPagerDgActivityAdapter;
import com.dravator.basic.core.adapter.DgActivityChildChannelAdapter;
import com.dravator.basic.core.databinding.LayoutMiddleNavDgActivityBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 活动频道头部（类型 20023）：上方横向滑动的活动频道图标，下方为这些频道的子频道图片，
 * 每页两列两行，可翻页，多于一页时显示圆点指示器
 */
public class MiddleNavDgActivityHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavDgActivityHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        LayoutMiddleNavDgActivityBinding binding = LayoutMiddleNavDgActivityBinding.bind(helper.itemView);
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        // The horizontal layout manager is set only once per row view.
        if (binding.rvMidChannel.getLayoutManager() == null) {
            binding.rvMidChannel.setLayoutManager(new LinearLayoutManager(helper.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        DgActivityChildChannelAdapter channelAdapter = new DgActivityChildChannelAdapter(helper.getContext(), channels);
        channelAdapter.setItemClickListener((index, data, itemView) -> NavigationHelper.openChannel(helper.getContext(), (ChannelBean) data));
        binding.rvMidChannel.setAdapter(channelAdapter);

        // Sub-channels of every channel are joined in channel order; a channel with a null list
        // adds nothing.
        List<ChannelBean> subChannels = new ArrayList<>();
        for (ChannelBean channel : channels) {
            if (channel.getSubChannelList() != null) {
                subChannels.addAll(channel.getSubChannelList());
            }
        }
        // Four per page fills the two-column, two-row cells. For example, 9 sub-channels give
        // pages of 4, 4 and 1.
        List<List<ChannelBean>> pages = MiddleNavHolder.splitPages(subChannels, 4);
        if (pages.isEmpty()) {
            binding.viewPager2ChannelBottom.setVisibility(android.view.View.GONE);
            binding.indicatorBottom.setVisibility(android.view.View.GONE);
            return;
        }
        // Visibility is restored here because an earlier bind of this row may have hidden the
        // pager.
        binding.viewPager2ChannelBottom.setVisibility(android.view.View.VISIBLE);
        binding.viewPager2ChannelBottom.getChildAt(0).setNestedScrollingEnabled(false);
        binding.viewPager2ChannelBottom.setAdapter(new ChildChannelPagerDgActivityAdapter(pages));
        // Height uses 2 columns and 88dp rows from the sub-channel total, so one sub-channel gives
        // a single row and three or more give two.
        MiddleNavHolder.fitPagerHeight(binding.viewPager2ChannelBottom, subChannels.size(), 2, 88);
        MiddleNavHolder.bindIndicator(binding.indicatorBottom, binding.viewPager2ChannelBottom, pages.size());
    }
}
