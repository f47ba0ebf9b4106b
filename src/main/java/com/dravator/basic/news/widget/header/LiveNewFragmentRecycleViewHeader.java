/*
 * Builds a scrolling header for a live-news list with five sections: a top news banner, a
 * live-preview section in one of several configured layouts, an on-air section, a recommended row
 * and a per-channel list. The constructor inflates the layout, and initViews finds and tints the
 * views with the theme color. Nothing is filled in until setNewsLiveMergeData copies the non-null
 * results into the list fields and calls refreshViews. refreshViews shows or hides each section
 * from those fields; for channels it starts one request per channel, and onChannelLoaded counts
 * the finished requests before it sets the channel adapter. Every item click goes through
 * onItemClick, while the count labels and icons open the full preview or on-air list screens.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.utils.CarouselSmoothOnceUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveNewChannelAdapter;
import com.dravator.basic.news.adapter.LiveNewOnCarouseAdapter;
import com.dravator.basic.news.adapter.LiveNewOnLiveAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview2HorizontalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview2VerticalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview4HorizontalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreviewCarouseAdapter;
import com.dravator.basic.news.adapter.LiveNewRecommendAdapter;
import com.dravator.basic.news.adapter.LiveNewTopCarouseAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.dravator.basic.common.utils.ImageLoader2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import api.NewsApiService;

import app.filepicker.NavigationHelper;

/**
 * 直播列表头部：顶部轮播、直播预告、正在直播、推荐直播与直播频道
 */
public class LiveNewFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<LiveNewBean> {

    /**
     * Total count reported by the preview result and shown in the count labels. It can be larger
     * than the number of items shown, because the carousels take at most five.
     */
    public int livePreviewTotal;

    /**
     * Total count reported by the on-air result, shown in onLiveCount or onLiveCount2 depending on
     * the on-air style.
     */
    public int onLiveTotal;

    /**
     * Section containers whose visibility refreshViews sets. Only one of the three preview
     * containers is made visible, chosen by the configured preview style.
     */
    public ConstraintLayout onLiveLayout, onLive2Layout, recommendLayout,livePreview2Layout,livePreviewLayout,livePreview3Layout;


    public RecyclerView channelRecycler, recommendRecycler,preview2Recycler,onLiveRecycler2;


    public TextView livePreviewCount, livePreviewCount2, livePreviewCount3, onLiveCount, onLiveCount2;

    public CarouselView3 topBanner;
    public CarouselView3 livePreviewCarousel;
    public CarouselView3 livePreview3Carousel;
    public ImageView preview3Image;
    public CarouselView3 onLiveCarousel;
    public View themeBgView, themeBg3View;
    public TextView playbackTitle;

    /**
     * Set by setNewsLiveMergeData only when the matching result is non-null, so a section keeps
     * the previous call's data when its result is missing.
     */
    public List<NewsItemBean> topBannerList;

    public List<LiveNewBean> livePreviewList;
    public List<LiveNewBean> liveOnList;
    public List<LiveNewBean> liveRecommendList;
    /**
     * Each entry is fetched separately in fetchChannelLives. onChannelLoaded then removes entries
     * without lives from this same list object, so those entries are gone from the field
     * afterwards.
     */
    public List<LiveChannelListBean> liveChannelList;
    /**
     * May be null. openLivePreviewList and onItemClick check it before reading alias, id or name,
     * but onOnLiveCountClick puts it into the bundle as it is.
     */
    public ChannelBean channel;
    /**
     * Recomputed on every setNewsLiveMergeData call. Only controls whether playbackTitle is shown.
     */
    public boolean hasPlayback;
    /**
     * Gate for startAutoScroll and stopAutoScroll. refreshViews clears it on each pass, and only
     * the preview-style-4 branch sets it, with more than two previews and no on-air items.
     */
    public boolean autoScrollEnabled;
    /**
     * Latest adapter built for preview style 3. The single page callback reads this field rather
     * than a captured local, so it follows the adapter that each refresh replaces.
     */
    private LiveNewPreviewCarouseAdapter preview3Adapter;
    /**
     * Created and registered at most once, because refreshViews checks it for null before
     * registering; repeated refreshes therefore do not stack callbacks on the carousel.
     */
    private ViewPager2.OnPageChangeCallback preview3PageCallback;
    /**
     * Padding of preview2Recycler in left, top, right, bottom order, captured from the inflated
     * layout before any refresh overwrites it.
     */
    private int[] preview2Padding;

