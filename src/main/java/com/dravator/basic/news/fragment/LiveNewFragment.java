/*
 * Shows live content as a two-column grid under an auto-scrolling header. It works like
 * LiveFragment but with a few differences. initData picks one of two presenter implementations
 * from AppConfigUtils.useNewLivePlatform. Tenants for which isColumnLiveTenant is true request by
 * the channel alias. The merged result has six sections, and the channel list is filtered before
 * it reaches the header. Resume and pause start and stop the header's auto-scroll and report
 * channel switches. On transparent tenants a scroll listener fades the list background from clear
 * to white.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveNewOnPlaybackItemAdapter;
import com.dravator.basic.news.widget.GridSpaceItemDecoration;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.filepicker.NavigationHelper;

/**
 * @describe Tab直播 界面
 */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {
    /**
     * Either NewLivePlatformPresenter or LiveNewAppointmentPresenter, chosen once in initData;
     * both are used only through the LiveNewAppointWrapper.Presenter calls.
     */
    public LiveNewAppointWrapper.Presenter presenter;
    public ChannelBean channel;

    public LiveNewFragmentRecycleViewHeader header;

    public long resumeTime;

    /**
     * Kept so handleLiveMergeResult can remove the previous listener before adding a new one;
     * without this, each merge result would stack another fading listener.
     */
    private RecyclerView.OnScrollListener transparentScrollListener;


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The bundle is dereferenced directly, so a null bundle throws NullPointerException.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (AppConfigUtils.useNewLivePlatform()) {
            presenter = new NewLivePlatformPresenter(context, this, this);
        } else {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
        }

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportResume();
        // The header exists only after the first non-empty merge result, so resume before that
        // skips auto-scroll; onPauseLoaded stops it the same way.
        if (header != null) {
            header.startAutoScroll();
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportResume();
        emptyLoadLayout.showLoading();
        requestLiveData();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        final float space = 12;
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration((int) DensityUtils.dp2px(context, space), true);
        decoration.setHeaderCount(1);
        decoration.setFooterCount(0);
        return decoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 && adapter.getHeaderLayoutCount() != 0) {
                    return 2;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewOnPlaybackItemAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
        presenter = null;
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportPause();
        if (header != null) {
            header.stopAutoScroll();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(position);
        if (channel != null) {
            // The channel id and name are written into the adapter's own item before it is opened,
            // so the same bean keeps those values for later clicks.
            newsItemBean.setChannelId(channel.getId());
            newsItemBean.setChannelName(channel.getName());
        }
        NavigationHelper.openLiveNewsDetail(context, newsItemBean);
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveData();
    }

    private void requestLiveData() {
        if (isRefresh) {
            // When the tenant uses column live and a channel is present, both refresh and load
            // more go by channel.getAlias(); otherwise the same calls as LiveFragment are made.
            if (TenantUtils.isColumnLiveTenant() && channel != null) {
                presenter.requestColumnLiveListByCode(channel.getAlias(), pageNum);
            } else {
                presenter.requestLiveListByState(pageNum);
            }
        } else {
            if (TenantUtils.isColumnLiveTenant() && channel != null) {
                presenter.requestColumnLiveList(channel.getAlias(), pageNum, pageSize, 3, 2);
            } else {
                presenter.requestLiveList(pageNum, pageSize, 3, 2);
            }
        }
    }

    @Override
    public void handleLiveResult(NewsLiveContentResult newsContentResult) {
        // A null page is treated as the end of the data; in both branches the indicator is
        // finished before the grid changes.
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            finishRefreshLayout();
            adapter.addData(newsContentResult.getList());
        } else {
            noMoreData(true);
            finishRefreshLayout();
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData2) {
        // Only the refresh indicator is finished, because this result answers a refresh.
        refreshLayout.finishRefresh();
        if (newsLiveMergeData2 == null) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        NewsContentResult liveTopBanner = newsLiveMergeData2.getTopBannerNewsListResult();
        NewsLiveContentResult liveOnPlayback = newsLiveMergeData2.getLivePlaybackResult();
        NewsLiveContentResult liveOnList = newsLiveMergeData2.getLiveOnListResult();
        NewsLiveContentResult livePreviews = newsLiveMergeData2.getLivePreviewListResult();
        NewsLiveContentResult liveRecommend = newsLiveMergeData2.getLiveRecommendResult();
        LiveChannelListResult liveChannelList = newsLiveMergeData2.getLiveChannelListResult();
        // Each section counts as empty when its result is null, its list is null, or its list has
        // no items.
        boolean isTopBannerNull = (liveTopBanner == null) || (liveTopBanner.getList() == null) || (liveTopBanner.getList().isEmpty());
        boolean isPlaybackEmpty = (liveOnPlayback == null) || (liveOnPlayback.getList() == null) || (liveOnPlayback.getList().isEmpty());
        boolean isLiveListEmpty = (liveOnList == null) || (liveOnList.getList() == null) || (liveOnList.getList().isEmpty());
        boolean isLiveListPreviews = (livePreviews == null) || (livePreviews.getList() == null) || (livePreviews.getList().isEmpty());
        boolean isLiveListRecommend = (liveRecommend == null) || (liveRecommend.getList() == null) || (liveRecommend.getList().isEmpty());
        // Starts true, so a missing channel-list result or list counts as empty, like the other
        // sections.
        boolean isLiveListChannel = true;
        if (liveChannelList != null) {
            Collection<LiveChannelListBean> channelList = liveChannelList.getList();
            if (channelList != null) {
                // Codes that are null or start with "hide_" after trimming are dropped. For
                // example, codes "hide_a", " hide_b", null and "news" leave only "news", so
                // isLiveListChannel becomes false. setList writes the filtered list back, so the
                // header receives the filtered list too.
                List<LiveChannelListBean> newList = channelList.stream().filter(bean -> isVisibleChannel(bean)).collect(Collectors.toList());
                liveChannelList.setList(newList);
                isLiveListChannel = newList.isEmpty();
            }
        }

        // The empty view appears only when all six sections are empty; a non-empty banner or
        // channel list alone still shows content.
        if (isTopBannerNull && isPlaybackEmpty && isLiveListEmpty && isLiveListPreviews && isLiveListRecommend && isLiveListChannel) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        emptyLoadLayout.showContent();
        // Only the playback list fills the grid and drives paging; the other sections reach the
        // screen only through the header.
        if (!isPlaybackEmpty) {
            noMoreData(liveOnPlayback.noMoreData());
            adapter.setList(liveOnPlayback.getList());
            // 使用主题色的下拉刷新头
            if (TenantUtils.isLiveThemeHeaderTenant() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeColor()) {
                int mThemeColor = AppThemeInstance.getInstance().getThemeColor2();
                SmartRefreshHeaderView refreshHeader = new SmartRefreshHeaderView(context);
                refreshHeader.setThemeColor(mThemeColor);
                refreshHeader.setStatusTextColor(Color.WHITE);
                refreshHeader.setProgressColor(Color.WHITE);
                refreshLayout.setRefreshHeader(refreshHeader);
            }
        } else {
            // Clears cards from an earlier refresh when the playback section is empty.
            adapter.setList(new ArrayList<>());
        }
        // The existing header is only updated when adapter.getHeaderLayout() is non-null. Otherwise the header
        // is created if needed and passed to adapter.addHeaderView.
        if (adapter.getHeaderLayout() != null && header != null) {
            header.setNewsLiveMergeData(newsLiveMergeData2);
        } else {
            if (header == null) {
                header = new LiveNewFragmentRecycleViewHeader(context, channel);
                header.setNewsLiveMergeData(newsLiveMergeData2);
            }
            adapter.addHeaderView(header);
        }
        // header is non-null here because the block above creates it when missing; the root and
        // the header's cl_container are made transparent so the content behind shows through.
        if (TenantUtils.isTransparentLiveTenant()) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            header.findViewById(R.id.cl_container).setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            // The fade completes over 100 dp of scrolling, converted to pixels.
            int maxScrollPx = (int) DensityUtils.systemDp2px(100f);
            // 列表背景随滚动距离由透明渐变为白色
            if (transparentScrollListener != null) {
                recyclerView.removeOnScrollListener(transparentScrollListener);
            }
            transparentScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The alpha grows with the scroll offset up to maxScrollPx. With maxScrollPx
                    // 300, an offset of 150 gives ratio 0.5 and alpha 127 (127.5 truncated). An
                    // offset of 600 is clamped to ratio 1 and alpha 255, which is opaque white.
                    // Math.max keeps a negative offset at 0.
                    int scrollY = recyclerView.computeVerticalScrollOffset();
                    float ratio = Math.min(1f, (float) scrollY / maxScrollPx);
                    ratio = Math.max(0f, ratio);
                    recyclerView.setBackgroundColor(Color.argb((int) (ratio * 255f), 255, 255, 255));
                }
            };
            recyclerView.addOnScrollListener(transparentScrollListener);
        }
    }

    private static boolean isVisibleChannel(LiveChannelListBean bean) {
        // A null code hides the channel; trim makes leading spaces before "hide_" still count.
        return bean.getCode() != null && !bean.getCode().trim().startsWith("hide_");
    }

    @Override
    public void handleError(boolean refresh, String errorMsg, int errorCode, String tag) {
        finishRefreshLayout();
        // The empty view appears only without items and without a header; otherwise showContent
        // clears the loading view that onLazyLoadResume put up.
        if (adapter.getData().isEmpty() && header == null) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        } else {
            emptyLoadLayout.showContent();
        }
    }

    private void reportPause() {
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channel.getName());
        }
    }

    private void reportResume() {
        if (channel != null) {
            resumeTime = System.currentTimeMillis();
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channel.getName());
        }
    }
}
