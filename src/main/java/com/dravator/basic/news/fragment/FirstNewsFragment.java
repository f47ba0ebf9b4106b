/*
 * Adds first-channel behaviour to the news list fragment: tenant-specific refresh headers, banner
 * colouring tied to carousel pages, and extra header cards (service shortcuts, leader specials,
 * activity countdowns, Sy channel news, a leader card in the list). Network results come back
 * through RxJava chains that switch to the main thread. There they add, update or remove a typed
 * ChannelHeaderData entry in onBannerAdapter or belowBannerAdapter and toggle that RecyclerView's
 * visibility. Carousel page changes and list scrolling become CarouselColorStateEvent and
 * ScrollAlphaEvent broadcasts that other views react to. The leader card's item and adapter index
 * live in fields, so a refresh can splice the card into the new page before the base class renders
 * it.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FloatSpacialEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.AdCacheManager;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.NewsDataUtils;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dao.ServiceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.ConfigApiService;
import api.NewsApiService;

import app.filepicker.CarouselColorBus;
import app.filepicker.StatusBarUtils;

/**
 * Registered under this ARouter path so other modules can obtain the fragment by route string
 * instead of referencing the class.
 */
@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {
    /**
     * Index in adapter.getData(), not counting header layouts, where the leader card sits; -1
     * means no card is in the list. handleLeaderCardData keeps it in step with leaderCardItem, and
     * insertLeaderCard reads it on refresh.
     */
    public int leaderCardPosition = -1;
    /**
     * Single reused list item carrying the leader card beans; null until the first non-empty
     * leader data arrives, and reset to null when the card is removed.
     */
    public NewsItemBean leaderCardItem;
    /**
     * Refresh header installed by initRefreshHeader; setBannerBackground also recolours it so the
     * pull-to-refresh area follows the banner colour.
     */
    public SmartRefreshHeaderView headerView3;
    /**
     * Style of the current headerView3 (white text and progress or not), compared in
     * initRefreshHeader to skip rebuilding when the requested style is unchanged.
     */
    public boolean whiteHeader;
    /**
     * The ScrollAlphaListener currently on recyclerView, kept so bindScrollListener can detach it
     * before adding a new one.
     */
    public ScrollAlphaListener scrollListener;

    /**
     * isFirstChannel() returns true in this class, so the result depends only on whether the
     * tenant is I1, LowerD or T.
     */
    public final boolean shouldUseLeaderHeader() {
        return isFirstChannel() && (TenantUtils.isTenantI1()
                || TenantUtils.isTenantLowerD() || TenantUtils.isTenantT());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Base setup runs first so refreshLayout, adapter, viewBinding and recyclerView exist
        // before they are adjusted below.
        super.initWidget(savedInstanceState);
        if (isFirstChannel()) {
            // Pull-to-refresh is turned off for tenant LowerP on this channel.
            if (TenantUtils.isTenantLowerP()) {
                refreshLayout.setEnableRefresh(false);
            }
            if (adapter instanceof NewsListAdapter) {
                ((NewsListAdapter) adapter).setFirstChannel(true);
            }
            // Leader-header tenants get a white empty view; I1 and T also get the white refresh
            // header, while LowerD instead gets the scroll fade below.
            if (shouldUseLeaderHeader()) {
                if (TenantUtils.isTenantI1() || TenantUtils.isTenantT()) {
                    initRefreshHeader(true);
                }
                ((FragmentBaseNewsListBinding) viewBinding).emptyView.setBackgroundColor(Color.WHITE);
                if (TenantUtils.isTenantLowerD()) {
                    // 100 dp in pixels: the scroll distance over which the list background goes
                    // from transparent to opaque white.
                    int threshold = (int) DensityUtils.dp2px(100);
                    // Fade the list background to white as the list scrolls
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            // Scroll offset divided by the threshold, clamped to 0..1 and scaled
                            // to an alpha. Example with a 300 px threshold: offset 150 gives 0.5
                            // and alpha 127; offset 600 clamps to 1.0 and alpha 255.
                            float ratio = Math.max(0, Math.min(1.0F, recyclerView.computeVerticalScrollOffset() / (float) threshold));
                            recyclerView.setBackgroundColor(Color.argb((int) (ratio * 255), 255, 255, 255));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void requestChildChannelList() {
        // Decides what child content the first channel loads: service-channel mode loads service
        // cards, group A tenants load channels by code, and everything else uses the base request.
        if (!isFirstChannel()) {
            super.requestChildChannelList();
            return;
        }
        if (AppConfigUtils.isServiceChannelMode()) {
            // When LowerP already has stored services, they are reconciled with the server and
            // then shown from the database, instead of fetching the service channel JSON.
            if (TenantUtils.isTenantLowerP() && !AppDataBase.getInstance(context).serviceDao().getAll().isEmpty()) {
                syncServicesFromServer();
                return;
            }
            requestServiceChannel();
            return;
        }
        if (TenantUtils.isTenantGroupA()) {
            requestChannelListByCode();
            return;
        }
        super.requestChildChannelList();
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
    }

    @Override
    public void extractStickyNews(NewsContentResult data) {
        // On a refresh, when the theme defines Sy channels, the sticky-news step is replaced by
        // requestSyChannelNews, which builds header cards from those channels. When paging
        // (isRefresh false), the base extraction runs.
        if (isRefresh && isFirstChannel() && AppThemeInstance.getInstance().hasSyChannel()) {
            requestSyChannelNews();
        } else {
            super.extractStickyNews(data);
        }
    }

    @Override
    public void refreshHeaderLists() {
        // The banner height is recomputed after the base rebuilds the header lists, because the
        // on-banner list's height feeds into it.
        super.refreshHeaderLists();
        bindBannerHeightListener();
    }

    @Override
    public int getBannerLayoutId() {
        // Tenant T uses its own banner layout; the others keep the base layout.
        if (TenantUtils.isTenantT()) {
            return R.layout.news_item_banner_jy;
        }
        return super.getBannerLayoutId();
    }

    @Override
    public void initHeaderView() {
        // Header setup is also called from showActivityCountdownCard and showSyChannelHeaders, so
        // the G1/R1 refresh header is guarded to be created only while headerView3 is still null.
        super.initHeaderView();
        if ((TenantUtils.isTenantG1() || TenantUtils.isTenantR1()) && headerView3 == null) {
            initRefreshHeader(true);
            setBannerBackground(AppThemeInstance.getInstance().getThemeColor2(), false);
        }
        // For list style 110 the on-banner list is pushed below the status bar and both title
        // bars. Example: if the status bar is 24 px, dimen49 + dimen40 is 89 px and dimen8 is 8
        // px, the top margin is 121 px.
        if (getListStyleType() == 110 && onBannerRecyclerView != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) onBannerRecyclerView.getLayoutParams();
            lp.topMargin = StatusBarUtils.getStatusBarHeight(context) + (int) (context.getResources().getDimension(R.dimen.dimen49) + context.getResources().getDimension(R.dimen.dimen40)) + (int) context.getResources().getDimension(R.dimen.dimen8);
            onBannerRecyclerView.setLayoutParams(lp);
        }
    }

    @Override
    public void refreshLiveProgramNames() {
        super.refreshLiveProgramNames();
        // After the base refresh, the live program names are also bound to stickyNewsList.
        bindLiveProgramNames(stickyNewsList);
    }

    @Override
    public void initBanner() {
        // Three banner modes. With colour linking, an immersive banner and no festive mode, the
        // background follows each page's colour and the colour banner is built here without
        // calling the base. With only the immersive banner, each page change sends the page image
        // and carousel Y through CarouselColorBus, and the base builds the banner. Otherwise only
        // the base runs.
        if (AppConfigUtils.isCarouselColorLinked() && isFirstChannel()
                && AppConfigUtils.isImmersiveBanner() && !AppThemeInstance.getInstance().isFestiveMode()) {
            // The first page is coloured and alpha 0 is posted before any page change, so the
            // initial state matches the first page shown. scrollToTop posts the same 0.
            updateBannerColor(0);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(0));
            carouselView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updateBannerColor(position);
                }
            });
            carouselView.initColorBanner(context, bannerList, getListStyleType(), AppThemeInstance.getInstance().getThemeColor2());
        } else if (isFirstChannel() && AppConfigUtils.isImmersiveBanner() && !AppThemeInstance.getInstance().isFestiveMode()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(0));
            carouselView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Page callbacks can arrive before bannerList is filled; without this guard
                    // get(position) would throw.
                    if (bannerList == null || bannerList.isEmpty()) {
                        return;
                    }
                    NewsItemBean item = bannerList.get(position);
                    CarouselColorBus.dispatch(new CarouselColorStateEvent(item.getCarouselImg(), carouselView.getY()));
                }
            });
            super.initBanner();
        } else {
            super.initBanner();
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult bannerList) {
        // isFirstChannel() is true here, so the else branch is not reached in this class.
        if (isFirstChannel()) {
            if (AppConfigUtils.isCarouselColorLinked() && AppConfigUtils.isImmersiveBanner()
                    && !AppThemeInstance.getInstance().isFestiveMode()) {
                // The white refresh header is installed only when the banner result has items; a
                // null or empty list installs the non-white header instead.
                initRefreshHeader(bannerList.getList() != null && !bannerList.getList().isEmpty());
            }
            super.handleBannerResult(bannerList);
            // Once the banner is in place, LowerD loads its news card under the banner. Other
            // tenants with colour linking or scroll alpha start tracking the scroll to drive
            // header fading.
            if (TenantUtils.isTenantLowerD()) {
                requestJinriNews();
            } else if (AppConfigUtils.isCarouselColorLinked() || AppConfigUtils.isScrollAlphaEnabled()) {
                bindScrollListener();
            }
        } else {
            super.handleBannerResult(bannerList);
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // After the channel list by code is handled, the leader-special and notice cards are
        // requested; each applies its own tenant and page guards.
        super.handleChannelListByCode(channelListResult);
        requestLeaderSpecial();
        requestNoticeData();
    }

    /**
     * Sticky subscription, so an event posted before this fragment registered is still delivered.
     * A null bean falls back to the cached float adverts for this channel. A non-null bean is
     * handled on its own. L1 and N tenants ignore float adverts entirely.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        if (TenantUtils.isTenantL1() || TenantUtils.isTenantN()) {
            return;
        }
        List<PopDataBean> arrayList = new ArrayList<>();
        PopDataBean bean = event.getBean();
        if (bean == null) {
            ChannelBean channelBean = getChannelBean();
            if (channelBean != null) {
                arrayList = AdCacheManager.getInstance().getFloatAdverts(channelBean.getId());
            }
        } else {
            arrayList.add(bean);
        }
        // A null list from the cache, or no channel bean, ends handling before anything is stored
        // or shown.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // popDataList keeps growing across events, and exposure is reported only for the new
        // adverts.
        popDataList.addAll(arrayList);
        // Special-float mode hands the whole accumulated popDataList to another view through
        // FloatSpacialEvent; otherwise only the adverts from this event are shown here.
        if (rootView != null && isFirstChannel()) {
            if (AppConfigUtils.isFloatSpecial()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FloatSpacialEvent(popDataList));
            } else {
                showFloatView(arrayList);
            }
            reportAdvertExposure(arrayList);
        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean bean) {
        // Inserts, moves, refreshes or removes the single leader card in adapter data.
        // bean.getPosition() is the desired index: values past the end append the card and
        // negatives become 0. Null or empty data removes an existing card and clears both fields.
        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
            hideEmptyLayout();
            // First arrival: the shared item is built once and placed; later calls reuse it and
            // only swap its beans.
            if (leaderCardItem == null) {
                leaderCardItem = new NewsItemBean("2", 6000);
                leaderCardItem.setLeaderCardBeans(bean.getList());
                int lcp = bean.getPosition();
                // A position past the data size appends. Example: with 8 items and position 12 the
                // card goes to index 8, recorded as 8.
                if (lcp > adapter.getData().size()) {
                    adapter.addData(leaderCardItem);
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    lcp = Math.max(0, lcp);
                    // Otherwise the index is clamped so that it plus the header count stays within
                    // the data size. Example: 5 items, 1 header and position 5 give 5 + 1 > 5, so
                    // the index becomes 4.
                    if (lcp + adapter.getHeaderLayoutCount() > adapter.getData().size()) {
                        lcp = adapter.getData().size() - adapter.getHeaderLayoutCount();
                    }
                    leaderCardPosition = lcp;
                    adapter.addData(leaderCardPosition, leaderCardItem);
                }
            } else {
                // Card already present: its beans are replaced, and the row is only redrawn with
                // notifyItemChanged (offset by the header count) when the index is unchanged,
                // avoiding a remove and insert.
                leaderCardItem.setLeaderCardBeans(bean.getList());
                int lcp = bean.getPosition();
                // Past the end: the card is moved to the end of the data, unless it already sits
                // at the compared index, in which case it is only redrawn.
                if (lcp > adapter.getItemCount()) {
                    if (leaderCardPosition == adapter.getItemCount()) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(leaderCardItem);
                    }
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    lcp = Math.max(0, lcp);
                    if (leaderCardPosition == lcp) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        adapter.removeAt(leaderCardPosition);
                        // After removal the target is clamped to the last index of the shrunk
                        // list. Example: card at 1 of 6 items, target 7 with an item count of 8:
                        // removal leaves 5 items, 7 clamps to 4, and the card is inserted and
                        // recorded at 4.
                        if (lcp >= adapter.getData().size()) {
                            lcp = adapter.getData().size() - 1;
                        }
                        adapter.addData(lcp, leaderCardItem);
                    }
                    leaderCardPosition = lcp;
                }
            }
        } else if (leaderCardPosition > -1) {
            adapter.removeAt(leaderCardPosition);
            leaderCardPosition = -1;
            leaderCardItem = null;
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> newsList) {
        // On refresh the leader card is spliced into the new page before the base receives it, so
        // the list passed on already contains the card. LowerP then posts the finish status for
        // its two-level refresh.
        if (isRefresh && isFirstChannel()) {
            insertLeaderCard(newsList);
        }
        super.handleNewsList(newsList);
        if (TenantUtils.isTenantLowerP()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TwoLevelRefreshEvent(TwoLevelRefreshEvent.statusFinishRefresh));
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent event) {
        // Sticky like the float adverts. A null bean falls back to the channel's cached pop
        // advert.
        PopDataBean bean = event.getBean();
        if (bean == null) {
            ChannelBean channelBean = getChannelBean();
            if (channelBean != null) {
                bean = AdCacheManager.getInstance().getPopAdvert(channelBean.getId());
            }
        }
        // The popup is created only while popupsFragment is null, so repeated events show it at
        // most once until that field is reset.
        if (bean != null && popupsFragment == null && isFirstChannel()) {
            popupsFragment = PopupsNewsFragment.newInstance(bean);
            popupsFragment.show(getChildFragmentManager(), PopupsNewsFragment.class.getSimpleName());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(CommonServiceUpdateEvent stateEvent) {
        // Any non-null service update reloads the service cards from the local database, or
        // fetches the service channel when the table is empty.
        if (stateEvent == null) {
            return;
        }
        loadLocalServices();
    }

    @Override
    public void hideEmptyLayout() {
        super.hideEmptyLayout();
        // Leader-header tenants make the content view's background fully transparent once content
        // shows; mutate() keeps this alpha change from spreading to other users of the same
        // drawable state.
        if (shouldUseLeaderHeader()) {
            initContentView().getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    public boolean isFirstChannel() {
        // Fixed to true, which makes every first-channel branch in this class the active one.
        return true;
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // After scrolling to the top, alpha 0 is posted so header listeners return to their
        // top-of-list state.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(0));
    }

    @Override
    public boolean isSettingBgColor() {
        // Leader-header tenants opt out of the base background colour; their backgrounds are set
        // directly (white empty view, transparent content).
        if (shouldUseLeaderHeader())
            return false;
        return super.isSettingBgColor();
    }

    public final void loadLocalServices() {
        // Builds service cards from the local database; the DAO is queried synchronously on the
        // caller's thread. An empty table triggers the network service channel instead. Otherwise
        // each stored row becomes a content-type 21 item, and the list goes to showServiceCards.
        ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();
        if (serviceDao.getAll().isEmpty()) {
            requestServiceChannel();
            return;
        }
        List<ServiceData> serviceDataList = serviceDao.getAll();
        if (serviceDataList != null && serviceDataList.size() > 0) {
            NewsContentResult result = new NewsContentResult();
            List<NewsItemBean> list = new ArrayList<>();
            for (ServiceData serviceData : serviceDataList) {
                NewsItemBean itemBean = new NewsItemBean();
                itemBean.setContentType(21);
                itemBean.setServiceBean(serviceData.getServiceBean());
                list.add(itemBean);
            }
            result.setList(list);
            showServiceCards(result);
        }
    }

    public final void requestServiceChannel() {
        // Pages after the first return without fetching.
        if (pageNum > 1) return;
        String url = String.format("https://cdn.portal.example/json/channel/%s/list.json", "service");
        // Fetches the service channel JSON, strips it to content-type 21 items on the IO thread,
        // then shows them on the main thread. The notice request follows both success and failure,
        // so the countdown card is requested either way.
        RetrofitManager.getInstance().create(NewsApiService.class).getChannelList(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody data) throws Exception {
                        NewsContentResult contentResult = NewsItemParser.parseNewsContent(data);
                        List<NewsItemBean> list = contentResult.getList();
                        if (list != null && !list.isEmpty()) {
                            // Keep only service items
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return contentResult;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NewsContentResult contentResult) {
                        showServiceCards(contentResult);
                        requestNoticeData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        requestNoticeData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the activity countdown JSON and passes it to showActivityCountdownCard. Errors are
     * swallowed, leaving any existing countdown entry as it was.
     */
    public void requestNoticeData() {
        if (isFirstChannel()) {
            String url = "https://cdn.portal.example/json/notice/data.json";
            RetrofitManager.getInstance().create(NewsApiService.class).getActivityCountdown(url)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindViewLifecycle(this))
                    .subscribe(new Observer<ActivityCountdownResult>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull ActivityCountdownResult result) {
                            showActivityCountdownCard(result);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public final void requestChannelListByCode() {
        // First page only: asks the presenter for the channel list by a fixed code with caching
        // on; the result returns through handleChannelListByCode.
        if (pageNum == 1) {
            ChannelListParams params = new ChannelListParams();
            params.setCode("nantaihuhao");
            params.setUseCache(true);
            presenter.requestChannelListByCode(params);
        }
    }

    public final void requestLeaderSpecial() {
        // LowerT tenants only, and only on the first page.
        if (!TenantUtils.isTenantLowerT()) return;
        if (pageNum > 1 || !isFirstChannel()) return;
        // zip waits for both the channel content and the channel record, then pairs them, so the
        // filter can use the channel id. If either source fails, onError runs and the card is
        // hidden.
        Observable.zip(
                NewsDataUtils.fetchChannelContent("dzbl_3_1_leaderspecial"),
                ChannelApi.getChannelByCode("dzbl_3_1_leaderspecial"),
                new io.reactivex.functions.BiFunction<NewsContentResult, ChannelBean, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsContentResult newsResult, ChannelBean channelBean) throws Exception {
                        List<NewsItemBean> list = newsResult != null && newsResult.getList() != null ? CollectionsKt.filter(newsResult.getList(), new Function1<NewsItemBean, Boolean>() {
                            @Override
                            public Boolean invoke(NewsItemBean newsItemBean) {
                                // Only content-type 6 items are kept. Each one first has the
                                // channel id stamped on it, and it survives only if it has a
                                // non-empty cover image for that id.
                                if (newsItemBean.getContentType() == 6) {
                                    newsItemBean.setChannelId(channelBean.getId());
                                    return !TextUtils.isEmpty(newsItemBean.getChannelCoverImg(channelBean.getId()));
                                }
                                return false;
                            }
                        }) : null;
                        if (newsResult != null) {
                            // Fewer than two survivors clears the list. Example: five items with
                            // one passing gives a null list; three passing are kept, and
                            // showLeaderSpecialCards later uses the first two.
                            if (list == null || list.size() < 2) {
                                newsResult.setList(null);
                            } else {
                                newsResult.setList(list);
                            }
                        }
                        return newsResult;
                    }
                }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NewsContentResult newsContentResult) {
                        showLeaderSpecialCards(newsContentResult.getList());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showLeaderSpecialCards(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void syncServicesFromServer() {
        // Pulls the server's service groups, flattens them into one list, and deletes local rows
        // whose ServiceBean is not in it; List.contains compares with ServiceBean.equals. This
        // chain is bound through the context rather than the view.
        RetrofitManager.getInstance().create(ConfigApiService.class).getAppServices(new ServiceParams().getMapNotNull()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindLifecycle(context)).subscribe(new Observer<AppServiceResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull AppServiceResult appServiceResult) {
                if (appServiceResult != null && appServiceResult.isSuccess() && appServiceResult.getList() != null) {
                    List<ServiceBean> serviceBeans = new ArrayList<>();
                    for (ServiceGroupBean groupBean : appServiceResult.getList()) {
                        List<ServiceBean> list = groupBean.getServiceList();
                        if (list != null && !list.isEmpty()) {
                            serviceBeans.addAll(list);
                        }
                    }
                    // Drop locally stored services the server no longer offers
                    ServiceDao serviceDao = AppDataBase.getInstance(getContextForService(FirstNewsFragment.this)).serviceDao();
                    List<ServiceData> serviceDataList = serviceDao.getAll();
                    for (ServiceData serviceData : serviceDataList) {
                        ServiceBean serviceBean = serviceData.getServiceBean();
                        if (!serviceBeans.contains(serviceBean)) {
                            serviceDao.delete(serviceData.getId());
                        }
                    }
                }
                // Local services are reloaded even when the result is unsuccessful or the request
                // fails.
                loadLocalServices();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadLocalServices();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void requestSyChannelNews() {
        // Starts one request per configured Sy channel, all in parallel. ids and map are shared by
        // every request. Each success stores the picked items on its channel bean and puts that
        // bean in map under its channel id. Every request, success or error, then reaches
        // onChannelListFetched through doFinally, which builds the headers once all channels have
        // finished.
        TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
        List<TopNewsInfo.SyChannelBean> syChannelBeans = topNewsInfo.getSyChannel();
        // A null channel list starts no requests, so no Sy headers are built.
        if (syChannelBeans != null) {
            List<String> ids = new ArrayList<>();
            HashMap<String, TopNewsInfo.SyChannelBean> map = new HashMap<>();
            for (TopNewsInfo.SyChannelBean syChannelBean : syChannelBeans) {
                String url = String.format("https://cdn.portal.example/json/channel/%s/list.json", syChannelBean.getChannelCode());
                RetrofitManager.getInstance().create(NewsApiService.class).getChannelList(url)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(NewsItemParser::parseNewsContent)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindViewLifecycle(this))
                        .doFinally(() -> onChannelListFetched(ids, syChannelBean, syChannelBeans, map, topNewsInfo))
                        .subscribe(new Observer<NewsContentResult>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull NewsContentResult newsContentResult) {
                                List<NewsItemBean> list = newsContentResult.getList();
                                List<NewsItemBean> newsItemBeans = new ArrayList<>();
                                if (list != null) {
                                    // A positive syNewsNumber takes the first N items, capped by
                                    // list size: N 5 with 3 items takes 3. Zero or less keeps only
                                    // items with getIsTop() > 0.
                                    if (topNewsInfo.getSyNewsNumber() > 0) {
                                        int size = list.size();
                                        int number = topNewsInfo.getSyNewsNumber() > size ? size : topNewsInfo.getSyNewsNumber();
                                        newsItemBeans.addAll(list.subList(0, number));
                                    } else {
                                        for (NewsItemBean entityBean : list) {
                                            if (entityBean.getIsTop() > 0) {
                                                newsItemBeans.add(entityBean);
                                            }
                                        }
                                    }
                                }
                                // Channels with nothing selected stay out of map and so out of the
                                // headers, but doFinally still counts them as finished.
                                if (!newsItemBeans.isEmpty()) {
                                    syChannelBean.setNewsItemBeans(newsItemBeans);
                                    map.put(syChannelBean.getChannelId(), syChannelBean);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    public final void showServiceCards(NewsContentResult data) {
        // In open-market mode a non-empty service list is replaced in place by a single scan
        // shortcut item. Because the list is cleared and refilled, the caller's result object
        // holds only that item afterwards.
        boolean isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        List<NewsItemBean> list = data.getList();
        if (list != null && !list.isEmpty() && isOpenMarket) {
            NewsItemBean itemBean = new NewsItemBean();
            ServiceBean bean = new ServiceBean();
            bean.setServicename(getString(R.string.client_scan));
            bean.setIcon("ic_me_cancel_record");
            bean.setUrl("innerModule:7");
            bean.setType(1);
            itemBean.setContentType(21);
            itemBean.setServiceBean(bean);
            list.clear();
            list.add(itemBean);
        }
        int headerType = AppConfigUtils.getServiceHeaderType();
        ChannelHeaderListAdapter targetAdapter;
        // Z1 shows service cards on the banner; other tenants show them below it.
        if (TenantUtils.isTenantZ1()) {
            targetAdapter = onBannerAdapter;
        } else {
            targetAdapter = belowBannerAdapter;
        }
        if (list != null && !list.isEmpty()) {
            // Entries are keyed by the configured service header type, so a repeat call updates
            // the same entry, and an empty or null list removes it.
            targetAdapter.addOrUpdateItem(new ChannelHeaderData(headerType, list));
            // Each header list is made visible once it has entries; the removal branch does not
            // change either list's visibility.
            if (onBannerAdapter.getItemCount() > 0) {
                onBannerRecyclerView.setVisibility(View.VISIBLE);
            }
            if (belowBannerAdapter.getItemCount() > 0) {
                belowBannerRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            targetAdapter.removeByType(headerType);
        }
        updateEmptyState();
    }

    public final void showLeaderSpecialCards(List<NewsItemBean> list) {
        // Requires at least two items (non-empty and not exactly one); shows the first two as a
        // type 20018 entry below the banner. Otherwise it removes that entry and hides the list
        // when nothing else remains.
        if (list != null && !list.isEmpty() && list.size() != 1) {
            belowBannerRecyclerView.setVisibility(View.VISIBLE);
            // Copied into a new ArrayList because subList is only a view backed by the source
            // list.
            List<NewsItemBean> subList = new ArrayList<>(list.subList(0, Math.min(list.size(), 2)));
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(20018, subList);
            belowBannerAdapter.addOrUpdateItem(channelHeaderData);
        } else {
            belowBannerAdapter.removeByType(20018);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public final void showActivityCountdownCard(ActivityCountdownResult result) {
        // Header setup runs first on each call, before the below-banner adapter and list are read.
        initHeaderView();
        int viewType = 20020;
        // An empty result removes the countdown entry (type 20020). In open-market mode the whole
        // below-banner list is hidden and its data is left untouched. dataList is edited directly
        // and then the adapter is notified, so every edit needs its matching notify call.
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            belowBannerAdapter.removeByType(viewType);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (AppThemeInstance.getInstance().isInOpenMarket(activity)) {
                belowBannerRecyclerView.setVisibility(View.GONE);
                return;
            }
            belowBannerRecyclerView.setVisibility(View.VISIBLE);
            Integer currentPosition = belowBannerAdapter.findPositionByType(viewType);
            List<ChannelHeaderData> dataList = belowBannerAdapter.getDataList();
            ChannelHeaderData newHeader = new ChannelHeaderData(viewType, result.getList());
            Integer targetPosition;
            // The anchor is the channel header's index, or else the service header's. It is null
            // when neither exists, and then the card is appended.
            targetPosition = belowBannerAdapter.findPositionByType(getHeaderChannelType());
            if (targetPosition == null) {
                targetPosition = belowBannerAdapter.findPositionByType(AppConfigUtils.getServiceHeaderType());
            }
            if (targetPosition != null) {
                // With a visible banner (not for G1) the card goes just after the anchor. Without
                // one, a card already directly before the anchor stays put. Example: anchor 2 with
                // a banner gives 3; no banner, card at 1 and anchor 2 keeps 1.
                boolean hasBanner = carouselView.getVisibility() == View.VISIBLE;
                if (hasBanner && !TenantUtils.isTenantG1()) {
                    targetPosition = targetPosition + 1;
                } else if (currentPosition != null && currentPosition.intValue() == targetPosition - 1) {
                    targetPosition = currentPosition;
                }
            }
            // Not present yet: inserted at the target, or appended when there is no anchor.
            if (currentPosition == null) {
                if (targetPosition == null) {
                    dataList.add(newHeader);
                    belowBannerAdapter.notifyItemInserted(dataList.size() - 1);
                } else {
                    dataList.add(targetPosition.intValue(), newHeader);
                    belowBannerAdapter.notifyItemInserted(targetPosition);
                }
            } else if (targetPosition != null && !currentPosition.equals(targetPosition)) {
                dataList.remove(currentPosition.intValue());
                currentPosition = belowBannerAdapter.findPositionByType(getHeaderChannelType());
                if (currentPosition == null) {
                    currentPosition = belowBannerAdapter.findPositionByType(AppConfigUtils.getServiceHeaderType());
                }
                int insertPos = carouselView.getVisibility() == View.VISIBLE
                        ? currentPosition + 1 : currentPosition;
                dataList.add(insertPos, newHeader);
                belowBannerAdapter.notifyItemRangeChanged(0, dataList.size(), viewType);
            } else {
                dataList.set(currentPosition, newHeader);
                belowBannerAdapter.notifyItemChanged(currentPosition, viewType);
            }
        }
        updateEmptyState();
    }

    public void requestJinriNews() {
        // Loads a fixed channel's content and shows up to its first ten items as a type 20005
        // entry below the banner. An empty result removes the entry and hides the list when
        // nothing else remains.
        NewsDataUtils.loadChannelContent(this, "jinriyaowen", (Function1<NewsContentResult, Unit>) result -> {
            List<NewsItemBean> newsItemBeans = result.getList();
            if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                belowBannerRecyclerView.setVisibility(View.VISIBLE);
                List<NewsItemBean> newsItemBeanList = new ArrayList<>();
                newsItemBeanList.addAll(newsItemBeans.subList(0, Math.min(newsItemBeans.size(), 10)));
                ChannelHeaderData channelHeaderData = new ChannelHeaderData(20005, newsItemBeanList);
                belowBannerAdapter.insertOrUpdateItem(true, channelHeaderData);
            } else {
                belowBannerAdapter.removeByType(20005);
                if (belowBannerAdapter.getItemCount() == 0) {
                    belowBannerRecyclerView.setVisibility(View.GONE);
                }
            }
            // Returning null satisfies the Function1<..., Unit> signature when the callback is
            // written in Java.
            return null;
        });
    }

    public final void updateBannerColor(int position) {
        // Colour for a banner page: the page's own carousel colour, or else the theme carousel
        // colour, parsed and blended toward black by the configured ratio. Example: ratio 0.2
        // turns #FFFFFF into about #CCCCCC.
        if (bannerList == null || bannerList.isEmpty()) return;
        NewsItemBean item = bannerList.get(position);
        String carouselColor = item.getCarouselColor();
        int bannerBgColor = AppThemeInstance.getInstance().getThemeColor2();

        // Color.parseColor throws on an unparsable string. The catch then keeps themeColor2,
        // except for LowerT, which uses a fixed colour.
        try {
            if (TextUtils.isEmpty(carouselColor)) {
                carouselColor = AppThemeInstance.getInstance().getCarouselThemeColor();
            }
            float alpha = AppConfigUtils.getBannerBlendRatio();
            bannerBgColor = Color.parseColor(carouselColor);
            bannerBgColor = ColorUtils.blendARGB(bannerBgColor, Color.BLACK, alpha);
        } catch (Exception ex) {
            if (TenantUtils.isTenantLowerT()) {
                bannerBgColor = Color.parseColor("#FF5E4F");
            }
        }
        applyBannerColor(bannerBgColor);
    }

    public final void applyBannerColor(int bannerBgColor) {
        // The carousel itself is recoloured on this path too.
        setBannerBackground(bannerBgColor, true);
    }

    public final void setBannerBackground(int bannerBgColor, boolean shouldSetCarousel) {
        // Sends one colour to the banner-related views: the carousel (skipped for LowerD and T1,
        // or when shouldSetCarousel is false), CarouselColorBus listeners, the refresh header and
        // the on-banner list. Null views are skipped, so this can run before the banner exists.
        if (!TenantUtils.isTenantLowerD() && !TenantUtils.isTenantT1()) {
            if (shouldSetCarousel && carouselView != null) {
                carouselView.setBannerColor(bannerBgColor);
            }
        }
        CarouselColorBus.dispatch(new CarouselColorStateEvent(bannerBgColor));
        if (headerView3 != null) {
            headerView3.setThemeColor(bannerBgColor);
        }
        if (onBannerRecyclerView != null) {
            onBannerRecyclerView.setBackgroundColor(bannerBgColor);
        }
    }

    public final void showSyChannelHeaders(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> syChannelBeans) {
        initHeaderView();
        // One type 20000 entry holds all collected channels. LowerP with exactly one channel
        // instead gets a type 20006 entry with that channel's items. An empty channel list still
        // produces an entry.
        ChannelHeaderData channelHeaderData = new ChannelHeaderData(20000, syChannelBeans);
        if (TenantUtils.isTenantLowerP() && syChannelBeans != null && syChannelBeans.size() == 1) {
            channelHeaderData = new ChannelHeaderData(20006, syChannelBeans.get(0).getNewsItemBeans());
        }
        // SyPosition "1" puts the entry on the banner, where festive mode without the leader
        // header also switches to the white refresh header on a fixed colour. Any other value puts
        // it below the banner.
        if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) {
            if (AppThemeInstance.getInstance().isFestiveMode() && !shouldUseLeaderHeader()) {
                initRefreshHeader(true);
                setBannerBackground(Color.parseColor("#E02717"), false);
            }
            onBannerRecyclerView.setVisibility(View.VISIBLE);
            onBannerAdapter.insertOrUpdateItem(true, channelHeaderData);
        } else {
            belowBannerRecyclerView.setVisibility(View.VISIBLE);
            belowBannerAdapter.insertOrUpdateItem(true, channelHeaderData);
        }
        bindBannerHeightListener();
    }

    public void insertLeaderCard(List<NewsItemBean> newsItemBeans) {
        // Also triggers a fresh leader-card request, whose result comes back through
        // handleLeaderCardData. The current card goes at its recorded index when that index fits
        // in the new list, or is appended otherwise. Example: card at 3 with 20 new items inserts
        // at 3; card at 25 appends.
        presenter.requestLeaderCardData();
        if (leaderCardPosition > -1 && newsItemBeans != null && leaderCardPosition < newsItemBeans.size()) {
            newsItemBeans.add(leaderCardPosition, leaderCardItem);
        } else if (leaderCardItem != null && newsItemBeans != null) {
            newsItemBeans.add(leaderCardItem);
        }
    }

    public final void onChannelListFetched(List<String> ids, TopNewsInfo.SyChannelBean syChannelBean,
                                           List<TopNewsInfo.SyChannelBean> syChannelBeans,
                                           HashMap<String, TopNewsInfo.SyChannelBean> map,
                                           TopNewsInfo topNewsInfo) throws Exception {
        // Completion counter for requestSyChannelNews: ids acts as a set, so a channel that
        // finishes twice is counted once.
        if (!ids.contains(syChannelBean.getChannelId())) {
            ids.add(syChannelBean.getChannelId());
        }
        // Show the headers once every channel request has finished, in the configured order
        if (ids.size() == syChannelBeans.size()) {
            List<TopNewsInfo.SyChannelBean> list = new ArrayList<>();
            for (TopNewsInfo.SyChannelBean syChannel : syChannelBeans) {
                if (map.get(syChannel.getChannelId()) != null) {
                    list.add(map.get(syChannel.getChannelId()));
                }
            }
            showSyChannelHeaders(topNewsInfo, list);
        }
    }

    public final void initRefreshHeader(boolean white) {
        // Nothing is rebuilt when a header of the requested style already exists.
        if (headerView3 != null && whiteHeader == white) {
            return;
        }
        whiteHeader = white;
        headerView3 = new SmartRefreshHeaderView(context);
        if (white) {
            headerView3.setStatusTextColor(Color.WHITE);
            headerView3.setProgressColor(Color.WHITE);
        }
        // Tenant T: the header stays invisible until a pull starts, the content does not move with
        // it, and its height is 90 dp. The pull offset drives the header, the on-banner list and
        // the carousel. Carousel auto-scroll pauses while pulling and resumes once the state
        // returns to None.
        if (TenantUtils.isTenantT()) {
            headerView3.setVisibility(View.INVISIBLE);
            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.setHeaderHeightPx((int) DensityUtils.dp2px(90.0F));
            refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
                @Override
                public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    super.onStateChanged(layout, oldState, newState);
                    if (newState == RefreshState.None) {
                        headerView3.setVisibility(View.INVISIBLE);
                        carouselView.resumeAutoScroll();
                    } else if (newState == RefreshState.PullDownToRefresh) {
                        headerView3.setVisibility(View.VISIBLE);
                        carouselView.pauseAutoScroll();
                    }
                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                    header.getView().setAlpha(percent);
                    if (onBannerRecyclerView != null) {
                        // A zero-duration animation moves the on-banner list in step with the
                        // pull, with no easing.
                        onBannerRecyclerView.animate().translationY(offset).setDuration(0L).start();
                    }
                    // This runs after the percent-based alpha above, so when header is headerView3
                    // the offset-based alpha set here is the one that remains.
                    updateHeaderPull(headerView3, offset);
                    if (carouselView != null) {
                        carouselView.setPullOffset(offset);
                    }
                }
            });
        }
        refreshLayout.setRefreshHeader(headerView3);
    }

    public final void bindBannerHeightListener() {
        // Style 110 only. After the next layout pass it reads the on-banner list's real height and
        // sets the carousel height from it. Example: width 1080 px gives 607.68 for the 211:375
        // banner; plus status bar 72 and titles 250 this truncates to 929, and a 300 px list makes
        // 1229.
        if (getListStyleType() == 110) {
            onBannerRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so each bindBannerHeightListener call
                    // measures once instead of on every later layout.
                    onBannerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int recycleHeight = onBannerRecyclerView.getHeight();
                    Log.d("RV", "RecyclerView 实际渲染高度 = " + recycleHeight);
                    int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContextForDimens(FirstNewsFragment.this));
                    int titleHeight = (int) (getContextForDimens(FirstNewsFragment.this).getResources().getDimension(R.dimen.dimen49) + getContextForDimens(FirstNewsFragment.this).getResources().getDimension(R.dimen.dimen40));
                    int bannerHeight = recycleHeight + (int) (DensityUtils.getScreenWidth(getContextForScroll(FirstNewsFragment.this)) * 211 / 375.0F + statusBarHeight + titleHeight);
                    carouselView.setOriginalBannerHeight(bannerHeight);
                    CarouselView3 carousel = (CarouselView3) carouselView.findViewById(R.id.carousel);
                    if (carousel != null) {
                        ViewGroup.LayoutParams lp = carousel.getLayoutParams();
                        lp.height = bannerHeight;
                        carousel.setLayoutParams(lp);
                    }
                }
            });
        }
    }

    public final void bindScrollListener() {
        // With no banner items, a CarouselColorBus state event built with true is dispatched.
        if (bannerList == null || bannerList.isEmpty()) {
            CarouselColorBus.dispatch(new CarouselColorStateEvent(true));
        }
        // The previous listener is detached first, so repeated banner results leave a single
        // ScrollAlphaListener on the list.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollAlphaListener();
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Turns how much of the carousel has scrolled out of view into a 0..1 value posted as
     * ScrollAlphaEvent. 1 is posted when the carousel is missing, hidden, detached, or its visible
     * rect is all zero.
     */
    public class ScrollAlphaListener extends RecyclerView.OnScrollListener {
        public Rect visibleRect = new Rect();
        /**
         * Fade distance, starting at 200 dp and only ever growing to the carousel's visible
         * bottom; because of this, scrollY divided by it stays within 0..1.
         */
        public int alphaDistance = com.blankj.utilcode.util.SizeUtils.dp2px(200.0F);

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Moves under 2 px are ignored to avoid posting on tiny jitters.
            if (Math.abs(dy) < 2) return;
            if (carouselView == null || carouselView.getVisibility() != View.VISIBLE || !carouselView.isAttachedToWindow()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(1));
                return;
            }
            // The global rect's top is the on-screen position; the local rect's top is how much of
            // the carousel is cut off above, and its height is what remains visible.
            carouselView.getGlobalVisibleRect(visibleRect);
            int globalTop = visibleRect.top;
            carouselView.getLocalVisibleRect(visibleRect);
            int scrollY = visibleRect.top;
            int height = visibleRect.height();
            if (scrollY == 0 && globalTop == 0 && height == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(1));
            } else if (scrollY >= 0) {
                LogUtils.debug("white-scrollY: " + scrollY);
                // Example: 200 dp at 3x density is 600 px; a visible bottom of 700 raises the
                // distance to 700, and a cut-off top of 350 posts 0.5.
                alphaDistance = Math.max(visibleRect.bottom, alphaDistance);
                float rate = Math.abs(scrollY * 1f) / alphaDistance;
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(rate));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScrollAlphaEvent(1));
            }
        }
    }

    /**
     * Static accessors for the fragment's context field; the anonymous callbacks above use them.
     */
    public static Context getContextForService(FirstNewsFragment fragment) {
        return fragment.context;
    }

    public static Context getContextForScroll(FirstNewsFragment fragment) {
        return fragment.context;
    }

    public static Context getContextForLayout(FirstNewsFragment fragment) {
        return fragment.context;
    }

    public static Context getContextForRefresh(FirstNewsFragment fragment) {
        return fragment.context;
    }

    public static Context getContextForDimens(FirstNewsFragment fragment) {
        return fragment.context;
    }

    /**
     * Static forwarders to the matching instance methods.
     */
    public static void reloadLocalServices(FirstNewsFragment fragment) {
        fragment.loadLocalServices();
    }

    public static void dispatchServiceResult(FirstNewsFragment fragment, NewsContentResult data) {
        fragment.showServiceCards(data);
    }

    public static void dispatchLeaderSpecial(FirstNewsFragment fragment, List list) {
        fragment.showLeaderSpecialCards(list);
    }

    public static void dispatchActivityCountdown(FirstNewsFragment fragment, ActivityCountdownResult result) {
        fragment.showActivityCountdownCard(result);
    }

    public static void callOnCarouselPageSelected(FirstNewsFragment fragment, int position) {
        fragment.updateBannerColor(position);
    }

    /**
     * Places the refresh header 60 dp down plus half the pull offset, and fades it in over the
     * first 60 px of pull. Example: offset 30 gives 60 dp + 15 px and alpha 0.5; offset 90 clamps
     * to alpha 1; negative offsets give 0.
     */
    public static void updateHeaderPull(View view, float offset) {
        view.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, view.getResources().getDisplayMetrics()) + 0.5f * offset);
        view.setAlpha(Math.max(0, Math.min(offset, 60)) / 60);
    }
}
