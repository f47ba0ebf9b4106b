/*
 * Drives a carousel whose pages each hold a list of news items shown as a vertical timeline. The
 * first time a page is bound, bindPage gives its RecyclerView a vertical LinearLayoutManager and a
 * NewsTimelineAdapter. On every bind it loads the page's items and sets the click handler. A tap
 * writes sourceTag into the shared ApiUrls.sourceTag and then opens the tapped item through
 * NavigationHelper, so whatever setSourceTag last stored is the value written.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import app.ecard.ApiUrls;

import java.util.List;

import app.filepicker.NavigationHelper;

public class NewsTimelineCarouselAdapter extends Carousel3Adapter<List<NewsItemBean>> {
    public String sourceTag;

    public NewsTimelineCarouselAdapter(List<List<NewsItemBean>> datas) {
        super(R.layout.item_news_time_line_recy, datas);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, List<NewsItemBean> item) {

    }

    @Override
    public void bindPage(View view, List<NewsItemBean> pageItem) {
        super.bindPage(view, pageItem);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Checked so a recycled page keeps its existing layout manager instead of getting a new
        // one on each bind.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextHolder.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Reuses the timeline adapter already on the RecyclerView; any other adapter there is
        // replaced by a new one.
        NewsTimelineAdapter newsTimelineAdapter = recyclerView.getAdapter() instanceof NewsTimelineAdapter ? (NewsTimelineAdapter) recyclerView.getAdapter() : null;
        if (newsTimelineAdapter == null) {
            newsTimelineAdapter = new NewsTimelineAdapter(view.getContext());
        }
        recyclerView.setAdapter(newsTimelineAdapter);
        newsTimelineAdapter.setList(pageItem);
        // The outer page view is passed along so onItemClick can take its context for navigation.
        newsTimelineAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(view, adapter, view1, position));
    }

    public final void onItemClick(View v, BaseQuickAdapter adapter, View view, int position) {
        // Written before the item is opened and shared by everything that reads ApiUrls.sourceTag,
        // so it holds the tag of the last tapped carousel.
        ApiUrls.sourceTag = sourceTag;
        NewsItemBean dataBean = (NewsItemBean) adapter.getItem(position);
        NavigationHelper.openNewsItem(v.getContext(), dataBean);
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
