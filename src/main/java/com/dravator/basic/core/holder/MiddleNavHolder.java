/*
 * Binds the header's sub-channels as a horizontally paged grid two rows tall, with the column
 * count taken from app config. It also holds the three static helpers that the other paged
 * navigation holders reuse: splitPages cuts a list into fixed-size pages, fitPagerHeight sizes the
 * pager for up to two rows, and bindIndicator attaches a dot indicator when there is more than one
 * page.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannelPagerAdapter;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppConfigUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.IndicatorBinder;

/**
 * 频道头部的子频道导航：每页两行宫格，可左右翻页，多于一页时显示圆点指示器
 */
public class MiddleNavHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<ChannelBean> channels = (List<ChannelBean>) item.getItemData();
        int span = AppConfigUtils.getGridSpanCount();
        List<List<ChannelBean>> pages = splitPages(channels, span * 2);
        ViewPager2 viewPager = helper.findViewById(R.id.viewPager2_channel);
        viewPager.getChildAt(0).setNestedScrollingEnabled(false);
        viewPager.setAdapter(new ChildChannelPagerAdapter(pages));
        fitPagerHeight(viewPager, channels.size(), span, 76);
        MagicIndicator indicator = helper.findViewById(R.id.indicator);
        bindIndicator(indicator, viewPager, pages.size());
    }

    /**
     * 按每页个数切分
     */
    public static <T> List<List<T>> splitPages(List<T> list, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        // A null list gives an empty page list instead of failing, so callers see zero pages.
        if (list == null) {
            return pages;
        }
        // Each page is a copy of its slice. For example, 7 items with pageSize 3 give pages of
        // items 0 to 2, 3 to 5, and 6. pageSize must be positive, or i never advances.
        for (int i = 0; i < list.size(); i += pageSize) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + pageSize))));
        }
        return pages;
    }

    /**
     * ViewPager2 的页面须占满它，按第一页的行数（最多两行）设定高度
     */
    public static void fitPagerHeight(ViewPager2 viewPager, int count, int span, int rowHeightDp) {
        // Rows are a ceiling division capped at 2. With 4 columns, 5 channels give 2 rows, 3 give
        // 1, and 0 give 0, which sets the pager's height to zero. span must be nonzero.
        int rows = Math.min(2, (count + span - 1) / span);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The dp total is converted to pixels for the screen density before it is set as the
        // height.
        params.height = (int) DensityUtils.dp2px(viewPager.getContext(), rows * rowHeightDp);
        viewPager.setLayoutParams(params);
    }

    /**
     * 多于一页时显示圆点指示器，随翻页切换
     */
    public static void bindIndicator(MagicIndicator indicator, ViewPager2 viewPager, int pageCount) {
        if (pageCount > 1) {
            indicator.setVisibility(View.VISIBLE);
            // A new navigator is built on each bind, so the dot count follows the current page
            // count.
            CircleNavigator navigator = new CircleNavigator(indicator.getContext());
            navigator.setCircleCount(pageCount);
            navigator.setRadius((int) DensityUtils.dp2px(indicator.getContext(), 2.0F));
            navigator.setCircleColor(AppThemeInstance.getInstance().getThemeColor2());
            // Unselected dots use a fixed color, while the selected dot follows the app's second
            // theme color.
            navigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(navigator);
            // IndicatorBinder links the indicator to the pager so the selected dot follows page
            // changes.
            IndicatorBinder.bind(indicator, viewPager);
        } else {
            // With one page or none the indicator is hidden; a later bind with more pages shows it
            // again.
            indicator.setVisibility(View.GONE);
        }
    }
}
