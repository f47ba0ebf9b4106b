/*
 * A news list topped by a horizontal banner carousel whose presence changes the page's look.
 * getData requests news for the current channel and page, and list results go straight to
 * handleNewsContent. Banner results add or remove the carousel header. With banners, the root
 * background turns transparent and the refresh header turns white; without them, the header goes
 * back to grey text and its default progress colour, and the background to white.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import java.util.List;

import app.filepicker.NavigationHelper;

import banner.BannerHolderCreator;

@Route(path = "/news/fragment/FirstFocusFragment")
public class FirstFocusFragment extends FirstNewsFragment {


    public CarouselView2<NewsItemBean> bannerCarousel;


    public final void onBannerItemClick(NewsItemBean newsItemBean, int position) {
        NavigationHelper.openNewsItem(context, newsItemBean);
    }


    public final void setRefreshHeaderTheme(boolean isDark) {
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        // Only a SmartRefreshHeaderView is restyled; any other header is left as it is.
        if (refreshHeader instanceof SmartRefreshHeaderView) {
            SmartRefreshHeaderView view = (SmartRefreshHeaderView) refreshHeader;
            if (isDark) {
                view.setStatusTextColor(Color.WHITE);
                view.setProgressColor(Color.WHITE);
            } else {
                view.setStatusTextColor(ContextCompat.getColor(context, com.dravator.basic.common.R.color.color_66));
                view.setProgressColor(SmartRefreshHeaderView.DEFAULT_PROGRESS_COLOR);
            }
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(true, true, true, channelBean, pageNum);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider under the first row uses the transparent drawable and every later row the
        // regular one; showLastDivider also draws a divider after the last row.
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider().drawableProvider(new FlexibleDividerDecoration.DrawableProvider() {
            @Override
            public Drawable drawableProvider(int i, RecyclerView recyclerView) {
                if (i == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                }
                return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
            }
        }).build();
    }

    @Override
    public void handleBannerResult(NewsContentResult bannerResult) {

        List<NewsItemBean> list = bannerResult.getList();
        // An empty or null list removes every header view, not only the carousel, and marks the
        // adapter as having no banner.
        if (list == null || list.isEmpty()) {
            setRefreshHeaderTheme(false);
            adapter.removeAllHeaderView();
            ((NewsListAdapter) adapter).setHasBanner(false);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // The carousel is created once and reused across refreshes; only its pages are
            // replaced.
            if (bannerCarousel == null) {
                bannerCarousel = new CarouselView2<>(context);
            }
            bannerCarousel.setPages(new BannerHolderCreator(), list);
            bannerCarousel.setScale(1.0f);
            float vpInterval = 12f;
            bannerCarousel.setCarouselTopMargin(16);
            bannerCarousel.setCarouselBottomMargin(16);
            ViewPager2 viewPager2 = bannerCarousel.findViewById(R.id.viewPager2_carousel);
            View childView = viewPager2.getChildAt(0);
            // The ViewPager2 holds its pages in an inner RecyclerView, and with padding clipping
            // off the padded space shows neighbouring pages. A single banner gets 16dp on both
            // sides; several get 12dp left and 40dp right, so part of the next page shows at the
            // right edge.
            if (childView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childView;
                recyclerView.setClipToPadding(false);
                if (list.size() == 1) {
                    recyclerView.setPadding((int) DensityUtils.dp2px(context, 16), 0, (int) DensityUtils.dp2px(context, 16), 0);
                } else {
                    recyclerView.setPadding((int) DensityUtils.dp2px(context, 12), 0, (int) DensityUtils.dp2px(context, 40), 0);
                }
            }
            bannerCarousel.setInfinite(false);
            bannerCarousel.setItemInterval(vpInterval);
            bannerCarousel.setScrollDuration(10_000);
            bannerCarousel.setIndicatorsVisibility(View.GONE);
            bannerCarousel.setOnItemClickListener(this::onBannerItemClick);
            // Added only when the adapter has no header yet, so repeated banner results do not
            // stack copies of the carousel.
            if (adapter.getHeaderLayoutCount() < 1) {
                adapter.addHeaderView(bannerCarousel);
            }
            ((NewsListAdapter) adapter).setHasBanner(true);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            setRefreshHeaderTheme(true);
        }

    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {

    }

    @Override
    public boolean isSettingBgColor() {
        return false;
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        handleNewsContent(result);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBgColor();
    }
}
