/*
 * Binds a multi-channel card in which a horizontal indicator row controls a ViewPager2 whose
 * swiping is turned off. One channel list is given to both the indicator adapter and the pager
 * adapter. A recycled view gets its layout manager, decoration, adapters and listeners on its
 * first bind only, and each later bind hands the new list to the existing adapters. Page selection
 * updates the indicator and resizes the pager to the page's measured height.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelPagerAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 多栏目样式：顶部栏目指示条与下方不可手动滑动的 ViewPager2 联动
 */
public class NewsMultiChannel2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel2Holder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder helper, NewsItemBean bean) {
        super.bindMultiChannel(helper, bean);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        // A null list becomes an empty one, so the check below covers both cases.
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = helper.getView(R.id.viewPager2);
        RecyclerView indicatorList = helper.getView(R.id.rvIndicator);
        // With no channels, both views collapse and binding stops; a later non-empty bind sets
        // them visible again.
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicatorList.setVisibility(View.GONE);
            return;
        }
        indicatorList.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.VISIBLE);
        Context context = helper.getContext();
        // The view is recycled, so the layout manager and decoration are added only when absent;
        // otherwise each rebind would add another decoration.
        if (indicatorList.getLayoutManager() == null) {
            indicatorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        if (indicatorList.getItemDecorationCount() == 0) {
            indicatorList.addItemDecoration(new StyleCardDecoration(context));
        }
        RecyclerView.Adapter indicatorListAdapter = indicatorList.getAdapter();
        NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter;
        // Built only on the first bind of this view; newsType, typography and icon size are
        // therefore taken from that first card.
        if (indicatorListAdapter == null) {
            indicatorAdapter = new NewsStyleCardMultiChannelIndicatorAdapter(styleCardBean.getNewsType(),
                    styleCardBean.getTypographyStyles(),
                    styleCardBean.getIconSize());
            // Tapping the current page's tab opens that channel by code if its resource type is 1;
            // tapping another tab just changes the page.
            indicatorAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                if (position == viewPager2.getCurrentItem()) {
                    PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter1.getItem(position);
                    if (item.getResourceType() == 1) {
                        NavigationHelper.openChannelByAlias(context, item.getChannelCode());
                    }
                } else {
                    viewPager2.setCurrentItem(position);
                }
            });
            indicatorList.setAdapter(indicatorAdapter);
        } else {
            indicatorAdapter = (NewsStyleCardMultiChannelIndicatorAdapter) indicatorListAdapter;
        }
        indicatorAdapter.setList(photoCarouselCardBeans);

        RecyclerView.Adapter viewPagerAdapter = viewPager2.getAdapter();
        // On the first bind, manual swiping is disabled and the offscreen limit is set to the
        // channel count, e.g. 5 channels keep 5 pages created; later binds leave both as they are.
        if (viewPagerAdapter == null) {
            viewPager2.setUserInputEnabled(false);
            viewPager2.setOffscreenPageLimit(photoCarouselCardBeans.size());
            NewsStyleCardMultiChannelPagerAdapter newsStyleCardMultiChannelPagerAdapter = new NewsStyleCardMultiChannelPagerAdapter(photoCarouselCardBeans);
            // The indicator adapter holds the same list as the pager, so it is used to look up the
            // tapped page's channel.
            NewsStyleCardMultiChannelIndicatorAdapter finalIndicatorAdapter1 = indicatorAdapter;
            newsStyleCardMultiChannelPagerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The channel opens only for a click on fl_more in the page now shown, and only
                // when its resource type is 1.
                if (view.getId() == R.id.fl_more && position == viewPager2.getCurrentItem()) {
                    PhotoCarouselCardBean item = finalIndicatorAdapter1.getItem(position);
                    if (item.getResourceType() == 1) {
                        NavigationHelper.openChannelByAlias(context, item.getChannelCode());
                    }
                }
            });
            viewPager2.setAdapter(newsStyleCardMultiChannelPagerAdapter);
            // Registered once, together with the adapter; rebinds do not add another callback.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    finalIndicatorAdapter1.setSelectedPosition(position);
                    syncHeightForPage(position);
                }

                // The pager's first child is its internal RecyclerView; the resize is posted so it
                // runs after that view lays out the selected page.
                private void syncHeightForPage(int position) {
                    RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                    recyclerView.post(() -> adjustPagerHeight(recyclerView, position, viewPager2));
                }

                private static void adjustPagerHeight(RecyclerView recyclerView, int position, ViewPager2 pager) {
                    // The page's view is looked up by its position. If that page is not attached,
                    // the height is left unchanged.
                    View view = recyclerView.getLayoutManager().findViewByPosition(position);
                    if (view == null) {
                        return;
                    }
                    // An exact width and an unspecified height yield the content's natural height,
                    // e.g. 300 px for a pager still 240 px tall.
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int height = view.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                    // Setting params only on a change avoids a layout request when the height is
                    // unchanged.
                    if (layoutParams.height != height) {
                        layoutParams.height = height;
                        pager.setLayoutParams(layoutParams);
                    }
                }
            });
        } else {
            ((NewsStyleCardMultiChannelPagerAdapter) viewPagerAdapter).setList(photoCarouselCardBeans);
            // The existing pager adapter has just received the new list; a posted call then moves
            // the pager to the indicator's selected position.
            NewsStyleCardMultiChannelIndicatorAdapter finalIndicatorAdapter = indicatorAdapter;
            viewPager2.post(() -> {
                viewPager2.setCurrentItem(finalIndicatorAdapter.getSelectedPosition());
            });
        }
    }
}
