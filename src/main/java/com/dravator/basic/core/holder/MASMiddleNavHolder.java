/*
 * Pages the header's sub-channels into grids two rows tall, using the configured column count. It
 * reuses MiddleNavHolder's paging, height and indicator helpers on the views of its own generated
 * binding.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannelPagerAdapter;
import com.dravator.basic.core.databinding.LayoutMiddleNavMasBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.util.List;

/**
 * 子频道导航（layout_middle_nav_mas）：宫格翻页与圆点指示器
 */
public class MASMiddleNavHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MASMiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        LayoutMiddleNavMasBinding binding = LayoutMiddleNavMasBinding.bind(helper.itemView);
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        int span = AppConfigUtils.getGridSpanCount();
        // A page holds two rows of cells. With 4 columns, 10 channels give pages of 8 and 2.
        List<List<ChannelBean>> pages = MiddleNavHolder.splitPages(channels, span * 2);
        // A ViewPager2's first child is its inner RecyclerView. Turning off its nested scrolling
        // keeps the pager out of nested scrolling with the outer list.
        binding.viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
        binding.viewPager2.setAdapter(new ChildChannelPagerAdapter(pages));
        // The height comes from the total channel count at 76dp per row, capped at two rows.
        MiddleNavHolder.fitPagerHeight(binding.viewPager2, channels.size(), span, 76);
        MiddleNavHolder.bindIndicator(binding.indicator, binding.viewPager2, pages.size());
    }
}