    /**
     * Read once in the constructor, so a theme change after construction does not retint this
     * header.
     */
    public int themeColor;

    /**
     * themeColor must be assigned before initViews, because every tint in initViews reads it.
     * inflate attaches the layout's views to this header, so findViewById works right after.
     */
    public LiveNewFragmentRecycleViewHeader(Context context,ChannelBean bean) {
        super(context);
        this.channel = bean;
        this.themeColor = AppThemeInstance.getInstance().getThemeColor2();
        inflate(context, R.layout.layout_live_new_preview_banner, this);
        initViews();

    }

    /**
     * Caches every view refreshViews touches and sends the icon and count-label clicks to the list
     * screens. It also tints the section icons and labels with themeColor.
     */
    private void initViews() {
        ImageView liveIcon = findViewById(R.id.iv_live);
        ImageView previewIcon = findViewById(R.id.iv_preview);
        topBanner = findViewById(R.id.top_banner);
        livePreviewLayout = findViewById(R.id.cl_live_preview);
        livePreview2Layout = findViewById(R.id.cl_live_preview2);
        livePreview3Layout = findViewById(R.id.cl_live_preview3);
        onLiveLayout = findViewById(R.id.cl_on_live);
        onLive2Layout = findViewById(R.id.cl_on_live2);
        recommendLayout = findViewById(R.id.cl_recommend);
        channelRecycler = findViewById(R.id.rv_live_channel);
        livePreviewCount = findViewById(R.id.tv_live_preview_count);
        livePreviewCount2 = findViewById(R.id.tv_live_preview_count2);
        livePreviewCount3 = findViewById(R.id.tv_live_preview_count3);
        onLiveCount = findViewById(R.id.tv_on_live_count);
        onLiveCount2 = findViewById(R.id.tv_on_live_count2);
        livePreviewCarousel = findViewById(R.id.cv_live_preview);
        livePreview3Carousel = findViewById(R.id.cv_live_preview3);
        preview3Image = findViewById(R.id.rc_preview3);
        onLiveCarousel = findViewById(R.id.cv_on_live);
        onLiveRecycler2 = findViewById(R.id.rv_on_live2);
        recommendRecycler = findViewById(R.id.rl_recommend);
        preview2Recycler = findViewById(R.id.rl_preview2);
        // Snapshot taken before refreshViews changes the padding in the two-item and style-4
        // layouts. The default preview branch restores these values, so it returns to the layout's
        // own padding.
        preview2Padding = new int[]{preview2Recycler.getPaddingLeft(), preview2Recycler.getPaddingTop(), preview2Recycler.getPaddingRight(), preview2Recycler.getPaddingBottom()};
        themeBgView = findViewById(R.id.v_theme_bg);
        themeBg3View = findViewById(R.id.v_theme_bg3);
        playbackTitle = findViewById(R.id.tv_live_playback_title);
        liveIcon.setOnClickListener(this::onLiveIconClick);
        previewIcon.setOnClickListener(this::onPreviewIconClick);
        livePreviewCount.setOnClickListener(this::onPreviewCountClick);
        livePreviewCount2.setOnClickListener(this::onPreviewCount2Click);
        livePreviewCount3.setOnClickListener(this::onPreviewCount3Click);
        onLiveCount.setOnClickListener(this::onOnLiveCountClick);

        // Playback style 1 shows a plain text label, with no compound icon and with the background
        // image hidden. Any other value keeps the label's text and sets a theme-tinted playback
        // icon on its left.
        if (AppConfigUtils.getPlaybackStyle() == 1) {
            playbackTitle.setText("看回放");
            playbackTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            findViewById(R.id.iv_live_playback_title_bg).setVisibility(GONE);
        }else{
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
            if (icon != null) {
                icon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
                playbackTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        }

        TextView previewIconText2 = findViewById(R.id.tv_preview2);
        Drawable preview2CountIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview2);
        if (preview2CountIcon != null) {
            preview2CountIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            previewIconText2.setCompoundDrawablesWithIntrinsicBounds(preview2CountIcon, null, null, null);
        }

        TextView onLiveIconText = findViewById(R.id.tv_on_live_state);
        Drawable onLiveIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if (onLiveIcon != null) {
            onLiveIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveIconText.setCompoundDrawablesWithIntrinsicBounds(onLiveIcon, null, null, null);
        }

        TextView recommendIconText = findViewById(R.id.tv_recommend_state);
        Drawable recommendIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_recommend);
        if (recommendIcon != null) {
            recommendIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            recommendIconText.setCompoundDrawablesWithIntrinsicBounds(recommendIcon, null, null, null);
        }

