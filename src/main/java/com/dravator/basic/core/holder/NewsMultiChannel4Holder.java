/*
 * Binds a multi-channel card whose channels are split into pages of row × col entries and shown in
 * the viewPager2_channel pager, with a circle indicator when there is more than one page.
 * getChannelList does the paging. The pager adapter receives the pages together with the
 * typography style and row count, and a new adapter and navigator are built on every bind. The
 * layout's other viewPager2 stays hidden.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiChannelPagerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.filepicker.IndicatorBinder;

/**
 * 多栏目样式：栏目按页分组显示在 ViewPager2 中，多页时显示圆点指示器
 */
public class NewsMultiChannel4Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel4Holder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    /**
     * Chunks the list in order into pages of row * col items; row * col must be non-zero, or the
     * modulo throws ArithmeticException. E.g. row 2, col 2 and 10 channels give pages of 4, 4 and
     * 2, and an empty list gives no pages.
     */
    private List<List<PhotoCarouselCardBean>> getChannelList(int col, int row, List<PhotoCarouselCardBean> photoCarouselCardBeans) {
        List<List<PhotoCarouselCardBean>> channelArray = new ArrayList<>();
        List<PhotoCarouselCardBean> list = new ArrayList<>();
        //每页 row * col 个栏目
        for (int i = 0; i < photoCarouselCardBeans.size(); i++) {
            // Index 0 always starts a page, so the initial empty list is replaced before anything
            // is added to it.
            if (i % (row * col) == 0) {
                list = new ArrayList<>();
                channelArray.add(list);
            }
            list.add(photoCarouselCardBeans.get(i));
        }
        return channelArray;
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder helper, NewsItemBean bean) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(helper.getContext()).load(styleCardBean.getLogo()).into(imageView);

        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = helper.getView(R.id.viewPager2);
        LinearLayout linearLayout = helper.getView(R.id.ll_nav_container);
        // A null or empty channel list hides the pager and the navigation container and ends the
        // bind.
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.GONE);
        int row = styleCardBean.getRowNum();
        int type = styleCardBean.getTypographyStyles();
        ViewPager2 mViewPager = helper.findViewById(R.id.viewPager2_channel);
        // Up to 5 neighbouring pages stay created, and nested scrolling is turned off on the
        // pager's inner RecyclerView, its first child.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.getChildAt(0).setNestedScrollingEnabled(false);
        MagicIndicator mIndicator = helper.findViewById(R.id.indicator);
        // col is 1 for typography style 3 and 2 otherwise, and together with row it sets the page
        // size.
        int col = type == 3 ? 1 : 2;
        List<List<PhotoCarouselCardBean>> channelArray = getChannelList(col, row, photoCarouselCardBeans);
        MultiChannelPagerAdapter pagerAdapter = new MultiChannelPagerAdapter(type, row, channelArray);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setVisibility(View.VISIBLE);

        // The dots appear only with two or more pages; a single page hides the indicator.
        if (channelArray.size() > 1) {
            //导航
            mIndicator.setVisibility(View.VISIBLE);
            CircleNavigator commonNavigator = new CircleNavigator(helper.getContext());
            commonNavigator.setCircleCount(channelArray.size());
            // Dots have a 2 dp radius and use the theme's second color for the selected page and a
            // fixed color for the rest.
            commonNavigator.setRadius((int) DensityUtils.dp2px(helper.getContext(), 2.0F));
            commonNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColor2());
            commonNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            mIndicator.setNavigator(commonNavigator);
            IndicatorBinder.bind(mIndicator, mViewPager);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
    }
}
