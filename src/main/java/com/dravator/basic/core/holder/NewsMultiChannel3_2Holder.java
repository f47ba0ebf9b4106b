/*
 * Binds a multi-channel card with a logo and a grid of channel entries that navigate when tapped,
 * while the layout's ViewPager2 stays hidden. The grid's span count is taken from the card's
 * rowNum on each bind. The spacing decoration, and the indicator adapter with its click handler,
 * are created once per recycled view and then reused.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 多栏目样式：logo + 按 rowNum 分列的栏目网格（默认 5 列）
 */
public class NewsMultiChannel3_2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_2Holder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder helper, NewsItemBean bean) {
        super.bindMultiChannel(helper, bean);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        ImageView imageView = helper.getView(R.id.iv_image);
        // The logo is loaded before the list check, so it shows even when the card has no
        // channels.
        Glide.with(helper.getContext()).load(styleCardBean.getLogo()).into(imageView);

        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = helper.getView(R.id.viewPager2);
        RecyclerView indicatorList = helper.getView(R.id.rvIndicator);
        // Since a null list was replaced with an empty one, both null and empty collapse the grid
        // and pager and end the bind.
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicatorList.setVisibility(View.GONE);
            return;
        }
        indicatorList.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.GONE);
        Context context = helper.getContext();
        // rowNum is used as the grid's span count, with 0 falling back to 5, e.g. rowNum 0 with 12
        // channels lays out rows of 5, 5 and 2. Only 0 is replaced, and GridLayoutManager rejects
        // a span count below 1.
        int layoutRowNum = styleCardBean.getRowNum();
        if (layoutRowNum == 0) {
            layoutRowNum = 5;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, layoutRowNum);
        indicatorList.setLayoutManager(gridLayoutManager);
        // Added only once, since the recycled view keeps its decorations and each further one
        // would add another 10 dp of transparent spacing.
        if (indicatorList.getItemDecorationCount() == 0) {
            int space = SizeUtils.dp2px(10.0F);
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(helper.getContext())
                    .size(space)
                    .colorResId(R.color.trans)
                    .build();
            indicatorList.addItemDecoration(decoration);
        }
        RecyclerView.Adapter indicatorListAdapter = indicatorList.getAdapter();
        NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter;
        // Created once per view, so its style arguments come from the first card bound here; the
        // list below is still replaced on every bind.
        if (indicatorListAdapter == null) {
            indicatorAdapter = new NewsStyleCardMultiChannelIndicatorAdapter(styleCardBean.getNewsType(),
                    styleCardBean.getTypographyStyles(),
                    styleCardBean.getIconSize());
            // Resource type 4 opens the channel URL as a web page; every other type opens the
            // channel by its code.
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
