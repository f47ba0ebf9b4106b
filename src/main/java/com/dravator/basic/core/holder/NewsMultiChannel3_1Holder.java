/*
 * Binds a multi-channel card with a logo and a row of channel entries that open their target when
 * tapped, while the layout's ViewPager2 stays hidden. The indicator adapter and its click handler
 * are made once per recycled view, but the layout manager is rebuilt on each bind from the card's
 * style and channel count.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 多栏目样式：logo + 栏目列表（不显示 ViewPager2）
 */
public class NewsMultiChannel3_1Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_1Holder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder helper, NewsItemBean bean) {
        super.bindMultiChannel(helper, bean);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        ImageView imageView = helper.getView(R.id.iv_image);
        // The logo is loaded before the list check, so it shows even when there are no channels.
        Glide.with(helper.getContext()).load(styleCardBean.getLogo()).into(imageView);
        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = helper.getView(R.id.viewPager2);
        RecyclerView indicatorList = helper.getView(R.id.rvIndicator);
        // A null or empty list collapses both the pager and the entry row and ends the bind.
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicatorList.setVisibility(View.GONE);
            return;
        }
        indicatorList.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.GONE);
        Context context = helper.getContext();
        // 栏目不超过 5 个时按等分网格排列，否则横向滚动
        if (styleCardBean.getNewsType() == 3
                && styleCardBean.getTypographyStyles() == 1
                && photoCarouselCardBeans.size() <= 5) {
            // The span count equals the channel count, so all entries share one row equally, e.g.
            // 4 channels give 4 columns each a quarter wide.
            indicatorList.setLayoutManager(new GridLayoutManager(context, photoCarouselCardBeans.size()));
        } else {
            // Any other style, or more than 5 channels, gets a horizontally scrolling row.
            indicatorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        RecyclerView.Adapter indicatorListAdapter = indicatorList.getAdapter();
        NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter;
        // Created once per view, so its style arguments come from the first card bound here.
        if (indicatorListAdapter == null) {
            indicatorAdapter = new NewsStyleCardMultiChannelIndicatorAdapter(styleCardBean.getNewsType(),
                    styleCardBean.getTypographyStyles(),
                    styleCardBean.getIconSize());
            // Every tap navigates: resource type 4 opens the channel URL as a web page, and any
            // other type opens the channel by its code.
            indicatorAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter1.getItem(position);
                if (item.getResourceType() == 4) {
                    NavigationHelper.openWebUrl(context, item.getChannelUrl());
                } else {
                    NavigationHelper.openChannelByAlias(context, item.getChannelCode());
                }
            });
            indicatorList.setAdapter(indicatorAdapter);
        } else {
            indicatorAdapter = (NewsStyleCardMultiChannelIndicatorAdapter) indicatorListAdapter;
        }
        indicatorAdapter.setList(photoCarouselCardBeans);
    }
}
