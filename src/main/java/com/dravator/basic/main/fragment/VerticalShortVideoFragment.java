/*
 * Shows a two-column, paged grid of short videos. The grid holds either a channel's feed or, when
 * shortVideoType is 1, the user's already-praised videos. Lifecycle callbacks, pull-to-refresh,
 * load-more and the empty-view click all funnel into getData, which asks the presenter for one
 * page. The results come back through handleNewsListResult or handleError, which update the
 * adapter, the load-more switch and the empty layout. pageNumber is the shared paging state:
 * refresh and retry reset it to 1, load-more increments it, and a failed later page rolls it back.
 * EventBus events patch praise data of rows already shown, and channel enter and leave are
 * reported to statistics.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;
import app.filepicker.NewsPropertiesLoader;

@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter> implements NewsFragmentWrapper.View {

    /**
     * Read from the arguments; 1 selects the praised-video request in getData and any other value
     * selects the channel feed. It is also forwarded to the detail page when an item is clicked.
     */
    public int shortVideoType;
    /**
     * May be null when no channel argument was given, so every use below is guarded by a null
     * check.
     */
    public ChannelBean channel;

    public ShortVideoFragmentAdapter adapter;
    /**
     * Set to true by refresh and retry, and cleared only after a channel request has been issued.
     */
    public boolean refreshPending = false;
    public long version;

    public EmptyLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Created lazily on the first praised-list request and then reused; only its page number and
     * page size change between requests.
     */
    public AlreadyPraiseVideoListParams praiseParams;

    /**
     * Builds the fragment through the router so the channel travels as a parcelable argument. No
     * shortVideoType is put in the bundle, so getInt in initViews yields 0 and the channel path is
     * used.
     */
    public static VerticalShortVideoFragment newInstance(ChannelBean channel) {
        return (VerticalShortVideoFragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", channel)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Arguments must be read before setupList, because the click handler and the refresh setup
     * read channel and shortVideoType.
     */
    @Override
    public void initViews() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            shortVideoType = getArguments().getInt("shortVideoType");
        }
        // Views must be bound before setupList, which dereferences recyclerView and refreshLayout.
        bindViews(rootView);
        setupList();
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
    }

    /**
     * Clicking the empty layout restarts loading from the first page, the same as a
     * pull-to-refresh.
     */
    private void retryLoad(View view) {
        refreshPending = true;
        emptyLayout.setErrorType(2);
        pageNumber = 1;
        getData();
    }

    /**
     * Paired with reportPageEnter through onPauseLoaded and onResumeLoaded; both do nothing
     * without a channel.
     */
    private void reportPageLeave() {
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channel.getName());
        }
        
    }

    private void reportPageEnter() {
        if (channel != null) {
            enterTime = System.currentTimeMillis();
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channel.getName());
        }
    }

    /**
     * Sends one request for the current pageNumber; the answer arrives later in
     * handleNewsListResult or handleError.
     */
    private void getData() {
        // type 1 lists the videos the user has already praised
        if (shortVideoType == 1) {
            if (praiseParams == null) {
                praiseParams = new AlreadyPraiseVideoListParams();
            }
            praiseParams.setPageNum(pageNumber);
            praiseParams.setPageSize(pageSize);
            presenter.requestAlreadyPraise(praiseParams);
        } else {
            // With no channel, the non-praise path sends no request at all, so no result callback
            // follows.
            if (channel != null) {
                presenter.requestNewsData(channel, pageNumber);
            }
            refreshPending = false;
        }
    }

    public final void setupList() {
        // The span count of 2 makes each row hold two video tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(AppConfigUtils.getGridItemDecoration());
        adapter = new ShortVideoFragmentAdapter(hostActivity);
        recyclerView.setAdapter(adapter);
        if (TenantUtils.isTenantP1()) {
            recyclerView.setBackgroundResource(R.color.color_f6f5f5);
        }
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object o, View view) {
                // The whole current list and the clicked position are passed on, so the detail
                // page can page through the same items starting at the clicked one.
                ArrayList<NewsItemBean> newsList = (ArrayList<NewsItemBean>) adapter.getDataList();
                NewsItemBean newsItem = newsList.get(position);
                String channelId = channel != null ? channel.getId() : null;
                String channelName = channel != null ? channel.getName() : null;
                // The last type argument becomes 5 for channels whose source type is "other" and
                // stays shortVideoType otherwise. For example, a channel with source type "news"
                // and shortVideoType 0 passes 0.
                NavigationHelper.openShortVideoDetail(newsList, position, channelId, channelName, AppConfigUtils.mapShortVideoType(shortVideoType),
                        10, pageNumber,
                        channel != null && TextUtils.equals(channel.getSourceType(), "other") ? 5 : shortVideoType, null, channel);
                AppStatisticUtils.getInstance().trackArticleOpen(channelName,newsItem.getTitle(),newsItem.getUrl());
            }
        });
        // Channels with content type 1 get load-more only; pull-to-refresh is turned off.
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. handleError steps it back if that page
                // fails, so the same page is asked for again next time.
                pageNumber++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                refreshPending = true;
                // Re-enables load-more, which an earlier result may have switched off once the
                // last page was reached.
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Gives the audio player the first chance to consume Back; true tells the caller the press
        // was handled here.
        if (AudioPlayerManager.handleBackPressed(getContext())) {
            return true;
        }
        return false;
    }

    /**
     * Reports entry, shows the loading state picked by the app configuration, and requests the
     * current page.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportPageEnter();
        if (AppConfigUtils.useAlternateLoadingView()) {
            emptyLayout.setErrorType(25);
        } else {
            emptyLayout.setErrorType(2);
        }
        getData();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportPageLeave();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportPageEnter();
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Returns early when the views were never bound.
        if (refreshLayout == null) {
            return;
        }
        // Both indicators are finished whichever action started the request, since a result can
        // answer either one.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        version = newsContentResult.getVersion();
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            emptyLayout.setErrorType(4);
            // The first argument is true only for page 1, which tells the adapter whether this
            // page starts the list or follows it.
            adapter.replaceList(pageNumber == 1, newsContentResult.getList());
            // Extra properties for the new items load separately, and the adapter merges them in
            // when they arrive.
            NewsPropertiesLoader.loadProperties(newsContentResult.getList(), new Function1<NewsPropertiesResult, Unit>() {
                @Override
                public Unit invoke(NewsPropertiesResult properties) {
                    adapter.addProperties(properties);
                    return null;
                }
            });
        } else {
            emptyLayout.setErrorType(4);
            // An empty answer shows the empty state only when nothing is displayed yet. If rows
            // remain on page 1, load-more is switched off instead.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                if (pageNumber == 1) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Either check alone is enough to call setEnableLoadMore(false). For example, with pages 3 on page 3, or
        // with 40 items held and a total of 40. A total of 0 always meets the second check.
        if (pageNumber >= newsContentResult.getPages() && newsContentResult.getPages() > 0) {//pages为0 视为没有滚动分页
            refreshLayout.setEnableLoadMore(false);
        }
        // Compares the rows now held, after this page was added, with the server total.
        if (adapter.getItemCount() >= newsContentResult.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    /**
     * The tag is the class name of the failing request logic, compared without case; errors with
     * any other tag are ignored.
     */
    @Override
    public void handleError(boolean isNetWorkError, String tag, int errorCode, String msg) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page shows the error state in the empty layout. A failed later page
            // undoes the increment from onLoadMore: going from page 3 to 4 and failing puts
            // pageNumber back to 3, so the next load-more asks for 4 again.
            if (pageNumber == 1) {
                emptyLayout.setErrorType(9);
            } else {
                pageNumber--;
            }
        }

        // A failed property lookup only stops the indicators; the rows already shown stay as they
        // are.
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(tag)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter implementation is passed in.
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.empty_view);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse model, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse model, FollowMediaParams params) {

    }

    /**
     * Runs on the main thread, so the adapter can be changed and notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent videoResultUpdateEvent) {
        ArrayList<NewsItemBean> newsItemBeans = (ArrayList<NewsItemBean>) adapter.getDataList();
        if (videoResultUpdateEvent.getmNewsList() == null) {
            return;
        }
        if (videoResultUpdateEvent.getmNewsList().size() <= 0) {
            return;
        }
        // Every row is compared with every item in the event, with no early exit. If the event
        // holds one id twice, the later praise count is the one that stays.
        for (int i = 0; i < newsItemBeans.size(); i++) {
            for (int j = 0; j < videoResultUpdateEvent.getmNewsList().size(); j++) {
                if (newsItemBeans.get(i).getId().equals(videoResultUpdateEvent.getmNewsList().get(j).getId())) {
                    adapter.getDataList().get(i).setPraiseCount(videoResultUpdateEvent.getmNewsList().get(j).getPraiseCount());
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * Only the first row whose id matches is updated, because of the break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                // Rows with a media bean are matched by the media id alone. Their article bean is
                // checked only when there is no media bean.
                if (adapter.getDataList().get(i).getMediaBean() != null) {
                    if (TextUtils.equals(event.getId(), adapter.getDataList().get(i).getMediaBean().getId())) {
                        adapter.getDataList().get(i).getMediaBean().setIsPraise(event.getIsPraise());
                        adapter.getDataList().get(i).getMediaBean().setPraiseCount(event.getPraiseCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                } else {
                    if (adapter.getDataList().get(i).getArticleBean() != null
                            && TextUtils.equals(event.getId(), adapter.getDataList().get(i).getArticleBean().getId())) {
                        adapter.getDataList().get(i).getArticleBean().setIsPraise(event.getIsPraise());
                        adapter.getDataList().get(i).getArticleBean().setPraiseCount(event.getPraiseCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

    }

}
