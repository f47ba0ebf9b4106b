/*
 * Header for a live list that shows up to two carousels, upcoming previews and streams now live,
 * plus a playback title. setNewsLiveMergeData copies the lists and totals out of the merged result
 * and calls refreshViews. refreshViews hides each section whose list is null or empty and
 * otherwise rebuilds its carousel adapter. Tapping the preview image or its count opens the
 * preview list screen, and tapping the live count opens the live list screen; each passes its
 * whole list in a bundle. Tapping a carousel page opens that news item.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LJLiveOnCarouseAdapter;
import com.dravator.basic.news.adapter.LivePreviewCarouseAdapter;
import com.dravator.carousel.CarouselView3;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

public class LJLiveFragmentRecycleViewHeader extends LinearLayout {
    public ConstraintLayout previewLayout, liveOnLayout;
    public TextView previewCountView, liveOnCountView;
    public CarouselView3 previewCarousel, liveOnCarousel;

    public List<NewsItemBean> previewList;
    /**
     * Total taken from the preview result and shown in the count label in place of the list size.
     */
    public int previewTotal;

    public List<NewsItemBean> liveOnList;
    public int liveOnTotal;

    public TextView playbackTitleView;
    public boolean hasPlayback;

    public LJLiveFragmentRecycleViewHeader(Context context) {
        super(context);

        View.inflate(context, R.layout.layout_live_preview_banner_lj, this);

        initViews();
    }

    public final void initViews() {
        ImageView previewView = findViewById(R.id.iv_preview);

        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        previewView.setOnClickListener(this::onPreviewClick);
        previewCountView.setOnClickListener(this::onPreviewCountClick);
        liveOnCountView.setOnClickListener(this::onLiveOnClick);


    }

    public final void onPreviewClick(View view) {
        //open list
        openPreviewList();
    }

    public final void onPreviewCountClick(View view) {
        //open list
        openPreviewList();
    }

    public final void onLiveOnClick(View view) {
        //open list
        Bundle bundle = new Bundle();

        // The cast needs the list to be an ArrayList at runtime; a null list is stored as a null
        // entry.
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        NavigationHelper.startActivity("/news/activity/LiveOnListActivity", bundle);

    }

    public final void onPreviewItemClick(NewsItemBean itemBean, int pos) {
        NavigationHelper.openNewsItem(getContext(), itemBean);
    }

    public final void onLiveOnItemClick(NewsItemBean itemBean, int pos) {
        NavigationHelper.openNewsItem(getContext(), itemBean);
    }


    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {

        NewsContentResult livePreviewResult = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult liveBackResults = newsLiveMergeData.getLivePlaybackResult();
        // A null result leaves the previous list and total in place, so a later call that lacks a
        // section keeps showing the old data for it.
        if (livePreviewResult != null) {
            previewList = livePreviewResult.getList();
            previewTotal = livePreviewResult.getTotal();
        }
        if (liveOnResult != null) {
            liveOnList = liveOnResult.getList();
            liveOnTotal = liveOnResult.getTotal();
        }
        // Unlike the two lists, this flag is recomputed on every call, so a missing playback
        // result hides the title.
        hasPlayback = liveBackResults != null && liveBackResults.getList() != null && !liveBackResults.getList().isEmpty();

        refreshViews();
    }

    public final void refreshViews() {

        if (hasPlayback) {
            playbackTitleView.setVisibility(VISIBLE);
        } else {
            playbackTitleView.setVisibility(GONE);
        }

        if (previewList == null || previewList.isEmpty()) {
            previewLayout.setVisibility(GONE);
        } else {
            // Shows the total, not the page count. For example, a total of 12 with 8 listed items
            // renders 12 while the carousel holds 5 pages.
            previewCountView.setText(String.format(ResourceUtils.getString(R.string.live_count), previewTotal));
            previewLayout.setVisibility(VISIBLE);

            int list_max_num = 5;
            // subList gives a view of the first min(5, size) items: 8 items give 5 pages and 3
            // items give 3. A new adapter is built on every refresh.
            LivePreviewCarouseAdapter carouseAdapter = new LivePreviewCarouseAdapter(previewList.subList(0, Math.min(list_max_num, previewList.size())));

            carouseAdapter.setOnItemClickListener(this::onPreviewItemClick);
            previewCarousel.setPages(carouseAdapter);
            // Looping is decided from the full list size; a single item keeps the carousel from
            // wrapping onto itself.
            previewCarousel.setInfinite(previewList.size() != 1);
        }

        if (liveOnList == null || liveOnList.isEmpty()) {
            liveOnLayout.setVisibility(GONE);
        } else {

            liveOnCountView.setText(String.format(ResourceUtils.getString(R.string.live_count), liveOnTotal));
            liveOnLayout.setVisibility(VISIBLE);

            // Same five-page cap as the preview carousel; looping is left at the carousel's own
            // setting here.
            LJLiveOnCarouseAdapter carouseAdapter = new LJLiveOnCarouseAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            carouseAdapter.setOnItemClickListener(this::onLiveOnItemClick);
            liveOnCarousel.setPages(carouseAdapter);
        }


    }
    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) previewList);
        NavigationHelper.startActivity("/news/activity/LivePreviewActivity", bundle);
    }

}
