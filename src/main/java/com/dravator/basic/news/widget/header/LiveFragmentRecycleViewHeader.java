/*
 * Themed header for a channel's live list: an upcoming-preview carousel, a now-live carousel and a
 * playback title, with icons and count labels tinted in the app's second theme colour. The colour
 * is read once in the constructor, before initViews tints the views, so a later theme change needs
 * a new header. setNewsLiveMergeData stores lists and totals and calls refreshViews. refreshViews
 * hides empty sections and otherwise rebuilds each carousel with at most five pages. The header is
 * the click listener of both carousels. The channel given to the constructor travels with each
 * list screen it opens and decides how a news item is opened.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.DrawableUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnCarouseAdapter;
import com.dravator.basic.news.adapter.LivePreviewCarouseAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

public class LiveFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<NewsItemBean> {
    public ConstraintLayout previewLayout, liveOnLayout;
    public TextView previewCountView, liveOnCountView;
    public CarouselView3 previewCarousel, liveOnCarousel;

    public List<NewsItemBean> previewList;
    public int previewTotal;

    public List<NewsItemBean> liveOnList;
    public int liveOnTotal;

    public TextView playbackTitleView;
    public boolean hasPlayback;
    public ChannelBean channel;

    public View themeBgView;
    public int themeColor;


    public LiveFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;

        themeColor = AppThemeInstance.getInstance().getThemeColor2();


        View.inflate(context, R.layout.layout_live_preview_banner, this);

        initViews();
    }

    private void initViews() {
        ImageView ivLive = findViewById(R.id.iv_live);
        ImageView ivPreview = findViewById(R.id.iv_preview);
        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        themeBgView = findViewById(R.id.v_theme_bg);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);

        ivLive.setOnClickListener(this::onLiveClick);
        ivPreview.setOnClickListener(this::onPreviewImageClick);
        previewCountView.setOnClickListener(this::onPreviewCountClick);
        liveOnCountView.setOnClickListener(this::onLiveOnClick);

        // A SRC_ATOP colour filter paints the theme colour over the icon's opaque pixels and keeps
        // its shape. setCompoundDrawablesWithIntrinsicBounds sets the bounds itself.
        Drawable playbackDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
        // Each icon is tinted and attached only if it could be loaded; otherwise the label is left
        // without that icon.
        if (playbackDrawable != null) {
            playbackDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitleView.setCompoundDrawablesWithIntrinsicBounds(playbackDrawable, null, null, null);
        }

        TextView onLiveStateView = findViewById(R.id.tv_on_live_state);
        Drawable onLiveDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if (onLiveDrawable != null) {
            onLiveDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveStateView.setCompoundDrawablesWithIntrinsicBounds(onLiveDrawable, null, null, null);
        }

        Drawable onLiveCountDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if (onLiveCountDrawable != null) {
            onLiveCountDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            liveOnCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, onLiveCountDrawable, null);
        }
        liveOnCountView.setTextColor(themeColor);


        Drawable previewCountDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (previewCountDrawable != null) {
            previewCountDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, previewCountDrawable, null);
        }

        previewCountView.setTextColor(themeColor);

        ((ImageView) findViewById(R.id.iv_on_live_state)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_live_playback_title_bg)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_preview)).setColorFilter(themeColor);
    }

    public final void onLiveClick(View view) {
        //open list
        openPreviewList();
    }

    public final void onPreviewImageClick(View view) {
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
        // The channel may be null, in which case it is stored as a null value.
        bundle.putParcelable("channel", channel);
        // The cast needs the list to be an ArrayList at runtime.
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        NavigationHelper.startActivity("/news/activity/LiveOnListActivity", bundle);

    }

    /**
     * Serves both carousels. Without a channel, the item opens on its own; with one, it is opened
     * together with the channel's id and name.
     */
    @Override
    public void onItemClick(NewsItemBean itemBean, int pos) {
        if (channel == null) {
            NavigationHelper.openNewsItem(getContext(), itemBean);
        } else {
            NavigationHelper.openNewsWithChannel(getContext(), itemBean, null, channel.getId(), channel.getName());
        }
    }


    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {

        NewsContentResult livePreviewResult = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult liveBackResults = newsLiveMergeData.getLivePlaybackResult();
        // A null result leaves the earlier list and total untouched, while hasPlayback below is
        // recomputed on every call.
        if (livePreviewResult != null) {
            previewList = livePreviewResult.getList();
            previewTotal = livePreviewResult.getTotal();
        }
        if (liveOnResult != null) {
            liveOnList = liveOnResult.getList();
            liveOnTotal = liveOnResult.getTotal();
        }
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
            // The count label shows the result's total rather than the number of carousel pages.
            previewCountView.setText(String.format(ResourceUtils.getString(R.string.live_count), previewTotal));
            previewLayout.setVisibility(VISIBLE);

            // Only for tenant group F, and only when neither festive mode nor a white theme is
            // active, the background gets a top-to-bottom gradient. It runs from the theme colour
            // to the same colour at zero alpha; in every other case the background is left as it
            // is.
            if (TenantUtils.isTenantGroupF()) {
                if (!AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeColor()) {
                    themeBgView.setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, themeColor, ColorUtils.setAlphaComponent(themeColor, 0.0F)));
                }
            }

            int list_max_num = 5;
            // Takes a view of the first min(5, size) items; for example, 7 items give 5 pages and
            // 2 items give 2.
            LivePreviewCarouseAdapter carouseAdapter = new LivePreviewCarouseAdapter(previewList.subList(0, Math.min(list_max_num, previewList.size())));

            carouseAdapter.setOnItemClickListener(this);
            previewCarousel.setPages(carouseAdapter);
            // Looping follows the full list size, so one item gives a still page; this carousel's
            // indicators are not changed.
            if (previewList.size() == 1) {
                previewCarousel.setInfinite(false);
            } else {
                previewCarousel.setInfinite(true);
            }
        }

        if (liveOnList == null || liveOnList.isEmpty()) {
            liveOnLayout.setVisibility(GONE);
        } else {

            liveOnCountView.setText(String.format(ResourceUtils.getString(R.string.live_count), liveOnTotal));
            liveOnLayout.setVisibility(VISIBLE);

            // Each refresh builds a new adapter over a view of at most the first five items.
            LiveOnCarouseAdapter carouseAdapter = new LiveOnCarouseAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            carouseAdapter.setOnItemClickListener(this);
            liveOnCarousel.setPages(carouseAdapter);
            // One live item shows a still page with no indicators. Two or more loop and show
            // indicators; for example, 3 items give 3 looping pages with indicators.
            if (liveOnList.size() == 1) {
                liveOnCarousel.setInfinite(false);
                liveOnCarousel.setIndicatorsVisibility(View.GONE);
            } else {
                liveOnCarousel.setInfinite(true);
                liveOnCarousel.setIndicatorsVisibility(View.VISIBLE);
            }
        }


    }
    /**
     * Passes the channel and the whole preview list, not only the five pages shown in the
     * carousel.
     */
    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) previewList);
        NavigationHelper.startActivity("/news/activity/LivePreviewActivity", bundle);
    }

}
