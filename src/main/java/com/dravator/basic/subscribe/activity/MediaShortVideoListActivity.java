/*
 * Shows a vertical, swipeable list of short video items and plays the one on the page where
 * swiping stops. Each played item also gets its details and, for some tenants, extra video data.
 * Praise, collect, follow, share, delete and publish actions go to a presenter, and its callbacks
 * update the shared item list in place and redraw rows through the adapter. Two maps shared with
 * the adapter hold the fetched results. Saved play positions are keyed by this activity's hash
 * code plus the item id. EventBus keeps other screens in step, and the same hash code lets this
 * screen skip praise events it posted itself. initData must create the caches and read the extras
 * before initViews builds the adapter.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.core.widget.media.VerticalBottomDialog;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiDeleteEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loading.LoadingDialog;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import app.filepicker.DeleteConfirmPopup;
import app.filepicker.MediaStatusPopup;
import app.filepicker.NavigationHelper;
import app.filepicker.NewsBeanCache;
import app.filepicker.ShareManager2;
import app.filepicker.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayerManager;

import record.ArticleRecordBean;

import analytics.AnalyticsManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * ARouter opens this screen by the path below, and startAction opens it with a plain Intent; both
 * expect the extras that readIntentArgs reads.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity implements MediaShortVideoWrapper.View {
    /**
     * Only dismissed here, with a null check, when a page starts settling and in onPause.
     */
    public VerticalBottomDialog bottomDialog;
    /**
     * Created in initData only when still null, and set back to null in onDestroy after destroy().
     */
    public MediaShortVideoWrapper.Presenter presenter;
    public ShortVideoDetailAdapter adapter;
    public ViewPager2 viewPager;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public FrameLayout topLayout;
    /**
     * Read from the "mediaId" extra and sent with the list requests for type 209 and type 111.
     */
    public String mediaId;
    /**
     * Replaced in readIntentArgs by the list taken from NewsBeanCache, so it can be null
     * afterwards, which initData and handleError check for.
     */
    public List<NewsItemBean> newsList = new ArrayList<>();
    /**
     * One-based page index: onRefreshList resets it to 1 and onLoadMoreList increments it before
     * each request; updateRefreshState treats 1 as a refresh.
     */
    public int pageNum;
    /**
     * From the "pages" extra, default 0; handlePaiList compares it against the adapter's item
     * count to switch off load-more.
     */
    public int totalPages;
    /**
     * Start page from the "mPosition" extra; onPraiseClick later overwrites it with the praised
     * row.
     */
    public int position;
    /**
     * Chooses which list request loadList sends; defaults to 210 when extras exist but carry no
     * "type".
     */
    public int type;
    /**
     * Set to this.hashCode() in initData; it prefixes play-position keys and is stamped on posted
     * praise events.
     */
    public int activityFlag;
    /**
     * Id of the item being published; set after the publish request, cleared to "" by
     * handlePublishPaiPai or by a publish error.
     */
    public String pendingPublishId;
    /**
     * Captured from PlayerFactory in onStart; releaseResources hands its class back to the factory
     * on destroy.
     */
    public IPlayerManager player;
    /**
     * Play tag of the last started player; playItemAt clears that item's saved position before
     * starting the next one.
     */
    public String playTag;
    /**
     * Captured from CacheFactory in onStart, and its class is handed back to the factory in
     * releaseResources.
     */
    public ICacheManager proxyCache;
    /**
     * From the "isOwner" extra, default 0; sent as isOwner only with the type 111 request.
     */
    public int ownerFlag;
    public View shareView, backView;
    /**
     * Created once by startNetMonitor and paused in onDestroy.
     */
    public NetInfoModule netInfoModule;
    /**
     * Stores play positions under keys of activityFlag plus item id, for example 12345 and "a7"
     * give "12345a7".
     */
    public LocalDataManager positionStore;
    /**
     * ignoreResume makes the next onResume skip resuming playback once; wasPlaying is sampled in
     * onPause so onResume only resumes what was playing.
     */
    public boolean ignoreResume, wasPlaying = false;
    /**
     * Item id to fetched detail; a null value marks a request in flight so loadItemDetails does
     * not send it again. The adapter reads the same map.
     */
    public HashMap<String, Object> detailCache;
    /**
     * Item id to video bind result, shared with the adapter, which reads it when redrawn with
     * payload 101.
     */
    public HashMap<String, Object> videoBindCache;
    /**
     * Set through noMoreData and read by updateRefreshState to choose the no-more-data finish.
     */
    public boolean hasNoMore = false;

    /**
     * Needs bindViews to have run and both caches to exist, because the adapter is built with them
     * and setupListeners uses the views.
     */
    private void initViews() {
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColor(Color.WHITE);
        footer.setPrimaryColor(Color.BLACK);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        // Pull-down refresh is switched off while load-more stays on, so in this screen the list
        // grows only from the footer at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshList(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreList(refreshLayout));

        // The adapter receives the cache maps themselves, so later puts from the detail handlers
        // are visible to it when a row is redrawn.
        adapter = new ShortVideoDetailAdapter(context, detailCache, videoBindCache, false, false);
        viewPager.setAdapter(adapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        setupListeners();
    }

    /**
     * Wires the two header buttons, the page callback and the adapter's player callback; adapter
     * must already exist.
     */
    private void setupListeners() {
        // 视图点击
        shareView.setOnClickListener(this::handleShareClick);
        backView.setOnClickListener(this::handleBackClick);

        // 页面切换
        viewPager.registerOnPageChangeCallback(new PageChangeListener());

        // 适配器回调
        adapter.setPlayerListener(new ShortVideoDetailAdapter.PlayerCallback() {
            // Paging by swipe is off between startTracking and stopTracking, so a gesture the
            // adapter reports as tracking does not also turn the page.
            @Override
            public void startTracking() {
                viewPager.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager.setUserInputEnabled(true);
            }

            @Override
            public void onShareClick(int i) {
                showShareOptions(i);
            }

            // Asks to follow the row's media for the current user; handleFollowMedia applies the
            // result. The row must carry a media bean.
            @Override
            public void onFollowClick(int i) {
                NewsItemBean item = adapter.getDataList().get(i);
                FollowMediaParams params = new FollowMediaParams();
                params.mediaId = item.getMediaBean().getMediaId();
                params.setUserId(UserManager.getInstance().getUserId());
                presenter.requestFollowMedia(params);
            }

            // Restores a saved position once: the seek is set only if an entry exists and nothing
            // is playing, and the entry is then removed so later plays start normally.
            @Override
            public void onRestoreProgress(String contentId, XYVerticalPlayer player) {
                String key = activityFlag + contentId;
                Map<String, Long> recordMap = positionStore.getPlayPositions(key);
                if (recordMap.containsKey(key) && !player.getGSYVideoManager().isPlaying()) {
                    player.setSeekOnStart(recordMap.get(key));
                    positionStore.removePlayPosition(key);
                }
            }

            // Saves the current position, then opens the media detail; ignoreResume stops onResume
            // from resuming playback on return.
            @Override
            public void onMediaClick(int i, long time) {
                ignoreResume = true;
                Map<String, Long> recordMap = new HashMap<>();
                String key = activityFlag + adapter.getDataList().get(i).getId();
                recordMap.put(key, time);
                // Zero or negative times are not stored, so a row that never played keeps no
                // entry.
                if (positionStore != null && time > 0) {
                    positionStore.savePlayPosition(recordMap, key);
                }
                NavigationHelper.openMediaDetailBean(adapter.getDataList().get(i).getMediaBean());
            }

            // Subscribe rows toggle praise through the media calls and other rows through the
            // article calls; the current isPraise value of 1 chooses cancel over add. Results
            // arrive in the four praise handlers.
            @Override
            public void onPraiseClick(int i) {
                NewsItemBean item = adapter.getDataList().get(i);
                position = i;
                if (item.isSubscribe()) {
                    AddPraiseParams params = new AddPraiseParams();
                    params.setContentId(item.getId());
                    if (item.getMediaBean().getIsPraise() == 1) {
                        presenter.mediaDelPraise(params);
                    } else {
                        presenter.mediaAddPraise(params);
                    }
                } else {
                    NewsAddPraiseParams articleParams = new NewsAddPraiseParams();
                    articleParams.setId(item.getId());
                    if (item.getArticleBean().getIsPraise() == 1) {
                        presenter.cancelPraise(articleParams);
                    } else {
                        presenter.addPraise(articleParams);
                        ArticleRecordBean record = new ArticleRecordBean();
                        record.setId(item.getId());
                        record.setTitle(item.getTitle());
                        record.setUrl(item.getUrl());
                        record.setPublishTime(item.getPublishTime());
                        record.setChannelId(item.getChannelId());
                        record.setCoverImg(item.getMCoverImg_s());
                        // Praise is reported to analytics only when an article praise is added,
                        // not on cancel or for subscribe rows.
                        AnalyticsManager.getInstance().onPraise(record);
                    }
                }
            }

            // The list update is posted before leaving so the previous screen receives the rows as
            // changed here.
            @Override
            public void onBackClick(int i) {
                notifyShortVideoUpdate();
                AudioPlayerManager.releaseAllVideos();
                onBackPressed();
            }

            // Same keying as onMediaClick: a position above 0 is saved under activityFlag plus the
            // row id.
            @Override
            public void onSaveProgress(long time, int i) {
                Map<String, Long> recordMap = new HashMap<>();
                String key = activityFlag + adapter.getDataList().get(i).getId();
                recordMap.put(key, time);
                if (positionStore != null && time > 0) {
                    positionStore.savePlayPosition(recordMap, key);
                }
            }
        });
    }

    /**
     * Both header buttons go through onClick, which switches on the view id.
     */
    private void handleShareClick(View view) {
        onClick(view);
    }

    private void handleBackClick(View view) {
        onClick(view);
    }

    /**
     * 页面切换监听器
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * -1 until the first selection, which keeps the idle handler from playing anything before
         * a page is chosen.
         */
        public int lastPosition = -1;
        public boolean firstSelect = true;

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Ends the visit of the page being left and starts one for the new page;
            // trackItemVisit does nothing when no item is found.
            trackItemVisit(lastPosition, false);
            trackItemVisit(position, true);

            // Only the first selection starts playback from here, with the call posted to run
            // after the pager's pending work; later pages start from the idle scroll state.
            if (firstSelect) {
                firstSelect = false;
                viewPager.post(() -> playItem(position));
            }
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Idle plays the last selected page; settling closes any open bottom dialog before the
            // next page arrives.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (lastPosition >= 0) {
                    playItemAt(lastPosition);
                }
            } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        }

        private void playItem(int position) {
            playItemAt(position);
        }
    }


    /**
     * The share button acts on the page shown now; the back button goes through onBackPressed,
     * which may only leave full screen.
     */
    private void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.share) {
            showShareOptions(viewPager.getCurrentItem());
        } else if (id == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Finds the bound holder by item type and id. Only the two vertical holder types yield a
     * player, so any other holder or an unbound row does nothing.
     */
    private void playItemAt(int position) {
        BaseChannelHolder holder = adapter.getHolder(adapter.getItemType(position), adapter.getDataList().get(position).getId());
        XYVerticalPlayer player = null;
        if (holder instanceof MediaVerticalVideoHolder) {
            player = ((MediaVerticalVideoHolder) holder).getVideoPlayer();
        } else if (holder instanceof NormalVerticalVideoHolder) {
            player = ((NormalVerticalVideoHolder) holder).getVideoPlayer();
        }

        if (player != null) {
            // Clears the saved position of the previously playing item, once for each row carrying
            // that id.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean item = adapter.getDataList().get(i);
                if (TextUtils.equals(playTag, item.getId())) {
                    clearPlayPosition(playTag);
                }
            }
            // The player's tag holds the row's item; without it nothing starts and no details
            // load.
            NewsItemBean item = (NewsItemBean) player.getTag();
            if (item != null) {
                // A paid item from another site is not started: all playback is released and site
                // info is requested, which handleOtherSiteInfo attaches to the rows.
                if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                    AudioPlayerManager.releaseAllVideos();
                    OtherSiteParams params = new OtherSiteParams();
                    params.setOtherSite(item.getDetailSiteId());
                    presenter.requestOtherSiteInfo(params);
                } else {
                    if (!player.isInPlayingState()) {
                        player.startPlayLogic();
                    }
                }
                // Details load whether or not playback started.
                loadItemDetails(item);
            }
            playTag = player.getPlayTag();
        }
    }

    /**
     * Reports the item, then fetches details at most once per id and video bind data for tenants
     * G1 or A0.
     */
    private void loadItemDetails(NewsItemBean item) {
        final String contentId = item.getContentId();
        final String id = item.getId();
        final int contentType = item.getContentType();
        AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.fromNewsItem(item));
        if (!detailCache.containsKey(id)) {
            // The null placeholder marks the request as sent, so swiping back and forth does not
            // send it twice; onRefreshList clears the map so details are fetched again.
            detailCache.put(id, null);
            // The content type decides between the media detail request and the news detail
            // request.
            if (NewsItemBean.isSubscribe(contentType)) {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(id);
                params.setCId(contentId);
                presenter.requestMediaDetail(params);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(id);
                params.setContentType(contentType);
                presenter.requestNewsDetailResult(params);
            }
        }
        // No placeholder is stored here, so the entry appears only once
        // handleShortVideoBindDataResult stores it.
        if (!videoBindCache.containsKey(id) && presenter != null && (TenantUtils.isTenantG1() || TenantUtils.isTenantA0())) {
            ShortVideoParams params = new ShortVideoParams();
            params.setContentId(contentId);
            presenter.requestVideoBindData(params);
        }
    }

    /**
     * Hands the player and cache classes captured in onStart back to their factories; player and
     * proxyCache must already be set.
     */
    private void releaseResources() {
        PlayerFactory.setPlayManager(player.getClass());
        CacheFactory.setCacheManager(proxyCache.getClass());
    }

    /**
     * Watches the network once per activity and passes the new status to the holder of the item
     * the shared player is running.
     */
    private void startNetMonitor() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String status) {
                    // Status changes are ignored while nothing is playing, and any status other
                    // than "WIFI" or "MOBILE" is ignored too.
                    if (AudioPlayerManager.instance().isPlaying()) {
                        if (TextUtils.equals(status, "WIFI")) {

                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean item = adapter.getDataList().get(i);
                                if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), item.getId())) {
                                    if (item.isSubscribe()) {
                                        // Holder type 1 is looked up for subscribe items and type
                                        // 2 for the others, and the cast assumes the matching
                                        // holder class.
                                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, item.getId());
                                        holder.setVideoNetStatus(item.getId(), status);
                                    } else {
                                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, item.getId());
                                        holder.setVideoNetStatus(item.getId(), status);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(status, "MOBILE")) {
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean item = adapter.getDataList().get(i);
                                if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), item.getId())) {
                                    if (item.isSubscribe()) {
                                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, item.getId());
                                        holder.setVideoNetStatus(item.getId(), status);
                                    } else {
                                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, item.getId());
                                        holder.setVideoNetStatus(item.getId(), status);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Starts delivery of status changes; onDestroy stops it with onHostPause.
            netInfoModule.onHostResume();
        }
    }


    /**
     * Begins a visit (page start and web view statistic) when visible is true and ends it (page
     * end and the time since enterTime) when false; a missing item is skipped.
     */
    private void trackItemVisit(int position, boolean visible) {
        NewsItemBean item = adapter.getItemOrNull(position);
        if (item != null) {
            if (visible) {
                AnalyticsManager.getInstance().setPageType("NewsView");
                ArticleRecordBean record = new ArticleRecordBean();
                record.setId(item.getId());
                record.setTitle(item.getTitle());
                record.setUrl(item.getUrl());
                record.setPublishTime(item.getPublishTime());
                record.setChannelId(item.getChannelId());
                record.setCoverImg(item.getMCoverImg_s());
                AnalyticsManager.getInstance().onPageStart(record);
                AppStatisticUtils.getInstance().trackWebView(NewsMapUtils.fromNewsItem(item));
            } else {
                ArticleRecordBean record = new ArticleRecordBean();
                record.setId(item.getId());
                record.setTitle(item.getTitle());
                record.setUrl(item.getUrl());
                record.setPublishTime(item.getPublishTime());
                record.setChannelId(item.getChannelId());
                record.setCoverImg(item.getMCoverImg_s());
                AnalyticsManager.getInstance().onPageEnd(record);
                // enterTime comes from the base class and is not reset here, so every end report
                // measures from that same value.
                AppStatisticUtils.getInstance().trackEnterTime(enterTime, NewsMapUtils.fromNewsItem(item));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_short_video_detail_media;
    }

    /**
     * Looks the views up under the given root; initData passes floatWindowView.
     */
    private void bindViews(View rootView) {
        viewPager = rootView.findViewById(R.id.view_pager);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        topLayout = rootView.findViewById(R.id.layout_top);
        shareView = rootView.findViewById(R.id.share);
        backView = rootView.findViewById(R.id.back);
    }

    /**
     * The bundle carries only the scalar extras; the item list is read from NewsBeanCache in
     * readIntentArgs.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Clears the no-more flag and restarts at page 1, and empties detailCache so every row fetches
     * its details again.
     */
    public final void onRefreshList(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        loadList();
        detailCache.clear();
    }

    /**
     * The page number goes up before the request, and handlePaiList appends the result because the
     * page is no longer 1.
     */
    public final void onLoadMoreList(RefreshLayout refreshLayout) {
        pageNum++;
        loadList();
    }

    /**
     * Stamps this screen's flag so its own changeItemState drops the event while other screens
     * apply it.
     */
    private void dispatchPraiseEvent(PaiPraiseStateEvent event) {
        event.setActivityFlag(activityFlag);
        EventBus.getDefault().post(event);
    }

    /**
     * Called from onStart, so the captured managers are those current when the screen becomes
     * visible.
     */
    private void initPlayers() {
        player = PlayerFactory.getPlayManager();
        proxyCache = CacheFactory.getCacheManager();
    }

    /**
     * Chooses the action sheet by the media state: 3 shares, 5 offers removal, 2 or 4 depends on
     * the review rule, and any other state does nothing.
     */
    private void showShareOptions(int position) {
        NewsItemBean item = adapter.getDataList().get(position);
        MediaBean mediaBean = item.getMediaBean();
        if (mediaBean.getState() == 3) {
            showShareDialog(position, item, mediaBean);
        } else if (mediaBean.getState() == 5) {
            showRemovePaiPopup(position, mediaBean);
        } else if (mediaBean.getState() == 2 || mediaBean.getState() == 4) {
            // examine becomes true only when the user's entry for this media has a "PAIPAI"
            // service whose "paipaiExamine" rule has value 0; value 1 gives false.
            boolean examine = false;
            List<MediaIdListBean> data = UserManager.getInstance().getUserInfo().getMediaList();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(mediaBean.getMediaId(), data.get(i).getMediaId())) {
                        List<MediaServiceBean> serviceList = data.get(i).getServiceList();
                        for (int j = 0; j < serviceList.size(); j++) {
                            MediaServiceBean serviceBean = serviceList.get(j);
                            if (TextUtils.equals(serviceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> ruleList = serviceBean.getRule();
                                for (int k = 0; k < ruleList.size(); k++) {
                                    RuleBean ruleBean = ruleList.get(k);
                                    if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                        examine = ruleBean.getValue() == 0;
                                        // break leaves only the rule loop; the service and media
                                        // loops go on, so a later matching rule can change the
                                        // result.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With review required the status popup offers submit, delete and publish; otherwise
            // only deletion through DeleteConfirmPopup is offered.
            if (examine) {
                MediaStatusPopup mediaStatusPopup = new MediaStatusPopup(this, mediaBean);
                mediaStatusPopup.show();
                mediaStatusPopup.setListener(new MediaStatusPopup.MediaStatusListener() {
                    @Override
                    public void onSubmit() {
                        // The publish screen receives a new item carrying only this media bean.
                        NewsItemBean newsItemBean = new NewsItemBean();
                        newsItemBean.setMediaBean(mediaBean);
                        ARouter.getInstance().build("/subscribe/PaiPublishActivity").withParcelable("PaiPublishActivity_tag", newsItemBean).navigation();
                        mediaStatusPopup.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        // Deletion asks for confirmation first; the confirm callback deletes the
                        // row and closes both the popup and the dialog.
                        MineCommonDialogFragment deleteDialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_confirm_to_delete)));
                        deleteDialog.setOnConfirmListener(() -> deleteAfterConfirm(mediaBean, position, mediaStatusPopup, deleteDialog));
                        deleteDialog.showDialog(getSupportFragmentManager());
                    }

                    public final void deleteAfterConfirm(MediaBean mediaBean, int position, MediaStatusPopup mediaStatusPopup, MineCommonDialogFragment deleteDialog) {
                        deleteMedia(mediaBean, position);
                        mediaStatusPopup.dismiss();
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void onPublic() {
                        // Publishing also asks for confirmation; the confirm callback runs
                        // publishAfterConfirm.
                        MineCommonDialogFragment publishDialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_confirm_to_public)));
                        publishDialog.setOnConfirmListener(() -> publishAfterConfirm(mediaBean, mediaStatusPopup, publishDialog));
                        publishDialog.showDialog(getSupportFragmentManager());
                    }

                    public final void publishAfterConfirm(MediaBean mediaBean, MediaStatusPopup mediaStatusPopup, MineCommonDialogFragment publishDialog) {
                        // The loading dialog stays up until handlePublishPaiPai or the publish
                        // branch of handleError dismisses it.
                        LoadingDialog.show(MediaShortVideoListActivity.this, getString(R.string.publishing));
                        PublishPaipaiParams params = new PublishPaipaiParams();
                        params.setId(mediaBean.getId());
                        presenter.publishPaiPai(params);
                        // Remembered for handlePublishPaiPai, which finds the row by this id and
                        // marks it published.
                        pendingPublishId = mediaBean.getId();
                        mediaStatusPopup.dismiss();
                        publishDialog.dismiss();
                    }
                });
            } else {
                DeleteConfirmPopup deleteConfirmPopup = new DeleteConfirmPopup(this);
                deleteConfirmPopup.show();
                deleteConfirmPopup.setListener(() -> {
                    showDeletePaiDialog(mediaBean, position, deleteConfirmPopup);
                });
            }
        }
    }

    /**
     * Confirm step for the delete popup shown for states 2 and 4 when no review is needed.
     */
    public final void showDeletePaiDialog(MediaBean mediaBean, int position, DeleteConfirmPopup deleteConfirmPopup) {
        MineCommonDialogFragment deleteDialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_confirm_to_delete)));
        deleteDialog.setOnConfirmListener(() -> deletePaiAfterConfirm(mediaBean, position, deleteConfirmPopup, deleteDialog));
        deleteDialog.showDialog(getSupportFragmentManager());
    }

    public final void deletePaiAfterConfirm(MediaBean mediaBean, int position, DeleteConfirmPopup deleteConfirmPopup, MineCommonDialogFragment deleteDialog) {
        deleteMedia(mediaBean, position);
        deleteConfirmPopup.dismiss();
        deleteDialog.dismiss();
    }


    /**
     * Confirm step for the popup shown for state 5; after confirmation it deletes exactly as the
     * other paths do.
     */
    public final void showRemovePaiDialog(MediaBean mediaBean, int position, DeleteConfirmPopup deleteConfirmPopup) {
        MineCommonDialogFragment removeDialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_confirm_to_delete)));
        removeDialog.setOnConfirmListener(() -> removePaiAfterConfirm(mediaBean, position, deleteConfirmPopup, removeDialog));
        removeDialog.showDialog(getSupportFragmentManager());
    }

    public final void removePaiAfterConfirm(MediaBean mediaBean, int position, DeleteConfirmPopup deleteConfirmPopup, MineCommonDialogFragment removeDialog) {
        deleteMedia(mediaBean, position);
        deleteConfirmPopup.dismiss();
        removeDialog.dismiss();
    }


    /**
     * Sets the listener on the ShareManager2 singleton, replacing any earlier one, then shows the
     * sheet with a delete action that asks for confirmation.
     */
    public final void showShareDialog(int position, NewsItemBean item, MediaBean mediaBean) {
        ShareInfo shareInfo;
        shareInfo = ShareInfo.getShareInfo(mediaBean);
        ShareManager2.getInstance().setShareActionListener(new ShareManager2.ShareActionListener() {
            @Override
            public void onCollectClick(int isCollect) {
                // Subscribe rows add on isCollect 0 and remove otherwise; article rows cancel on 1
                // and add otherwise. The collect handlers below apply the results.
                if (item.isSubscribe()) {
                    MediaAddCollectParams params = new MediaAddCollectParams();
                    params.setContentId(item.getId());
                    params.setMediaId(item.getMediaBean().getMediaId());
                    params.setUserId(UserManager.getInstance().getUserId());
                    if (isCollect == 0) {
                        presenter.mediaAddCollect(params);
                    } else {
                        presenter.mediaDelCollect(params);
                    }
                } else {
                    if (isCollect == 1) {
                        CancelCollectParams params = new CancelCollectParams();
                        params.setContentIds(item.getId());
                        presenter.cancelCollect(params);
                    } else {
                        AddCollectParams params = new AddCollectParams();
                        params.setContentId(item.getId());
                        presenter.addCollect(params);
                        ArticleRecordBean record = new ArticleRecordBean();
                        record.setId(item.getId());
                        record.setTitle(item.getTitle());
                        record.setUrl(item.getUrl());
                        record.setPublishTime(item.getPublishTime());
                        record.setChannelId(item.getChannelId());
                        record.setCoverImg(item.getMCoverImg_s());
                        AnalyticsManager.getInstance().onCollect(record);
                    }
                }
            }

            @Override
            public void onShare() {
                // Counts the share locally, for example 4 becomes 5, then tells other screens and
                // redraws this row's share count through handleState.
                MediaBean mediaBean = item.getMediaBean();
                int shareCount = mediaBean.getShareCount() + 1;
                mediaBean.setShareCount(shareCount);
                PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                event.setId(item.getId());
                event.setShareCount(shareCount);
                dispatchPraiseEvent(event);
                handleState(event);
            }
        });
        ShareManager2.getInstance().show(this, shareInfo, () -> {
            showDeletePaiConfirm(mediaBean, position);
        }, true, false);
    }


    /**
     * Confirm step for the delete action inside the share sheet; deletePaiDirect also closes the
     * sheet.
     */
    public final void showDeletePaiConfirm(MediaBean mediaBean, int position) {
        MineCommonDialogFragment deleteDialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_confirm_to_delete)));
        deleteDialog.setOnConfirmListener(() -> deletePaiDirect(mediaBean, position));
        deleteDialog.showDialog(getSupportFragmentManager());
    }

    public final void deletePaiDirect(MediaBean mediaBean, int position) {
        deleteMedia(mediaBean, position);
        ShareManager2.getInstance().dismiss();
    }

    public final void showRemovePaiPopup(int position, MediaBean mediaBean) {
        DeleteConfirmPopup deleteConfirmPopup = new DeleteConfirmPopup(this);
        deleteConfirmPopup.show();
        deleteConfirmPopup.setListener(() -> {
            showRemovePaiDialog(mediaBean, position, deleteConfirmPopup);
        });
    }

    /**
     * With no extras all fields keep their defaults, including type 0, for which loadList sends
     * nothing.
     */
    private void readIntentArgs() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mediaId = bundle.getString("mediaId");
            newsList = NewsBeanCache.INSTANCE.takeCachedNews();
            pageNum = bundle.getInt("page_num", 1);
            totalPages = bundle.getInt("pages", 0);
            type = bundle.getInt("type", 210);
            position = bundle.getInt("mPosition", 0);
            ownerFlag = bundle.getInt("isOwner", 0);
        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setNavigationBarColor2(this, Color.BLACK);
        StatusBarUtils.clearDecorFlag(this);
        bindViews(floatWindowView);
        // The hash code identifies this instance in play-position keys and in posted events.
        activityFlag = this.hashCode();
        positionStore = new LocalDataManager(this);
        ARouter.getInstance().inject(this);
        // The caches must exist before initViews, since the adapter is built with them.
        detailCache = new HashMap<>();
        videoBindCache = new HashMap<>();
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(context, this);
            presenter.start();
        }
        readIntentArgs();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        topLayout.setPadding(0, statusBarHeight, 0, 0);
        initViews();
        // true marks the first page, so the list is replaced rather than appended.
        adapter.replaceList(true, newsList);
        if (newsList != null && !newsList.isEmpty()) {
            // The saved position of the opening item is cleared so onRestoreProgress finds nothing
            // for it; position must be a valid index into newsList.
            clearPlayPosition(newsList.get(position).getId());
        } else {
            // No items: the empty layout is shown with error type 9.
            emptyLayout.setErrorType(9);
        }

        // Jumps straight to the start page without animation; the page callback then runs the
        // first selection.
        viewPager.setCurrentItem(position, false);
        startNetMonitor();
    }

    /**
     * Sends the list request for the current pageNum by type; any other type sends nothing and the
     * footer is not finished.
     */
    public final void loadList() {
        if (type == 209) {
            // Type 209 sends nothing once the opening list is null or empty.
            if (newsList == null || newsList.size() < 1) {
                return;
            }
            GetMyPaipaiParams params = new GetMyPaipaiParams();
            params.setPageSize(pageSize);
            params.setPageNum(pageNum);
            params.setMediaId(mediaId);
            presenter.requestMyPaiList(params);
        } else if (type == 210) {
            ObtainAllPaiParams params = new ObtainAllPaiParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestAllPaiList(params);
        } else if (111 == type) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = mediaId;
            params.isOwner = ownerFlag;
            params.contentTypes = "13";
            params.pageNum = pageNum;
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestMediaNewsList(params);
        }
    }

    /**
     * Sends the delete request and posts PaiDeleteEvent at once, then removes the row locally
     * without waiting for the result.
     */
    public final void deleteMedia(MediaBean mediaBean, int position) {
        DeletePaiPaiParams params = new DeletePaiPaiParams();
        params.setId(mediaBean.getId());
        presenter.deletePaiPai(params);
        EventBus.getDefault().post(new PaiDeleteEvent(mediaBean.getId()));
        if (position == adapter.getDataList().size() - 1) {
            adapter.getDataList().remove(position);
            adapter.notifyItemRemoved(position);
            // After removing the last row the range count is zero, for example 5 rows, delete
            // index 4: 4 minus 4.
            adapter.notifyItemRangeRemoved(position, adapter.getItemCount() - position);
        } else {
            adapter.delete(position);
        }
    }

    /**
     * Finishes the footer or header animation through updateRefreshState.
     */
    public void hideLoading() {
        updateRefreshState();
    }

    /**
     * Page 1 finishes a refresh and later pages finish a load-more, each with the no-more variant
     * when hasNoMore is set; for example page 3 with hasNoMore calls finishLoadMoreWithNoMoreData.
     */
    public void updateRefreshState() {
        if (pageNum == 1) {
            if (hasNoMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Stores the flag for the next updateRefreshState call.
     */
    public void noMoreData(boolean b) {
        hasNoMore = b;
    }

    /**
     * Copies the follow state onto every subscribe row of that media; rows are redrawn only while
     * another activity is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (item.getMediaBean() != null && item.isSubscribe() && TextUtils.equals(event.getMediaId(), item.getMediaBean().getMediaId())) {
                item.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                if (!isTopActivity()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Other screens' praise, comment, share and collect changes are applied here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        // 忽略本页面自己发出的事件
        if (activityFlag == event.getActivityFlag()) {
            return;
        }
        handleState(event);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the adapter's current rows so other screens can pick up the changes made here.
     */
    public final void notifyShortVideoUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getDataList()));
    }

    /**
     * Same key as when positions are saved: activityFlag followed by the item id.
     */
    public final void clearPlayPosition(String itemId) {
        if (positionStore != null) {
            positionStore.removePlayPosition(activityFlag + itemId);
        }
    }

    @Override
    public boolean shouldUseTransparentStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When backFromWindowFull returns true the key only leaves full-screen playback and the
        // screen stays open.
        if (AudioPlayerManager.backFromWindowFull(context)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stops playback and the presenter first, then clears the shown page's saved position,
     * unregisters from EventBus and hands the player and cache classes back.
     */
    @Override
    public void onDestroy() {
        AudioPlayerManager.releaseAllVideos();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        if (adapter.getDataList().size() > 0) {
            clearPlayPosition(adapter.getDataList().get(viewPager.getCurrentItem()).getId());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    /**
     * Every key press posts the list update before normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        notifyShortVideoUpdate();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records whether playback was running so onResume resumes only in that case.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        wasPlaying = AudioPlayerManager.instance().isPlaying();
        if (wasPlaying) {
            AudioPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ignoreResume is one-shot: returning from the media detail skips resuming once and resets
        // the flag.
        if (ignoreResume) {
            ignoreResume = false;
        } else {
            if (wasPlaying) {
                AudioPlayerManager.onResume();
            }
        }
        // Starts a new analytics visit for the shown page; onStop ends it.
        trackItemVisit(viewPager.getCurrentItem(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a second onStart from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPlayers();
    }

    @Override
    public void onStop() {
        super.onStop();
        trackItemVisit(viewPager.getCurrentItem(), false);
    }

    /**
     * Replaces the null placeholder under the article's id and redraws the current page with
     * payload 100, so the result is shown on whatever page is current.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        if (adapter != null) {
            ArticleDetailResult articleResult = result.getArticleDetailResult();
            detailCache.put(articleResult.getId(), articleResult);
            adapter.notifyItemChanged(viewPager.getCurrentItem(), 100);
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        if (adapter != null) {
            // The result is filed under the id from the response, and the item with that id is
            // redrawn, with payload 100.
            detailCache.put(mediaBean.getId(), mediaBean);
            // Unlike the news detail handler, every row with that id is redrawn, not only the
            // current page.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (TextUtils.equals(mediaBean.getId(), adapter.getDataList().get(i).getId())) {
                    adapter.notifyItemChanged(i, 100);
                }
            }
        }
    }

    /**
     * Stored under the result's id and shown by redrawing the current page with payload 101.
     */
    @Override
    public void handleShortVideoBindDataResult(ShortVideoBindDataResult shortVideoBindDataResult) {
        if (adapter != null) {
            videoBindCache.put(shortVideoBindDataResult.getId(), shortVideoBindDataResult);
            adapter.notifyItemChanged(viewPager.getCurrentItem(), 101);
        }
    }

    /**
     * Attaches the site info to every row from that site: type 13 rows are matched through the
     * media bean's site id and other rows through the article's; payload 1 redraws them.
     */
    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (item.getContentType() == 13) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null && TextUtils.equals(id, mediaBean.getSiteId())) {
                    item.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean articleBean = item.getArticleBean();
                if (articleBean != null && TextUtils.equals(id, articleBean.getSiteId())) {
                    item.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    /**
     * Marks every row of the followed media as subscribed; the current page is updated through its
     * holder and other rows are fully redrawn.
     */
    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        String mediaId = params.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (i == viewPager.getCurrentItem()) {
                    MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        // The current row is assumed to use the subscribe holder, type 1.
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, mediaBean.getId());
                        holder.changeFollowState(true, mediaBean.getId());
                    }
                } else {
                    MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Finds the first row whose article id matches, stores the count returned by addPraise(true)
     * and sets isPraise to 1, then stops.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        if (bean != null) {
            String articleId = bean.getId();
            if (!TextUtils.isEmpty(articleId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getDataList().get(i);
                    // The statistic is reported for each row scanned up to and including the
                    // match, not only for the praised row.
                    AppStatisticUtils.getInstance().trackPurchase(NewsMapUtils.fromNewsItem(item));
                    NewsArticleBean articleBean = item.getArticleBean();
                    if (articleBean != null && articleBean.getId().equals(articleId)) {
                        int praiseCount = articleBean.addPraise(true);
                        item.getArticleBean().setPraiseCount(praiseCount);
                        item.getArticleBean().setIsPraise(1);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Mirror of handleAddPraise: addPraise(false) gives the new count, isPraise becomes 0, and the
     * statistic is reported only for the matched article.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean bean) {
        if (bean != null) {
            String articleId = bean.getId();
            if (!TextUtils.isEmpty(articleId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsArticleBean articleBean = adapter.getDataList().get(i).getArticleBean();
                    if (articleBean != null && articleBean.getId().equals(articleId)) {
                        int praiseCount = articleBean.addPraise(false);
                        adapter.getDataList().get(i).getArticleBean().setPraiseCount(praiseCount);
                        adapter.getDataList().get(i).getArticleBean().setIsPraise(0);
                        AppStatisticUtils.getInstance().trackSearchResult(NewsMapUtils.fromArticle(articleBean));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Updates the matching media bean, then both tells other screens and redraws this row through
     * handleState with the new count.
     */
    @Override
    public void handleMediaAddPraise(NewsPraiseBean bean) {
        if (bean != null) {
            String articleId = bean.getId();
            if (!TextUtils.isEmpty(articleId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getDataList().get(i);
                    AppStatisticUtils.getInstance().trackPurchase(NewsMapUtils.fromNewsItem(item));
                    MediaBean mediaBean = item.getMediaBean();
                    if (mediaBean != null && TextUtils.equals(mediaBean.getId(), articleId)) {
                        mediaBean.setPraiseCount(mediaBean.addPraise(true));
                        mediaBean.setIsPraise(1);
                        item.setMediaBean(mediaBean);
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(1);
                        event.setId(mediaBean.getId());
                        event.setPraiseCount(mediaBean.getPraiseCount());
                        dispatchPraiseEvent(event);
                        handleState(event);
                        return;
                    }
                }
            }
        }
    }


    /**
     * Mirror of handleMediaAddPraise with isPraise 0 and addPraise(false).
     */
    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsNumberBean) {
        if (null != newsNumberBean) {
            String articleId = newsNumberBean.getId();
            if (!TextUtils.isEmpty(articleId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getDataList().get(i);
                    MediaBean mediaBean = item.getMediaBean();
                    if (null != mediaBean && TextUtils.equals(mediaBean.getId(), articleId)) {
                        mediaBean.setPraiseCount(mediaBean.addPraise(false));
                        mediaBean.setIsPraise(0);
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(0);
                        event.setId(mediaBean.getId());
                        event.setPraiseCount(mediaBean.getPraiseCount());
                        dispatchPraiseEvent(event);
                        handleState(event);
                        AppStatisticUtils.getInstance().trackSearchResult(NewsMapUtils.fromNewsItem(item));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void handleAddCollect(NewsCollectBean bean, String id) {
        ToastUtils2.show(getString(R.string.coll_success));
        // getCurrentItemBean returns a new bean when no row has this id, so the flag then lands on
        // an object outside the list.
        NewsItemBean item = getCurrentItemBean(id);
        item.getArticleBean().setIsCollect(1);
        AppStatisticUtils.getInstance().trackSubmit(NewsMapUtils.fromNewsItem(item));
    }

    @Override
    public void handleMediaAddCollect(CommonResponse response, String id) {
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean item = getCurrentItemBean(id);
        item.getMediaBean().setIsCollect(1);
        AppStatisticUtils.getInstance().trackSubmit(NewsMapUtils.fromNewsItem(item));
        // Other screens get both a collect event and a praise-state event with isCollect 1;
        // handleState is not called here.
        EventBus.getDefault().post(new PaiCollectEvent(1, id));
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(1);
        event.setId(id);
        dispatchPraiseEvent(event);
    }

    /**
     * On success posts the remaining rows and page number; whatever the response, the screen
     * closes once no rows are left.
     */
    @Override
    public void handleDeletePai(CommonResponse response) {
        if (response != null && response._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(adapter.getDataList(), pageNum));
        }
        int count = adapter.getItemCount();
        if (count == 0) {
            finish();
        }
    }

    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    @Override
    public void handleCancelCollect(NewsCollectBean bean, String id) {
        // Same lookup as handleAddCollect, with isCollect set back to 0.
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean item = getCurrentItemBean(id);
        item.getArticleBean().setIsCollect(0);
        AppStatisticUtils.getInstance().trackError(NewsMapUtils.fromNewsItem(item));
    }

    @Override
    public void handleMediaDelCollect(CommonResponse response, String id) {
        // Mirror of handleMediaAddCollect with isCollect 0.
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean item = getCurrentItemBean(id);
        item.getMediaBean().setIsCollect(0);
        AppStatisticUtils.getInstance().trackError(NewsMapUtils.fromNewsItem(item));
        EventBus.getDefault().post(new PaiCollectEvent(0, id));
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(0);
        event.setId(id);
        dispatchPraiseEvent(event);
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {

    }

    /**
     * Matches the failed request by the class name of its logic. List and properties failures
     * finish the loading state, a properties failure also moves any pending rows into the adapter,
     * and a publish failure also clears the pending id. Other codes are ignored.
     */
    @Override
    public void handleError(boolean modal, String requestCode, int resultCode, String errorMsg) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestCode)) {
            hideLoading();
            ToastUtils2.show(errorMsg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(requestCode)) {
            hideLoading();
            if (newsList != null && !newsList.isEmpty()) {
                // The pending rows replace the list only when on page 1 and are appended
                // otherwise, and newsList is emptied afterwards.
                adapter.replaceList(pageNum == 1, newsList);
                newsList.clear();
            }
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(requestCode)) {
            ToastUtils2.show(errorMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(requestCode)) {
            ToastUtils2.show(errorMsg);
        } else if (DeletePaiPaiLogic.class.getName().equals(requestCode)) {
            ToastUtils2.show(errorMsg);
        } else if (PublishPaiPaiLogic.class.getName().equals(requestCode)) {
            ToastUtils2.show(errorMsg);
            LoadingDialog.dismiss();
            pendingPublishId = "";
        }
    }

    /**
     * Applies an event to every row with its id: comment and praise counts of 0 or more and share
     * counts above 0 go to the media bean and its type 1 holder. For example shareCount 7 calls
     * initShare(7, id), while shareCount 0 leaves the share count as it is.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(item.getId(), event.getId())) {
                MediaBean mediaBean = item.getMediaBean();
                if (event.getCommentCount() >= 0) {

                    mediaBean.setCommentCount(event.getCommentCount());
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    holder.initComment(event.getId(), event.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                }
                if (event.getPraiseCount() >= 0) {
                    mediaBean.setPraiseCount(event.getPraiseCount());
                    mediaBean.setIsPraise(event.getIsPraise());
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    holder.changePraise(mediaBean.getId(), event.getIsPraise(), event.getPraiseCount());
                }

                if (event.getShareCount() > 0) {
                    mediaBean.setShareCount(event.getShareCount());
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    holder.initShare(event.getShareCount(), event.getId());
                }
            }
        }
    }

    /**
     * Linear search by id returning the first match; never returns null, since a new empty bean is
     * returned when nothing matches.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(id, item.getId())) {
                return item;
            }
        }
        return new NewsItemBean();
    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        LoadingDialog.dismiss();
        if (!TextUtils.isEmpty(pendingPublishId)) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MediaBean msgEntity = adapter.getDataList().get(i).getMediaBean();
                if (msgEntity != null && TextUtils.equals(pendingPublishId, msgEntity.getId())) {
                    // State 3 is the state showShareOptions sends to the share sheet, so the
                    // published row gets the share actions next time.
                    msgEntity.setState(3);
                    adapter.getDataList().get(i).setMediaBean(msgEntity);
                }
            }
            ToastUtils2.show(response._response);
            EventBus.getDefault().post(new PublishSuccessEvent(pendingPublishId));
            pendingPublishId = "";
        }
    }

    /**
     * Non-empty pages replace the list on page 1 and are appended otherwise; an empty page only
     * finishes loading.
     */
    @Override
    public void handlePaiList(NewsContentResult newsStandardResult) {
        hideLoading();
        if (newsStandardResult.getList().size() > 0) {
            adapter.replaceList(pageNum == 1, newsStandardResult.getList());
            // Compares the row count, not a page count, with totalPages: with totalPages 40, a
            // list that reaches 42 rows stops load-more.
            if (adapter.getDataList().size() >= totalPages) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }
}
