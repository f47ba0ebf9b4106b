/*
 * Shows one channel's news list, with a header above it, an optional float ad and autoplay for
 * inline video ads. getData chooses one of three presenter requests (style card, virtual channel
 * or regular news), and the presenter answers through the handle* callbacks. Each page result goes
 * through handleNewsContent, which moves pinned items into stickyNewsList before the rest reach
 * the base list. initHeaderView builds the header once: a carousel plus two
 * ChannelHeaderListAdapter lists, one above the banner and one below it. Lifecycle hooks report
 * channel-switch statistics and pause or resume the carousel and header items.
 */
package com.dravator.basic.news.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.HVideoNewsListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.FloatSpacialEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.ChannelHeaderTop9Data;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.AdCacheManager;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsManager;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NavigationHelper;
import app.filepicker.NewsPropertiesLoader;
import nav.ZipUtils;

/**
 * 栏目内容列表
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {

    /**
     * Read from the "channel" parcelable in initBundle. It decides the adapter class, the divider,
     * the request type, click routing and the channel id stamped on items.
     */
    public ChannelBean channelBean;

    /**
     * When non-null, getData requests this card's contents instead of the channel's contents.
     */
    public StyleCardBean styleCardBean;

    /**
     * Created once by initHeaderView and added to the adapter as a header. refreshHeaderLists does
     * nothing while it is null.
     */
    public View headerView;
    public CommonCarouselView<NewsItemBean> carouselView;
    // banner上方
    public RecyclerView onBannerRecyclerView;
    // banner下方
    public RecyclerView belowBannerRecyclerView;
    /**
     * Each adapter holds ChannelHeaderData entries identified by a type code. addOrUpdateItem and
     * removeByType act on the entry with that code, so one entry exists per code.
     */
    public ChannelHeaderListAdapter onBannerAdapter, belowBannerAdapter;

    /**
     * Replaced by every handleBannerResult. isContentEmpty and the GroupA divider choice also read
     * it.
     */
    public List<NewsItemBean> bannerList;
    /**
     * Null until the first extractStickyNews, which clears and refills it on each page result.
     */
    public List<NewsItemBean> stickyNewsList;
    /** Parameters of the channel's all-contents request, kept so a date filter stays set. */
    public GetChannelAllContentsParams requestParams = new GetChannelAllContentsParams();
    /**
     * Sub-channels from handleChannelListByCode, shown as one entry in belowBannerAdapter.
     */
    public List<ChannelBean> channelList;
    /**
     * Created only while null, so the popup is shown at most once per fragment instance.
     */
    public PopupsNewsFragment popupsFragment;

    /**
     * Created in initData and replaceable through setPresenter. getData does nothing while it is
     * null.
     */
    public NewsFragmentWrapper.Presenter presenter;

    public View floatView;
    public ObjectAnimator floatAnimator;
    /**
     * Set true when a downward scroll starts the slide-out animation, and false again when a click
     * on the float view resumes it. While true, scrolling starts no new animation and a click does
     * not navigate.
     */
    public boolean floatAnimationPaused;
    public PopDataBean floatPopData;
    /**
     * Kept so that showFloatAd can remove the previous listener before adding a new one, leaving
     * one listener driving the animation.
     */
    private RecyclerView.OnScrollListener floatScrollListener;
    /**
     * Used once by initWidget when isFirstChannel is true, then set to null.
     */
    public List<PopDataBean> popDataList = new ArrayList<>();
    public long pageStartTime;

    /**
     * Keyed by the channel id of each live-program response. bindLiveProgramNames looks entries up
     * by news item id.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramMap = new HashMap<>();

    /**
     * On each transition to idle, scans the visible rows and starts the first fully visible inline
     * video ad. On the first onScrolled call it runs autoPlayVisibleVideo once. RecyclerView also
     * calls onScrolled with dx and dy of 0 after a layout changes the visible range, so a video
     * can start without any user scroll.
     */
    public final void attachVideoScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener flag that limits the onScrolled autoplay to the first callback.
            public boolean scrolledOnce = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // The cast assumes the list uses a LinearLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int dataCount = adapter.getData().size();
                    // Example: with one header view and visible positions 0 to 3, the data indices
                    // are -1 to 2, and -1 is skipped because it is the header.
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        // Adapter positions are offset by adapter.getHeaderLayoutCount(); positions that fall outside
                        // 0 to dataCount - 1 are skipped.
                        final int index = i - adapter.getHeaderLayoutCount();
                        if (index >= 0 && index < dataCount) {
                            final View itemChild = layoutManager.findViewByPosition(i);
                            if (itemChild != null) {
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemChild);
                                if (viewHolder != null) {
                                    View itemView = viewHolder.itemView;
                                    Object obj = adapter.getItem(index);
                                    if (obj instanceof NewsItemBean) {
                                        // Only items of content type 40000 are checked for a
                                        // video_view child.
                                        if (((NewsItemBean) obj).getContentType() == 40000) {
                                            if (itemView.findViewById(R.id.video_view) != null) {
                                                AdvertVideoPlayer videoView = itemView.findViewById(R.id.video_view);
                                                if (isVideoFullyVisible(videoView)) {
                                                    if (!videoView.isInPlayingState()) {
                                                        videoView.startPlayLogic();
                                                    }
                                                    // Returns after the first fully visible video, so at
                                                    // most one playback is started per idle event.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrolledOnce) {
                    autoPlayVisibleVideo();
                    scrolledOnce = true;
                }
            }
        });
    }

    /**
     * With no pinned items, removes every sticky header type from both lists and hides each
     * RecyclerView whose adapter becomes empty. Otherwise it picks one type code from
     * AppConfigUtils.getHeaderListType(). Config values 2, 4 and 7 go to the list below the
     * banner; all others go above it. Example: config 4 adds ChannelHeaderData(20002,
     * stickyNewsList) to belowBannerAdapter and makes that list visible.
     */
    public void refreshHeaderLists() {
        if (null != headerView) {
            // stickyNewsList is non-null here because this is reached through handleTopNewsList,
            // after extractStickyNews has created the list.
            if (stickyNewsList.isEmpty()) {
                onBannerAdapter.removeByType(20006);
                onBannerAdapter.removeByType(20007);
                belowBannerAdapter.removeByType(20001);
                belowBannerAdapter.removeByType(20002);
                onBannerAdapter.removeByType(20009);
                onBannerAdapter.removeByType(20010);
                belowBannerAdapter.removeByType(20013);
                onBannerAdapter.removeByType(20022);
                onBannerAdapter.removeByType(20025);
                onBannerAdapter.removeByType(20027);
                if (onBannerAdapter.getItemCount() == 0) {
                    onBannerRecyclerView.setVisibility(View.GONE);
                }
                if (belowBannerAdapter.getItemCount() == 0) {
                    belowBannerRecyclerView.setVisibility(View.GONE);
                }
            } else {
                int headerType, headerListType;
                // Stamps the channel id onto each pinned item before it is handed to a header
                // adapter.
                fillChannelId(stickyNewsList);
                if (AppConfigUtils.getHeaderListType() == 2 || AppConfigUtils.getHeaderListType() == 4 || AppConfigUtils.getHeaderListType() == 7
                ) {
                    belowBannerRecyclerView.setVisibility(View.VISIBLE);
                    if (AppConfigUtils.getHeaderListType() == 4) {
                        headerType = 20002;
                    } else if (AppConfigUtils.getHeaderListType() == 7) {
                        headerType = 20013;
                    } else {
                        headerType = 20001;
                    }
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(headerType, stickyNewsList);
                    belowBannerAdapter.addOrUpdateItem(channelHeaderData);
                } else {
                    onBannerRecyclerView.setVisibility(View.VISIBLE);
                    if (AppConfigUtils.getHeaderListType() == 3) {
                        headerListType = 20007;
                    } else if (AppConfigUtils.getHeaderListType() == 10) {
                        headerListType = 20027;
                    } else if (AppConfigUtils.getHeaderListType() == 5 || AppConfigUtils.getHeaderListType() == 8) {
                        if (AppConfigUtils.getHeaderListType() == 5) {
                            headerListType = 20009;
                        } else {
                            headerListType = 20022;
                        }
                        // For config 5 or 8, properties are loaded asynchronously. The callback
                        // pushes the result into onBannerAdapter whenever it arrives.
                        if (isRequestNewsPropertiesList()) {
                            NewsPropertiesLoader.loadProperties(stickyNewsList, new Function1<NewsPropertiesResult, Unit>() {
                                @Override
                                public Unit invoke(NewsPropertiesResult propertiesResult) {
                                    if (onBannerAdapter != null) {
                                        onBannerAdapter.setPropertiesResult(propertiesResult);
                                    }
                                    return null;
                                }
                            });
                        }
                    } else if (AppConfigUtils.getHeaderListType() == 6) {
                        headerListType = 20010;
                    } else if (AppConfigUtils.getHeaderListType() == 9) {
                        // Config 9 wraps the list in a ChannelHeaderTop9Data under code 20025 and
                        // returns early, so the generic entry below is not added as well.
                        ChannelHeaderTop9Data headerTop9Data = new ChannelHeaderTop9Data();
                        headerTop9Data.setNewsList(stickyNewsList);
                        ChannelHeaderData channelHeaderData = new ChannelHeaderData(20025, headerTop9Data);
                        onBannerAdapter.addOrUpdateItem(channelHeaderData);
                        return;
                    } else {
                        headerListType = 20006;
                    }
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(headerListType, stickyNewsList);
                    onBannerAdapter.addOrUpdateItem(channelHeaderData);
                }
            }
        }
    }

    /**
     * Style code passed to carouselView.setup. isFirstChannel returns false in this class, so the
     * tenant-specific codes apply only where it is overridden; otherwise the theme's carousel type
     * is used.
     */
    public int getListStyleType() {
        if (isFirstChannel()) {
            if (TenantUtils.isTenantLowerL()) {
                return 106;
            } else if (TenantUtils.isTenantG1()) {
                return 107;
            } else if (TenantUtils.isTenantT()) {
                return 110;
            } else if (TenantUtils.isTenantR1()) {
                return 111;
            }
        }
        return AppThemeInstance.getInstance().getCarouselType();
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    /**
     * Both layouts must contain the ids banner, rv_on_banner, rv_below_banner, container and
     * v_white_shadow, because initHeaderView looks them up without null checks.
     */
    public int getBannerLayoutId() {
        if (TenantUtils.isTenantI1()) {
            return R.layout.news_item_banner_qhd;
        }
        return R.layout.news_item_banner;
    }

    /**
     * Type code for the sub-channel entry in belowBannerAdapter. A matching alias wins; otherwise
     * header title type 1 gives 20008 and anything else gives 20003. handleChannelListByCode uses
     * the same call to remove the entry, so one channel must yield the same code each time.
     */
    public int getHeaderChannelType() {
        if (channelBean != null) {
            String channelAlias = channelBean.getAlias();
            if (TextUtils.equals(channelAlias, "touzi")) {
                return 20014;
            } else if (TextUtils.equals(channelAlias, "rencai")) {
                return 20015;
            } else if (TextUtils.equals(channelAlias, "shequ")) {
                return 20016;
            } else if (TextUtils.equals(channelAlias, "zmhddh")) {
                return 20021;
            }
        }
        int headerType = AppConfigUtils.getHeaderTitleType() == 1 ? 20008 :
                20003;
        return headerType;
    }

    /**
     * Shows the no-content view only when isContentEmpty finds the list, banner, sub-channels and
     * both header lists all empty.
     */
    public void updateEmptyState() {
        if (isContentEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    /**
     * Shows a float ad from the ad cache for this channel id, except for the first channel. Only
     * the first entry is displayed, but exposure is reported for every entry with an AdvertBean.
     * The rootView check matters because showFloatAd adds its view to rootView.
     */
    public void showPopupsForChannel() {
        ChannelBean channelBean = getChannelBean();
        if (null == channelBean || isFirstChannel()) {
            return;
        }
        List<PopDataBean> dataBeans = AdCacheManager.getInstance().getPopDataList(channelBean.getId());
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        if (rootView == null) {
            return;
        }
        showFloatView(dataBeans);
        reportAdvertExposure(dataBeans);
    }

    /**
     * Order matters here. extractStickyNews removes pinned items from result.getList() in place
     * before handleNewsList adds the rest, so no item appears in both the header and the list.
     * updateEmptyState runs last so it sees both.
     */
    public void handleNewsContent(NewsContentResult result) {
        noMoreData(result.noMoreData());
        extractStickyNews(result);
        handleNewsList(result.getList());
        updateEmptyState();
    }

    /**
     * Looks up a single cached popup for this channel and shows it as a child dialog fragment,
     * tagged with the class's simple name.
     */
    public void showPopupFragment() {
        ChannelBean channelBean = getChannelBean();
        if (null == channelBean || isFirstChannel()) {
            return;
        }
        PopDataBean popData = AdCacheManager.getInstance().getPopData(channelBean.getId());
        if (popData == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        if (popupsFragment == null) {
            popupsFragment = PopupsNewsFragment.newInstance(popData);
            popupsFragment.show(getChildFragmentManager(),
                    PopupsNewsFragment.class.getSimpleName());
        }
    }

    /**
     * If the presenter reports no sticky news, returns before touching stickyNewsList, so the
     * previous header content stays. Otherwise it moves up to the configured limit of items out of
     * the result: items with isTop of at least 1, and non-recommended items whose tally contains
     * one of two fixed phrases. Example: with limit 3 and [top, plain, top, top, top], the first
     * three top items move and the last stays in the list.
     */
    public void extractStickyNews(NewsContentResult result) {
        if (presenter instanceof NewsFragmentPresenter) {
            if (((NewsFragmentPresenter) presenter).isNoStickyNews(result)) {
                return;
            }
        }

        if (stickyNewsList == null) {
            stickyNewsList = new ArrayList<>();
        } else {
            stickyNewsList.clear();
        }

        int stickyNewsLimit = AppConfigUtils.getStickyNewsLimit();
        Iterator<NewsItemBean> iterator = result.getList().iterator();
        // Removing through the iterator keeps the traversal valid while it shrinks
        // result.getList(). A limit of 0 moves nothing, and the header entries are then removed in
        // refreshHeaderLists.
        while (iterator.hasNext() && stickyNewsList.size() < stickyNewsLimit) {
            NewsItemBean newsItemBean = iterator.next();
            if (newsItemBean.getIsTop() >= 1) {
                stickyNewsList.add(newsItemBean);
                iterator.remove();
            } else {
                if (!newsItemBean.isRecommend() && !TextUtils.isEmpty(newsItemBean.getTally())) {
                    if (newsItemBean.getTally().contains("书记稿")) {
                        stickyNewsList.add(newsItemBean);
                        iterator.remove();
                    } else if (newsItemBean.getTally().contains("市长稿")) {
                        stickyNewsList.add(newsItemBean);
                        iterator.remove();
                    }
                }
            }
        }
        handleTopNewsList(stickyNewsList);
    }

    /**
     * Shows the pinned items in the list header.
     */
    public void handleTopNewsList(List<NewsItemBean> topList) {
        // initHeaderView must run first so that headerView and both header adapters exist when
        // refreshHeaderLists reads them.
        initHeaderView();
        refreshHeaderLists();
    }

    /**
     * Builds the header once and hands it to adapter.addHeaderView; later calls do nothing. Without a context,
     * headerView stays null.
     */
    public void initHeaderView() {
        if (headerView == null && null != context) {
            // The inflated header is sized full-width with wrap-content height before it is added
            // to the adapter.
            headerView = View.inflate(context, getBannerLayoutId(), null);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            carouselView = headerView.findViewById(R.id.banner);
            onBannerRecyclerView = headerView.findViewById(R.id.rv_on_banner);
            belowBannerRecyclerView = headerView.findViewById(R.id.rv_below_banner);

            onBannerAdapter = new ChannelHeaderListAdapter(context);
            onBannerAdapter.setChannelBean(getChannelBean());
            onBannerRecyclerView.setAdapter(onBannerAdapter);

            belowBannerAdapter = new ChannelHeaderListAdapter(context);
            belowBannerAdapter.setChannelBean(getChannelBean());
            belowBannerRecyclerView.setAdapter(belowBannerAdapter);
            // Added as an adapter header, which is why every list position in this class is offset
            // by getHeaderLayoutCount().
            adapter.addHeaderView(headerView);

            onBannerRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .drawable(R.drawable.divider_header_list_card)
                    .build());
            // LowerD tenants get no card divider between entries in the list below the banner.
            if (!TenantUtils.isTenantLowerD()) {
                belowBannerRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                        .drawable(R.drawable.divider_header_list_card)
                        .build());
            }
            // List style 2 draws the card divider between the header's sections.
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                LinearLayout container = headerView.findViewById(R.id.container);
                container.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_header_list_card));
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            View whiteShadowView = headerView.findViewById(R.id.v_white_shadow);
            // The white shadow is made visible only for these tenants; for others it keeps the
            // layout's own visibility.
            if (TenantUtils.isTenantGroupA() || TenantUtils.isTenantP1() || TenantUtils.isTenantV()) {
                whiteShadowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The local visible rect of a view that is not clipped runs from 0 to its height. Example: a
     * 400px player fully on screen gives top 0 and bottom 400, so the result is true. Scrolled
     * 150px off the top, top becomes 150, so the result is false.
     */
    public final boolean isVideoFullyVisible(XYVideoPlayer videoPlayer) {
        //视频高度是否刚好完整展示
        Rect videoPlayerRect = new Rect();
        videoPlayer.getLocalVisibleRect(videoPlayerRect);

        Rect parentRect = new Rect();
        videoPlayer.getGlobalVisibleRect(parentRect);

        int videoPlayHeight = videoPlayer.getHeight();
        boolean realVisibleHeight = videoPlayerRect.top == 0
                && videoPlayerRect.bottom == videoPlayHeight;
        return realVisibleHeight;
    }

    /**
     * Null header adapters count as empty, so a header that was never built does not by itself
     * make the page non-empty.
     */
    public boolean isContentEmpty() {
        if (adapter.getData().isEmpty()) {
            if (bannerList == null || bannerList.isEmpty()) {
                if (channelList == null || channelList.isEmpty()) {
                    if (onBannerAdapter == null || onBannerAdapter.getItemCount() == 0) {
                        return belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0;
                    }
                }
            }
        }
        return false;
    }

    public boolean isFloatScrollAnimationEnabled() {
        return !TenantUtils.isTenantLowerD();
    }

    /**
     * The first click after a slide-out resumes the paused reverse half, sliding the view back,
     * and consumes the click. Only a click while not paused opens the pop data.
     */
    public final void onFloatAdClick(PopDataBean floatPopData, View view) {
        if (floatAnimationPaused && floatAnimator != null) {
            floatAnimator.resume();
            floatAnimationPaused = false;
            return;
        }
        NavigationHelper.openPopData(context, floatPopData);
    }

    /**
     * Copies live-program names into the list items, fully refreshes both header lists, and sends
     * the list rows a PAYLOAD_LIVE_PROGRAM partial update starting after the header views.
     */
    public void refreshLiveProgramNames() {
        bindLiveProgramNames(adapter.getData());
        onBannerRecyclerView.getAdapter().notifyDataSetChanged();
        belowBannerRecyclerView.getAdapter().notifyDataSetChanged();
        if (adapter instanceof NewsListAdapter) {
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), NewsListAdapter.PAYLOAD_LIVE_PROGRAM);
        }
    }


    /**
     * Entries without an AdvertBean are skipped; the others report their id and advert URL.
     */
    public void reportAdvertExposure(List<PopDataBean> dataBeans) {
        if (null == dataBeans || dataBeans.isEmpty()) {
            return;
        }
        for (PopDataBean popDataBean : dataBeans) {
            AdvertBean advertBean = popDataBean.getAdvertBean();
            if (null != advertBean) {
                AnalyticsManager.getInstance().reportExposure(advertBean.getId(), advertBean.getAdvertUrl());
            }
        }
    }

    /**
     * Uses the same scan as the idle listener, but requires the local visible height to equal the
     * player's height and the global visible bottom to be above 0. Example: a 300px player with
     * local rect 0 to 300 and global bottom 850 starts playing if it is not already playing.
     */
    public final void autoPlayVisibleVideo() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int dataCount = adapter.getData().size();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            final int index = i - adapter.getHeaderLayoutCount();
            if (index < 0 || index >= dataCount) {
                continue;
            }
            final View itemChild = layoutManager.findViewByPosition(i);
            if (itemChild == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemChild);
            if (viewHolder == null) {
                continue;
            }
            View itemView = viewHolder.itemView;
            Object obj = adapter.getItem(index);
            if (obj instanceof NewsItemBean) {
                if (((NewsItemBean) obj).getContentType() == 40000) {
                    if (itemView.findViewById(R.id.video_view) != null) {
                        AdvertVideoPlayer videoView = itemView.findViewById(R.id.video_view);
                        Rect videoVisibleRect = new Rect();
                        Rect videoGloablRect = new Rect();
                        videoView.getLocalVisibleRect(videoVisibleRect);
                        videoView.getGlobalVisibleRect(videoGloablRect);
                        int videoHeight = videoView.getHeight();
                        if ((videoVisibleRect.bottom - videoVisibleRect.top) == videoHeight && videoGloablRect.bottom > 0) {
                            if (!videoView.isInPlayingState()) {
                                videoView.startPlayLogic();
                            }
                            return;
                        }
                    }

                }
            }

        }
    }

    /**
     * Mutates the given items in place. It does nothing without a channel or with a null or empty
     * list.
     */
    public final void fillChannelId(List<NewsItemBean> newsItemBeanList) {
        if (channelBean != null && newsItemBeanList != null && !newsItemBeanList.isEmpty()) {
            for (NewsItemBean bean : newsItemBeanList) {
                bean.setChannelId(channelBean.getId());
            }
        }

    }

    /**
     * Runs for each non-empty banner result. When the theme's banner show style is on, every page
     * selection restarts the carousel's autoplay timing.
     */
    public void initBanner() {
        carouselView.setup(context, bannerList,
                getListStyleType(),
                AppThemeInstance.getInstance().getThemeColor2());
        carouselView.setOnItemClickListener(this);
        if (AppThemeInstance.getInstance().isBannerShowStyle()) {
            carouselView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    carouselView.resetAutoPlay();
                }
            });
        }
    }

    /**
     * Inflates the float layout and anchors it to the bottom end of rootView, 100dp above the
     * bottom. Its image is loaded with Glide and shows a placeholder until then. The close button
     * hides the float view.
     */
    public void showFloatAd(final PopDataBean floatPopData) {
        this.floatPopData = floatPopData;
        View rl = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        floatView = rl.findViewById(R.id.cl_mid_news);
        ImageView iv_news = rl.findViewById(R.id.iv_news);
        Glide.with(context).load(floatPopData.getFloatUrl())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(iv_news);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(100.0F);

        // Looks up an earlier float view by id and asks rootView to remove it before the new
        // layout is added.
        View backView = rootView.findViewById(R.id.cl_mid_news);
        if (null != backView) {
            rootView.removeView(backView);
        }
        rootView.addView(rl, layoutParams);
        View close = rootView.findViewById(R.id.iv_news_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatView.setVisibility(View.GONE);
                floatView.setOnTouchListener(null);
            }
        });


        // Clicks go to onFloatAdClick, which either resumes a paused slide or opens the ad.
        ZipUtils.setOnClickListener(floatView, view -> onFloatAdClick(floatPopData, view));

        // LowerD tenants get no scroll-driven animation; the float view then stays in place.
        if (isFloatScrollAnimationEnabled()) {
            if (floatScrollListener != null) {
                recyclerView.removeOnScrollListener(floatScrollListener);
            }
            floatScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!floatAnimationPaused) {
                        // A positive dy means the list content moved up. Only that direction, with
                        // the float view visible, starts the slide.
                        if (dy > 0 && floatView.getVisibility() == View.VISIBLE) {
                            PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("translationX",
                                    0F,
                                    (floatView.getRight() - floatView.getLeft()) / 2);
                            floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView, holder1).setDuration(500);
                            floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            // One reverse repeat means the animator would return the view to 0.
                            // onAnimationRepeat pauses it at the turning point, leaving the view
                            // half off to the side until a click resumes it.
                            floatAnimator.setRepeatCount(1);
                            floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            floatAnimator.start();
                            floatAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                    super.onAnimationRepeat(animation);
                                    animation.pause();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                }
                            });

                            // Set right after starting, so later scrolls create no new animator
                            // while the view sits shifted.
                            floatAnimationPaused = true;
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(floatScrollListener);
        }
    }


    /**
     * Content types 5 and 15 mark the AudioBean with fromType 2. The whole current data list is
     * passed so the next screen can page through it.
     */
    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        AudioBean audioBean = new AudioBean();
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        NavigationHelper.openNewsListWithView(view, context, adapter.getData(), newsItemBean, audioBean, getChannelBean());
    }

    public void getData() {
        if (null == presenter) {
            return;
        }
        ChannelBean channelBean = getChannelBean();
        if (null == channelBean) {
            return;
        }

        if (styleCardBean != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCardBean.getChannelId());
            params.setStyleCardId(styleCardBean.getId());
            params.setStyleCardType(styleCardBean.getCardType());
            // Paging values come from the base fragment's current page state.
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else {
            if (channelBean.isVirtual()) {
                // The same requestParams object is reused, so fields set on it elsewhere survive
                // across pages. LowerG tenants use the Rx request, which takes page values
                // directly instead of these params.
                GetChannelAllContentsParams params = requestParams;
                params.setChannelCode(channelBean.getAlias());
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                if (TenantUtils.isTenantLowerG()) {
                    presenter.requestChannelAllContentsRx(channelBean, pageNum, pageSize);
                } else {
                    presenter.requestChannelAllContents(channelBean, params);
                }
            } else {
                presenter.requestNewsData(channelBean, pageNum);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Horizontal-video channels always use the factory's news divider, before any tenant rule
        // is checked.
        if (ChannelApi.isHorizontalVideoChannel(channelBean)) {
            return ListDecorationFactory.createNewsDividerDecoration(context);
        }
        if (TenantUtils.isTenantLowerP() || TenantUtils.isTenantLowerH()) {
            return null;
        } else if (TenantUtils.isTenantLowerL()) {
            if (null != channelBean && TextUtils.equals(channelBean.getAlias(), "zt")) {
                return null;
            }
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Horizontal-video channels get HVideoNewsListAdapter; gotoCommentARouter checks for that
        // adapter class.
        if (ChannelApi.isHorizontalVideoChannel(channelBean)) {
            return new HVideoNewsListAdapter(context);
        } else {
            return super.getRecyclerAdapter();
        }
    }

    @Override
    public String getVideoPlayerTag() {
        // Returns an empty tag when there is no channel.
        return channelBean != null ? channelBean.getId() : "";
    }

    /**
     * For LowerD tenants with the horizontal-video adapter, signType is 2 only for the duration of
     * the navigation call and is set to 0 afterwards. adapter.getData() must be an ArrayList for the
     * cast to succeed.
     */
    @Override
    public void gotoCommentARouter(NewsItemBean item) {
        if (adapter instanceof HVideoNewsListAdapter && TenantUtils.isTenantLowerD()) {
            ChannelBean channelBean = getChannelBean();
            if (channelBean == null) {
                return;
            }
            // adapter.getItemPosition(item) supplies the start index for the short-video pager.
            item.setSignType(2);
            NavigationHelper.openShortVideoWithPage((ArrayList<NewsItemBean>) adapter.getData(),
                    adapter.getItemPosition(item), channelBean.getId(),
                    channelBean.getName(), false,
                    pageSize, pageNum, 0);
            item.setSignType(0);
        } else {
            super.gotoCommentARouter(item);
        }
    }

    /**
     * Records the start time even when there is no channel, but reports the channel switch only
     * with a channel.
     */
    public void reportPageStart() {
        ChannelBean channelBean = getChannelBean();
        pageStartTime = System.currentTimeMillis();
        if (null != channelBean) {
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channelBean.getName());
        }
    }

    private void reportPageEnd() {
        ChannelBean channelBean = getChannelBean();
        if (null != channelBean) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channelBean.getName());
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        bannerList = result.getList();
        // The header is built before the carousel is touched, since carouselView comes from the
        // header layout.
        initHeaderView();
        if (null != carouselView) {
            if (bannerList != null && !bannerList.isEmpty()) {
                fillChannelId(bannerList);
                carouselView.setVisibility(View.VISIBLE);
                initBanner();
            } else {
                carouselView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse result) {
        // A null response leaves the channel's json path unchanged.
        if (null == result) {
            return;
        }
        channelBean.setJsonPath(result.getJsonPath());
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        channelList = result.getList();

        // In the open market, a non-empty sub-channel list is replaced by a single scan entry with
        // a fixed name, thumb and alias.
        boolean isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        if (channelList != null && !channelList.isEmpty() && isOpenMarket) {
            ChannelBean scanChannelBean = new ChannelBean();
            scanChannelBean.setName(getString(R.string.client_scan));
            scanChannelBean.setThumb("ic_me_cancel_record");
            scanChannelBean.setAlias("self_define_scan");
            channelList.clear();
            channelList.add(scanChannelBean);
        }
        initHeaderView();
        int headerChannelType = getHeaderChannelType();
        if (channelList != null && !channelList.isEmpty()) {
            belowBannerRecyclerView.setVisibility(View.VISIBLE);
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(headerChannelType, channelList);
            belowBannerAdapter.addOrUpdateItem(channelHeaderData);
            if (TenantUtils.isTenantGroupA()) {
                LinearLayout container = headerView.findViewById(R.id.container);
                // For GroupA tenants, a divider is also drawn at the top of the container when
                // neither a banner nor an above-banner entry is present.
                if ((bannerList != null && bannerList.size() != 0) || onBannerAdapter.getItemCount() != 0) {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                } else {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }
        } else {
            // Removes only the sub-channel entry, then hides the list if nothing else is left in
            // it.
            belowBannerAdapter.removeByType(headerChannelType);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerView.setVisibility(View.GONE);
            }
        }
        updateEmptyState();
    }

    @Override
    public void handleError(boolean noMoreData, String msg, int code, String type) {
        // Ends the refresh animation before re-evaluating the empty view, so a failed load leaves
        // no spinner.
        finishRefreshLayout();
        updateEmptyState();
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult result) {
        handleNewsContent(result);
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // Stamps the channel id on each item before the base class adds it to the list.
        fillChannelId(list);
        super.handleNewsList(list);
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Requests sub-channels alongside the content handling; requestChildChannelList limits
        // this to page 1.
        requestChildChannelList();
        handleNewsContent(result);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> list = response.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // A refresh starts the map over; later pages merge in, and a response with the same
        // channel id replaces the earlier one.
        if (isRefresh) {
            liveProgramMap.clear();
        }
        for (NewsLiveProgramResponse item : list) {
            liveProgramMap.put(item.getChannelId(), item);
        }
        refreshLiveProgramNames();
    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {
        handleNewsContent(result);
    }

    /**
     * Only content types 22 and 23 with a radio/TV bean are updated; items with no entry in the
     * map keep their current name.
     */
    public void bindLiveProgramNames(List<NewsItemBean> list) {
        if (list == null) {
            return;
        }
        for (NewsItemBean bean : list) {
            if ((bean.getContentType() == 22 || bean.getContentType() == 23) && bean.getRadioTelevisionBean() != null) {
                NewsLiveProgramResponse response = liveProgramMap.get(bean.getId());
                if (response != null) {
                    bean.getRadioTelevisionBean().setLiveProgramName(response.getLiveProgramName());
                }
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            // Both values may be absent. channelBean then stays null and getData requests nothing.
            channelBean = bundle.getParcelable("channel");
            styleCardBean = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Replaces any presenter set earlier through setPresenter.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Channels of content type 1 cannot be pulled to refresh.
        if (null != channelBean && channelBean.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannelBean(channelBean);
        }

        // The pop data list is used only for the first channel. It is either posted as a
        // FloatSpacialEvent or shown directly, exposure is reported either way, and nulling the
        // list stops a later initWidget from showing it again.
        if (popDataList != null && !popDataList.isEmpty() && isFirstChannel()) {
            if (AppConfigUtils.isFloatEventEnabled()) {
                EventBus.getDefault().post(new FloatSpacialEvent(popDataList));
            } else {
                showFloatView(popDataList);
            }
            reportAdvertExposure(popDataList);
            popDataList = null;
        }
        // Attaches a new autoplay listener on each initWidget call.
        attachVideoScrollListener();
    }

    @Override
    public boolean isAudioChannel() {
        // Channel type 4 marks an audio channel; onItemClick routes the same type to the audio
        // detail screen.
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    public boolean isFirstChannel() {
        return false;
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        // Horizontal-video channels also request news properties, in addition to whatever the base
        // class asks for.
        return super.isRequestNewsPropertiesList() || ChannelApi.isHorizontalVideoChannel(channelBean);
    }

    @Override
    public void onDestroyView() {
        if (floatView != null) {
            // Detaches any touch listener from the float view before the view hierarchy goes away.
            floatView.setOnTouchListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Order on a lazy resume: show loading, record the page start, then show the float ad and
        // the popup fragment.
        showLoading();
        reportPageStart();
        showPopupsForChannel();
        showPopupFragment();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Ends the channel statistic, stops the carousel and sends PAYLOAD_PAUSE to every header
        // entry.
        reportPageEnd();
        if (carouselView != null) {
            carouselView.pauseCarousel();
        }
        if (onBannerAdapter != null) {
            onBannerAdapter.notifyItemRangeChanged(0, onBannerAdapter.getItemCount(), NewsListAdapter.PAYLOAD_PAUSE);
        }
        if (belowBannerAdapter != null) {
            belowBannerAdapter.notifyItemRangeChanged(0, belowBannerAdapter.getItemCount(), NewsListAdapter.PAYLOAD_PAUSE);
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Mirrors onPauseLoaded: restarts the statistic and the carousel, and sends PAYLOAD_RESUME
        // to every header entry.
        reportPageStart();
        if (carouselView != null) {
            carouselView.resumeCarousel();
        }
        if (onBannerAdapter != null) {
            onBannerAdapter.notifyItemRangeChanged(0, onBannerAdapter.getItemCount(), NewsListAdapter.PAYLOAD_RESUME);
        }
        if (belowBannerAdapter != null) {
            belowBannerAdapter.notifyItemRangeChanged(0, belowBannerAdapter.getItemCount(), NewsListAdapter.PAYLOAD_RESUME);
        }
    }

    /**
     * Skipped in the open market. Otherwise it asks for sub-channels only on page 1, for
     * non-virtual channels whose isShowSub is 1, using the cache and the channel's codes and
     * source fields.
     */
    public void requestChildChannelList() {
        boolean isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        if (isOpenMarket) {
            return;
        }
        if (pageNum == 1 && channelBean.getIsShowSub() == 1 && !channelBean.isVirtual()) {
            ChannelListParams params = new ChannelListParams();
            params.setCode(channelBean.getAlias());
            params.setJsonPath(channelBean.getChannelInfoJsonPath());
            params.setUseCache(true);
            params.setLongCode(channelBean.getLongCode());
            params.setSourceType(channelBean.getSourceType());
            params.setOtherChannel(channelBean.getOtherChannel());
            params.setOtherSite(channelBean.getOtherSite());
            presenter.requestChannelListByCode(params);
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // The base request runs first, then getData issues the channel-specific request.
        getData();
    }

    @Override
    public void setBgColor() {
        super.setBgColor();
        // LowerL tenants show the card background color on the channel with alias "zt".
        if (TenantUtils.isTenantLowerL()) {
            if (null != channelBean && TextUtils.equals(channelBean.getAlias(), "zt")) {
                rootView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
            }
        }
    }

    /**
     * 显示浮动广告
     */
    public void showFloatView(List<PopDataBean> dataBeans) {
        // Only the first entry is shown; a null or empty list shows nothing.
        if (null != dataBeans && !dataBeans.isEmpty()) {
            showFloatAd(dataBeans.get(0));
        }
    }

    @Override
    public void showLoading() {
        // With the empty-state style, the empty view is shown with error type 25 inside the nested
        // scroll view instead of the base loading view.
        if (AppConfigUtils.isEmptyStateStyle()) {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(25);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void updateStyleCardData(String id) {
        // Finds the first item with the given id; every entry is cast to NewsItemBean. Card type
        // 12 gets a PAYLOAD_STYLE_CARD partial update; others are fully rebound. Example: one
        // header and a match at index 2 notify position 3.
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            NewsItemBean item = (NewsItemBean) list.get(i);
            if (TextUtils.equals(item.getId(), id)) {
                int position = i + adapter.getHeaderLayoutCount();
                StyleCardBean styleCardBean = item.getStyleCardBean();
                if (styleCardBean != null && styleCardBean.getCardType() == 12) {
                    adapter.notifyItemChanged(position, NewsListAdapter.PAYLOAD_STYLE_CARD);
                } else {
                    adapter.notifyItemChanged(position);
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChannelBean channelBean = getChannelBean();
        if (channelBean == null) {
            return;
        }
        // The cast requires the adapter's data to be an ArrayList.
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getData();
        Object obj = adapter.getItem(position);
        if (obj instanceof NewsItemBean) {
            if (channelBean.getChannelType() == 4) {
                NavigationHelper.openAudioDetail(list, position, false, getChannelBean());
            } else if (channelBean.getChannelType() == 2 && !channelBean.isVirtual()) {
                if (AppConfigUtils.isVideoListMode()) {
                    NavigationHelper.openVideoList(list, position, pageNum, getChannelBean());
                } else if (AppConfigUtils.isShortVideoMode() || AppThemeInstance.getInstance().isVideoRecommendOpen()) {
                    NavigationHelper.openShortVideoWithPage(list, position, channelBean.getId(),
                            channelBean.getName(), false,
                            pageSize, pageNum, 0);
                } else {
                    openNewsItem(view, (NewsItemBean) obj);
                }
            } else {
                openNewsItem(view, (NewsItemBean) obj);
            }
        }

        if (!(adapter instanceof BaseRecyclerAdapter)) {
            // For adapters that are not BaseRecyclerAdapter, rebinds the clicked row with its data
            // index as payload. Example: one header and position 3 rebind adapter position 4.
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(NewsItemBean item, int pos) {
        // Carousel clicks open the item directly, without the list context or channel routing used
        // for list rows.
        NavigationHelper.openNewsItem(context, item);
    }
}
