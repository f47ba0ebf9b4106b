/*
 * Pages community plates into grids two rows tall, using the configured column count, in a
 * ViewPager2 with a dot indicator. It relies on MiddleNavHolder's shared helpers, and the plate
 * pager adapter draws the cells.
 */
package com.dravator.basic.core.holder;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannelPagerBbsAdapter;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppConfigUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * 社区板块导航：板块宫格翻页，点击进入板块详情
 */
public class MiddleNavBbsHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavBbsHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<CommunityChannelBean> plates = (List<CommunityChannelBean>) item.getItemData();
        int span = AppConfigUtils.getGridSpanCount();
        // A page holds two rows' worth of plates. A span of 5 gives 10 plates a page, so 12 plates
        // make pages of 10 and 2.
        List<List<CommunityChannelBean>> pages = MiddleNavHolder.splitPages(plates, span * 2);
        ViewPager2 viewPager = helper.findViewById(R.id.viewPager2_channel);
        // Keeps the pager's inner RecyclerView out of nested scrolling with the outer list.
        viewPager.getChildAt(0).setNestedScrollingEnabled(false);
        viewPager.setAdapter(new ChildChannelPagerBbsAdapter(pages));
        // The height counts 76dp per row from the plate total, at most two rows.
        MiddleNavHolder.fitPagerHeight(viewPager, plates.size(), span, 76);
        MagicIndicator indicator = helper.findViewById(R.id.indicator);
        // The indicator is hidden when there is one page or none.
        MiddleNavHolder.bindIndicator(indicator, viewPager, pages.size());
    }
}
