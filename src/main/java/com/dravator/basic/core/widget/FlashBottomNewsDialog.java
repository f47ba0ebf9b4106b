/*
 * Shows news flash cards in a bottom dialog as a carousel with a horizontal indicator list below
 * it, and ties audio playback tagged with this dialog's class name to the dialog's lifecycle.
 * initBundle reads the channel alias and card list from the arguments. initWidget then tints and
 * wires the icons, and builds the carousel and indicator only for a non-empty list. Each page
 * change refreshes the selected card and its neighbours through payloaded adapter notifications,
 * and moves the indicator selection. It also releases matching playback. onPause, onResume and
 * onDestroy pause, resume or release that playback by comparing the player's tag with
 * getVideoPlayerTag.
 */
package com.dravator.basic.core.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.banner.GalleryPageTransformer;
import com.dravator.basic.core.widget.banner.NewsFlashCarouselAdapter;
import com.dravator.basic.core.widget.banner.NewsFlashIndicatorAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

import app.filepicker.NavigationHelper;
import player.AudioPlayerManager;

public class FlashBottomNewsDialog extends BaseBottomDialog {

    public List<NewsItemBean> newsList;//快讯卡片数据
    public String channelAlias;//频道别名
    public RecyclerView indicatorRecycler;//小标
    public CarouselView3 carouselView;
    /**
     * Records whether the player was playing at the last onPause, whatever its tag; onResume
     * resumes only when this is true and the tag matches.
     */
    public boolean wasPlayingOnPause = false;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // When the argument is absent the alias falls back to "kuaixun"; onMoreClick opens
            // whichever alias ends up here.
            channelAlias = bundle.getString("channel_alias", "kuaixun");
            // With a null bundle both fields stay null, so initWidget skips carousel and indicator
            // setup.
            newsList = bundle.getParcelableArrayList("contentList");
        }
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView iv_cancel = (ImageView) findViewById(R.id.iv_cancel_left1);
        ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
        ((ImageView) findViewById(R.id.iv_logo)).setColorFilter(AppThemeInstance.getInstance().getThemeColor2());
        iv_more.setColorFilter(AppThemeInstance.getInstance().getThemeColor2());
        iv_cancel.setColorFilter(AppThemeInstance.getInstance().getThemeColor2());

        iv_cancel.setOnClickListener(v -> dismiss());
        iv_more.setOnClickListener(this::onMoreClick);

        carouselView = (CarouselView3) findViewById(R.id.rv_banner);
        indicatorRecycler = (RecyclerView) findViewById(R.id.rv_indicator);

        setCancelable(true);

        // setupIndicator reads newsList.size(), so this guard also keeps a null list from reaching
        // it.
        if (newsList != null && !newsList.isEmpty()) {
            setupCarousel();
            setupIndicator();
        }
    }

    /**
     * 通知当前页（payload 0）、相邻页 ±1（payload 1）及 ±2（payload 2）刷新
     */
    public final void refreshNeighborPages(NewsFlashCarouselAdapter adapter, int currentIndex) {
        // Posting defers all notifications to a later UI-thread pass, after the calling page
        // callback or setupCarousel has returned.
        carouselView.post(() -> {
            adapter.notifyItemChanged(currentIndex, 0);

            // Each neighbour is checked against the adapter's bounds; for index 0 of 5 items,
            // positions 0, 1 and 2 get payloads 0, 1 and 2, and the negative ones are skipped.
            if (currentIndex + 1 < adapter.getItemCount())
                adapter.notifyItemChanged(currentIndex + 1, 1);

            if (currentIndex - 1 >= 0)
                adapter.notifyItemChanged(currentIndex - 1, 1);

            if (currentIndex + 2 < adapter.getItemCount())
                adapter.notifyItemChanged(currentIndex + 2, 2);

            if (currentIndex - 2 >= 0)
                adapter.notifyItemChanged(currentIndex - 2, 2);
        });
    }

    /**
     * 刷新当前项（payload 10）
     */
    public final void refreshCurrentPage(NewsFlashCarouselAdapter adapter, int currentIndex) {
        // Posted to the same view after refreshNeighborPages at setup, so the current page
        // receives payload 0 before payload 10.
        carouselView.post(() -> adapter.notifyItemChanged(currentIndex, 10));
    }

    public final void setupCarousel() {
        // ConstraintLayout 中按比例计算高度
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Worked example at density 3 for both conversions: a 1080px screen gives (1080 − 300) × 3
        // / 4 + 570 = 1155px.
        int bannerHeight = (screenWidth - (int) DensityUtils.dp2px(getContext(), 100f)) * 3 / 4 + (int) DensityUtils.dp2pxNoContext(190f);
        // The cast requires the carousel's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) carouselView.getLayoutParams();
        lp.height = bannerHeight;
        carouselView.setLayoutParams(lp);

        carouselView.setPageTransformers(new GalleryPageTransformer(context, 0.8f));
        carouselView.setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter gets the same tag that the lifecycle methods compare against the player's
        // tag.
        NewsFlashCarouselAdapter adapter = new NewsFlashCarouselAdapter(newsList, getVideoPlayerTag());

        carouselView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Holds the adapter position, not the data index, so the idle refresh targets the page
            // last selected.
            int currentPage = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 滚动停止后刷新当前页
                    refreshCurrentPage(adapter, currentPage);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                // Indicator selection uses the data index from getRealPosition, while the
                // refreshes use the adapter position.
                int dataIndex = adapter.getRealPosition(position);

                // 刷新当前页及相邻页
                refreshNeighborPages(adapter, currentPage);

                if (indicatorRecycler != null && indicatorRecycler.getAdapter() != null) {
                    ((NewsFlashIndicatorAdapter) indicatorRecycler.getAdapter()).setSelectedIndex(dataIndex);
                }

                AudioPlayerManager audioplaymanage = AudioPlayerManager.getInstance();
                // Swiping to another card stops any playback this dialog started under its tag.
                if (audioplaymanage.isPlaying() && audioplaymanage.getPlayTag().equals(getVideoPlayerTag())) {
                    AudioPlayerManager.release();
                }
            }
        });

        // 卡片点击事件
        adapter.setOnItemClickListener(this::onBannerItemClick);

        // Pages are set only after the callback and click listener are attached, so the adapter is
        // fully wired before it is shown.
        carouselView.setPages(adapter);

        // 初始化时刷新当前页及相邻页
        refreshNeighborPages(adapter, adapter.getStartPosition());

        refreshCurrentPage(adapter, adapter.getStartPosition());
    }

    public final void setupIndicator() {
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen8).colorResId(R.color.trans).build());
        // One indicator item per card; onPageSelected moves the selection by data index.
        NewsFlashIndicatorAdapter indicatorAdapter = new NewsFlashIndicatorAdapter(newsList.size());
        indicatorRecycler.setAdapter(indicatorAdapter);
    }

    /**
     * 加载更多：跳转到对应栏目
     */
    private void onMoreClick(View v) {
        NavigationHelper.openChannelByAlias(context, channelAlias);
    }

    /**
     * 视频播放 Tag，使用当前类名
     */
    public String getVideoPlayerTag() {
        // getSimpleName gives each subclass its own tag, so playback from one dialog type is not
        // paused or released by another.
        return getClass().getSimpleName();
    }

    // 卡片点击
    public final void onBannerItemClick(NewsItemBean item, int index) {
        NavigationHelper.openNewsItem(context,item);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.layout_dialog_bottom_news_flash;
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public GradientDrawable createBackground() {
        GradientDrawable drawable = new GradientDrawable();
        float radius = DensityUtils.dp2px(context, 16f);
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners are rounded at 16dp.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        drawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return drawable;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white_p80;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayerManager audioplaymanage = AudioPlayerManager.getInstance();
        // Releases on destroy whenever the tag matches, even if playback is already paused.
        if (audioplaymanage.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager audioplaymanage = AudioPlayerManager.getInstance();
        wasPlayingOnPause = audioplaymanage.isPlaying();
        // Pauses only playback this dialog owns, but the flag is kept even when the tag differs.
        if (wasPlayingOnPause && audioplaymanage.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingOnPause && AudioPlayerManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.resume();
        }
    }
}