        Drawable onLiveCountIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if (onLiveCountIcon != null) {
            onLiveCountIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveCount.setCompoundDrawablesWithIntrinsicBounds(null, null, onLiveCountIcon, null);
        }
        onLiveCount.setTextColor(this.themeColor);
        onLiveCount2.setTextColor(this.themeColor);
        Drawable livePreviewCountIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (livePreviewCountIcon != null) {
            livePreviewCountIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            livePreviewCount.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountIcon, null);
            livePreviewCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountIcon, null);
        }
        livePreviewCount.setTextColor(this.themeColor);
        livePreviewCount2.setTextColor(this.themeColor);
        // Runs after the tinting above, so it replaces the count icons and sets
        // livePreviewCount2's text color to a fixed gray instead of themeColor.
        if (AppConfigUtils.getLiveHintStyle() == 1) {
            showLivePreviewHint();
        }

        ((ImageView) findViewById(R.id.iv_live_preview2)).setColorFilter(this.themeColor);
        ((ImageView) findViewById(R.id.iv_on_live_state)).setColorFilter(this.themeColor);
        ((ImageView) findViewById(R.id.iv_on_live_state2)).setColorFilter(this.themeColor);
        ((ImageView) findViewById(R.id.iv_live_playback_title_bg)).setColorFilter(this.themeColor);
        ((ImageView) findViewById(R.id.iv_recommend_state)).setColorFilter(this.themeColor);
        ((ImageView) findViewById(R.id.iv_preview)).setColorFilter(this.themeColor);

    }

    /**
     * The live icon, preview icon and all three preview count labels open the same preview list
     * screen.
     */
    private void onLiveIconClick(View view) {
        openLivePreviewList();
    }

    private void onPreviewIconClick(View view) {
        openLivePreviewList();
    }

    private void onPreviewCountClick(View view) {
        openLivePreviewList();
    }

    private void onPreviewCount2Click(View view) {
        openLivePreviewList();
    }

    /**
     * Rebuilds every section from the fields, building new adapters each time rather than updating
     * the old ones. Sections whose list is null or empty are hidden, and the channel section
     * finishes asynchronously in onChannelLoaded.
     */
    private void refreshViews() {

        if(hasPlayback){
            playbackTitle.setVisibility(VISIBLE);
        }else{
            playbackTitle.setVisibility(GONE);
        }

        if (topBannerList != null && !topBannerList.isEmpty()) {
            topBanner.setVisibility(VISIBLE);
            topBanner.setIndicatorsVisibility(topBannerList.size() > 1 ? VISIBLE : GONE);
            // At most ten banner items are shown. For example, fifteen items give subList(0, 10),
            // and a single item shows no indicators and does not loop.
            LiveNewTopCarouseAdapter adapter = new LiveNewTopCarouseAdapter(topBannerList.subList(0, Math.min(10, topBannerList.size())));
            adapter.setOnItemClickListener(new OnItemClickListener<NewsItemBean>() {
                @Override
                public void onItemClick(NewsItemBean data, int position) {
                    NavigationHelper.openNewsItemWithAudio(getContext(), data, null);
                }
            });
            topBanner.setPages(adapter);
            topBanner.setInfinite(topBannerList.size() > 1);
        } else {
            topBanner.setVisibility(GONE);
        }
        // The stop call must come before the flag is cleared, since stopAutoScroll only acts while
        // the flag is true; this ends any scrolling started by the previous refresh before the
        // style-4 branch decides again.
        stopAutoScroll();
        autoScrollEnabled = false;
        if (livePreviewList != null && !livePreviewList.isEmpty()) {
            // The preview layout is chosen by config: value 3 uses a carousel plus a large cover
            // image, value 1 a plain carousel, and value 4 a one-item, two-column or horizontal
            // list that may auto-scroll. Any other value uses the same list shapes as 4 with
            // different adapters, no auto-scroll and the restored original padding.
            int previewStyle = AppConfigUtils.getLivePreviewStyle();
            if (previewStyle == 3) {
                livePreviewCount3.setText(String.format(AppContextHolder.getString(R.string.live_count),livePreviewTotal));
                livePreview3Layout.setVisibility(VISIBLE);
                // Only when neither festive mode nor a white theme color is active: the header
                // text and arrow turn white, and the background fades from themeColor at the top
                // to fully transparent at the bottom.
                if (!AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeColor()) {
                    ((TextView) findViewById(R.id.tv_preview3)).setTextColor(Color.WHITE);
                    livePreviewCount3.setTextColor(Color.WHITE);
                    livePreviewCount3.setCompoundDrawablePadding(5);
                    Drawable livePreviewCountIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_right_arrow_white);
                    livePreviewCount3.setCompoundDrawablesWithIntrinsicBounds(null,null,livePreviewCountIcon,null);
                    themeBg3View.setBackground(ResourceUtils.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,themeColor,ColorUtils.setAlphaComponent(themeColor,0.0F)));
                }

                // At most five previews go into the carousel, while the count label shows
                // livePreviewTotal. For example, with twelve previews the carousel has five pages
                // and the label formats 12.
                LiveNewPreviewCarouseAdapter adapter = new LiveNewPreviewCarouseAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
                adapter.setOnItemClickListener(this);
                preview3Adapter = adapter;
                livePreview3Carousel.setPages(adapter);
                if (preview3PageCallback == null) {
                    preview3PageCallback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            LiveNewPreviewCarouseAdapter current = preview3Adapter;
                            // The carousel can loop, so the pager position is mapped back to an
                            // index into the adapter's list. The index is stored on the adapter
                            // for the cover-image click, and the cover of that preview is loaded
                            // into preview3Image.
                            int p = current.getRealPosition(position);
                            current.setCurrentPosition(p);
                            ImageLoader2.with(getContext()).placeholder(R.drawable.vc_default_image_16_9).load(livePreviewList.get(p).getCoverImg()).into(preview3Image);
                        }
                    };
                    livePreview3Carousel.registerOnPageChangeCallback(preview3PageCallback);
                }
                livePreview3Carousel.setInfinite(livePreviewList.size() > 1);
                // A click on the large image opens whichever preview the carousel last selected,
                // read from the adapter's stored current position.
                preview3Image.setOnClickListener((v)-> onPreviewCarouselClick(adapter,v));
                // Shows the first preview's cover right away, before any page-change callback has
                // fired.
                ImageLoader2.with(getContext()).placeholder(R.drawable.vc_default_image_16_9).load(livePreviewList.get(0).getCoverImg()).into(preview3Image);
            } else if (previewStyle == 1) {
                livePreviewCount.setText(String.format(AppContextHolder.getString(R.string.live_count),livePreviewTotal));
                livePreviewLayout.setVisibility(VISIBLE);
                // The gradient background is applied only for the L1 tenant and when neither
                // festive mode nor a white theme color is active.
                if (TenantUtils.isTenantL1() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeColor()) {
                    themeBgView.setBackground(ResourceUtils.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,themeColor,ColorUtils.setAlphaComponent(themeColor,0.0F)));
                }
                LiveNewPreviewCarouseAdapter adapter = new LiveNewPreviewCarouseAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
                adapter.setOnItemClickListener(this);
                livePreviewCarousel.setPages(adapter);
                livePreviewCarousel.setInfinite(livePreviewList.size() > 1);
            } else if (previewStyle == 4) {
                livePreviewCount2.setText(String.format(AppContextHolder.getString(R.string.live_count),livePreviewTotal));
                livePreview2Layout.setVisibility(VISIBLE);

                // With one preview the vertical adapter is used in a horizontal row. For example,
                // size 1 takes this branch, size 2 the two-column grid and size 3 or more the
                // horizontal row.
                if (livePreviewList.size() < 2) {
                    LiveNewPreview2VerticalAdapter adapter = new LiveNewPreview2VerticalAdapter(livePreviewList);
                    adapter.setOnItemClickListener((adapter1, view, position) -> onPreviewVerticalClick(adapter1,view,position));
                    preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    preview2Recycler.setAdapter(adapter);
                } else {
                    // The recycler is reused across refreshes and holds at most one decoration.
                    // Removing it first lets the next step add the kind that matches the new item
                    // count, for example swapping the card decoration for the grid spacing when
                    // the list shrinks from three items to two.
                    if(preview2Recycler.getItemDecorationCount() == 1){
                        preview2Recycler.removeItemDecorationAt(0);
                    }
                    if(livePreviewList.size() == 2){
                        preview2Recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
                        if(preview2Recycler.getItemDecorationCount() == 0){
                            preview2Recycler.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(8.0F),0));
                        }
                        preview2Recycler.setPadding(SizeUtils.dp2px(12.0F),SizeUtils.dp2px(10.0F),SizeUtils.dp2px(12.0F),0);
                    }else{
                        preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        if(preview2Recycler.getItemDecorationCount() == 0){
                            preview2Recycler.addItemDecoration(new StyleCardDecoration(getContext()));
                        }
                        preview2Recycler.setPadding(0,SizeUtils.dp2px(12.0F),0,SizeUtils.dp2px(12.0F));
                    }

                    LiveNewPreview4HorizontalAdapter adapter = new LiveNewPreview4HorizontalAdapter(getContext(), livePreviewList);
                    adapter.setOnItemClickListener((adapter1, view, position) -> onPreview4HorizontalClick(adapter1,view,position));
                    preview2Recycler.setAdapter(adapter);
                    // Auto-scroll starts only with more than two previews and no on-air items. The
                    // flag is set before startAutoScroll because that method does nothing while
                    // the flag is false.
                    if (livePreviewList.size() > 2 && (liveOnList == null || liveOnList.isEmpty())) {
                        autoScrollEnabled = true;
                        startAutoScroll();
                    }
                }
            }else {
                livePreviewCount2.setText(String.format(AppContextHolder.getString(R.string.live_count),livePreviewTotal));
                livePreview2Layout.setVisibility(VISIBLE);

                // Same size-based layout choice as the style-4 branch, with a different horizontal
                // adapter. It does not auto-scroll, and for three or more items it restores the
                // padding captured in initViews.
                if (livePreviewList.size() < 2) {
                    LiveNewPreview2VerticalAdapter adapter = new LiveNewPreview2VerticalAdapter(livePreviewList);
                    adapter.setOnItemClickListener((adapter1, view, position) -> onPreviewVerticalAltClick(adapter1,view,position));
                    preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    preview2Recycler.setAdapter(adapter);
                } else {
                    if(preview2Recycler.getItemDecorationCount() == 1){
                        preview2Recycler.removeItemDecorationAt(0);
                    }
                    if(livePreviewList.size() == 2){
                        preview2Recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
                        if(preview2Recycler.getItemDecorationCount() == 0){
                            preview2Recycler.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(8.0F),0));
                        }
                        preview2Recycler.setPadding(SizeUtils.dp2px(12.0F),SizeUtils.dp2px(10.0F),SizeUtils.dp2px(12.0F),0);
                    }else{
                        preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        if(preview2Recycler.getItemDecorationCount() == 0){
                            preview2Recycler.addItemDecoration(new StyleCardDecoration(getContext()));
                        }
                        preview2Recycler.setPadding(preview2Padding[0],preview2Padding[1],preview2Padding[2],preview2Padding[3]);
                    }

                    LiveNewPreview2HorizontalAdapter adapter = new LiveNewPreview2HorizontalAdapter(livePreviewList);
                    adapter.setOnItemClickListener((adapter1, view, position) -> onPreview2HorizontalClick(adapter1,view,position));
                    preview2Recycler.setAdapter(adapter);
                }
            }
        } else {
            // With no previews all three preview containers are hidden, whichever style is
            // configured.
            livePreviewLayout.setVisibility(GONE);
            livePreview2Layout.setVisibility(GONE);
            livePreview3Layout.setVisibility(GONE);
        }

        if (liveOnList != null && !liveOnList.isEmpty()) {
            // On-air style 1 lists every on-air item in a recycler. Any other value uses a
            // carousel capped at five items, which loops and shows indicators only when there is
            // more than one item.
            if (AppConfigUtils.getOnLiveStyle() == 1) {
                onLiveCount2.setText(String.format(AppContextHolder.getString(R.string.live_count),onLiveTotal));
                onLive2Layout.setVisibility(VISIBLE);
                LiveNewOnLiveAdapter adapter = getLiveNewOnLiveAdapter();
                onLiveRecycler2.setAdapter(adapter);
            } else {
                onLiveCount.setText(String.format(AppContextHolder.getString(R.string.live_count),onLiveTotal));
                onLiveLayout.setVisibility(VISIBLE);
                LiveNewOnCarouseAdapter adapter = new LiveNewOnCarouseAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
                adapter.setOnItemClickListener(this);
                onLiveCarousel.setPages(adapter);
                if (liveOnList.size() == 1) {
                    onLiveCarousel.setInfinite(false);
                    onLiveCarousel.setIndicatorsVisibility(GONE);
                } else {
                    onLiveCarousel.setInfinite(true);
                    onLiveCarousel.setIndicatorsVisibility(VISIBLE);
                }
            }
        } else {
            onLiveLayout.setVisibility(GONE);
            onLive2Layout.setVisibility(GONE);
        }

        if (liveRecommendList != null && !liveRecommendList.isEmpty()) {
            recommendLayout.setVisibility(VISIBLE);
            LiveNewRecommendAdapter adapter = new LiveNewRecommendAdapter(liveRecommendList);
            adapter.setOnItemClickListener((adapter1,view,position) -> onRecommendClick(adapter1,view,position));
            recommendRecycler.setAdapter(adapter);
            // The decoration is added only once, because the same recycler is reused on every
            // refresh.
            if(recommendRecycler.getItemDecorationCount() == 0){
                recommendRecycler.addItemDecoration(new StyleCardDecoration(getContext()));
            }
        } else {
                recommendLayout.setVisibility(GONE);
        }

        // The section is made visible and given a layout manager now. Its adapter is only set in
        // onChannelLoaded, after every channel request has finished.
        if (liveChannelList != null && !liveChannelList.isEmpty()) {
            channelRecycler.setVisibility(VISIBLE);
            channelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            fetchChannelLives(liveChannelList);
        } else {
            channelRecycler.setVisibility(GONE);
        }
    }

    /**
     * Opens the full preview list screen with the channel alias, when a channel is set, and the
     * whole preview list rather than the capped carousel subset.
     */
    private void openLivePreviewList() {
        Bundle bundle = new Bundle();
        if(channel != null){
            bundle.putString("channel_alias", channel.getAlias());
        }
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviewList);
        NavigationHelper.startActivity("/news/activity/LiveNewPreviewActivity", bundle);

    }

    /**
     * Builds the on-air recycler adapter over the full liveOnList and sends clicks to
     * onOnLiveItemClick.
     */
    @NonNull
    private LiveNewOnLiveAdapter getLiveNewOnLiveAdapter() {
        LiveNewOnLiveAdapter adapter = new LiveNewOnLiveAdapter(liveOnList);
        adapter.setOnItemClickListener((adapter1,view,position) -> onOnLiveItemClick(adapter1,view,position));
        return adapter;
    }

    /**
     * Opens the on-air list screen with the channel and the full on-air list.
     */
    public final void onOnLiveCountClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel",channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        NavigationHelper.startActivity("/news/activity/LiveNewOnListActivity", bundle);
    }
    /**
     * Reads the item from liveOnList by position; this matches the adapter because that adapter
     * was built over the same list.
     */
    public final void onOnLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(liveOnList.get(position),position);
    }

    /**
     * The carousel's current position comes from the page callback registered in refreshViews, so
     * the click opens the preview the user last swiped to.
     */
    public final void onPreviewCarouselClick(LiveNewPreviewCarouseAdapter adapter,View view) {
        onItemClick(adapter.getItem(adapter.getCurrentPosition()),adapter.getCurrentPosition());
    }

    /**
     * This handler and the ones below read the clicked item from the adapter that was clicked and
     * pass it to onItemClick with its position.
     */
    public final void onPreviewVerticalClick (BaseQuickAdapter adapter, View view, int position) {
        onItemClick((LiveNewBean) adapter.getItem(position),position);
    }

    public final void onPreview4HorizontalClick (BaseQuickAdapter adapter, View view, int position) {
        onItemClick((LiveNewBean) adapter.getItem(position),position);
    }

    public final void onPreviewVerticalAltClick (BaseQuickAdapter adapter, View view, int position) {
        onItemClick((LiveNewBean) adapter.getItem(position),position);
    }

    public final void onPreview2HorizontalClick (BaseQuickAdapter adapter, View view, int position) {
        onItemClick((LiveNewBean) adapter.getItem(position),position);
    }

    public final void onRecommendClick (BaseQuickAdapter adapter, View view, int position) {
        onItemClick((LiveNewBean) adapter.getItem(position),position);
    }

    public final void onPreviewCount3Click(View view) {
        openLivePreviewList();
    }

    /**
     * Every item click ends here. When a channel is set, its id and name are written onto the
     * clicked bean itself before the detail screen opens, so the bean in the list keeps those
     * values.
     */
    @Override
    public void onItemClick(LiveNewBean data, int position) {
        if(channel != null){
            data.setChannelId(channel.getId());
            data.setChannelName(channel.getName());
        }
        NavigationHelper.openLiveNewsDetail(getContext(), data);
    }

    /**
     * Does nothing unless autoScrollEnabled is set. It can be called from outside this class as
     * well as by refreshViews.
     */
    public void stopAutoScroll() {
        if (autoScrollEnabled) {
            CarouselSmoothOnceUtil.INSTANCE.stopSmoothScroll(preview2Recycler);
        }
    }

    /**
     * Does nothing unless autoScrollEnabled is set, so outside callers cannot start auto-scroll in
     * layouts where refreshViews left it disabled.
     */
    public void startAutoScroll() {
        if (autoScrollEnabled) {
            CarouselSmoothOnceUtil.INSTANCE.scrollToEndIfIdle(preview2Recycler);
        }
    }

    /**
     * Switches the preview headers to the hint look: the count labels get the arrow icon, the
     * preview2 icon is hidden, and its label gets fixed text with no icon.
     */
    public final void showLivePreviewHint() {

        Drawable livePreviewCountIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (livePreviewCountIcon != null) {
            livePreviewCountIcon.setColorFilter(this.themeColor, PorterDuff.Mode.SRC_ATOP);
            livePreviewCount.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountIcon, null);
            livePreviewCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountIcon, null);
        }
        TextView previewIconText2 = findViewById(R.id.tv_preview2);
        findViewById(R.id.iv_live_preview2).setVisibility(GONE);
        previewIconText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        previewIconText2.setText("精彩直播 快来预约");

        // The gray is applied to the same drawable object set on both count labels just above, and
        // livePreviewCount2's text uses it too, replacing the theme tint.
        int heavy = ContextCompat.getColor(getContext(), R.color.black_p40);
        if (livePreviewCountIcon != null) {
            livePreviewCountIcon.setColorFilter(heavy, PorterDuff.Mode.SRC_ATOP);
        }
        livePreviewCount2.setTextColor(heavy);



    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Only non-null results replace the stored lists and totals, so a missing result leaves that
     * section as it was. refreshViews runs at the end so the views always match the fields after
     * each call.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData2 newsLiveMergeData2) {
        NewsContentResult topBannerNewsListResult = newsLiveMergeData2.getTopBannerNewsListResult();
        NewsLiveContentResult livePreviewListResult = newsLiveMergeData2.getLivePreviewListResult();
        NewsLiveContentResult liveOnListResult = newsLiveMergeData2.getLiveOnListResult();
        NewsLiveContentResult livePlaybackResult = newsLiveMergeData2.getLivePlaybackResult();
        NewsLiveContentResult liveRecommendResult = newsLiveMergeData2.getLiveRecommendResult();
        LiveChannelListResult liveChannelListResult = newsLiveMergeData2.getLiveChannelListResult();
        if (topBannerNewsListResult != null) {
            topBannerList = topBannerNewsListResult.getList();
        }
        if (livePreviewListResult != null) {
            livePreviewList = livePreviewListResult.getList();
            livePreviewTotal = livePreviewListResult.getTotal();
        }
        if (liveOnListResult != null) {
            liveOnList = liveOnListResult.getList();
            onLiveTotal = liveOnListResult.getTotal();
        }

        if (liveRecommendResult != null) {
            liveRecommendList = liveRecommendResult.getList();
        }
        if (liveChannelListResult != null) {
            liveChannelList = liveChannelListResult.getList();
        }
        // Playback counts as present only when its result and list are non-null and the list has
        // at least one entry.
        hasPlayback = (livePlaybackResult != null && livePlaybackResult.getList() != null && !livePlaybackResult.getList().isEmpty());
        refreshViews();

    }

    /**
     * The counter is shared by all requests in this pass. A request's result is stored on its own
     * bean, and the finishing step runs after each request ends or is disposed by the lifecycle
     * binding, on the main thread because it follows observeOn.
     */
    private void fetchChannelLives(List<LiveChannelListBean> list) {
        AtomicInteger size = new AtomicInteger();
        for (LiveChannelListBean bean : list) {
            fetchChannelLive(bean.getCode())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindLifecycle(getContext()))
                    .doFinally(() -> onChannelLoaded(size, list))
                    .subscribe(new Observer<NewsLiveContentResult>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull NewsLiveContentResult result) {
                            // Stores the channel's lives on its bean; onChannelLoaded later uses
                            // them to decide whether to keep the channel.
                            bean.setLocalLiveNewBeans(result.getList());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors are already turned into an empty result by fetchChannelLive,
                            // so this path is only reached by failures raised after that step.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Requests the first page of up to ten lives for one channel code. Any error is replaced by a
     * fallback result, so a failing channel still completes normally and is counted like the
     * others.
     */
    public final Observable<NewsLiveContentResult> fetchChannelLive(String code) {

        ChannelLiveListparams liveListparams = new ChannelLiveListparams();
        liveListparams.setColumnCode(code);
        liveListparams.setPageNum(1);
        liveListparams.setPageSize(10);
        return NewLivePlatformRetrofitManager.getInstance().create(NewsApiService.class)
                .getChannelLiveList(liveListparams.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<NewsLiveContentResult>>) throwable -> fallbackObservable(throwable));
    }

    /**
     * Each finished request raises the counter by one. Only the call that brings it to the list
     * size builds the adapter; for example, with three channels the third completion sets it,
     * whatever order the requests finish in.
     */
    public final void onChannelLoaded(AtomicInteger size, List<LiveChannelListBean> list) throws Exception {
        size.addAndGet(1);
        // all channel requests finished: drop empty channels and show the rest
        if (size.get() == list.size()) {
            // Removal happens on the passed list itself, which is the liveChannelList field, so
            // channels without lives are also dropped from the field.
            list.removeIf(bean -> {
                return isEmptyLive(bean);
            });
            LiveNewChannelAdapter adapter = new LiveNewChannelAdapter(list);
            channelRecycler.setAdapter(adapter);
        }
    }

    /**
     * A channel counts as empty when its stored lives are null or an empty list, which covers
     * channels whose request fell back to the default result without a list.
     */
    public static boolean isEmptyLive(LiveChannelListBean bean) {
        return bean.getLocalLiveNewBeans() == null || bean.getLocalLiveNewBeans().isEmpty();
    }

    /**
     * Returns a stream of one newly created result, so onErrorResumeNext turns the failed request
     * into a normal emission followed by completion.
     */
    public static ObservableSource fallbackObservable(Throwable e) throws Exception {
        NewsLiveContentResult content = new NewsLiveContentResult();
        return Observable.just(content);
    }

}
