/*
 * Shows live content as a two-column grid under a full-width header, for the channel passed in the
 * fragment arguments. The first lazy resume shows a loading view and calls requestLiveData, which
 * asks the presenter for the merged page on refresh or for one more page on load more. Results
 * come back through handleLiveMergeResult, which replaces the grid with the playback list and
 * creates or updates the header from the whole merged data, or through handleLiveResult, which
 * appends a page. The presenter exists from initData until onDestroy, and resume and pause report
 * channel switches to statistics.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnPlaybackItemAdapter;
import com.dravator.basic.news.widget.GridSpaceItemDecoration;
import com.dravator.basic.news.widget.header.LJLiveFragmentRecycleViewHeader;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.filepicker.NavigationHelper;

/**
 * @describe Tab直播 界面
 */
@Route(path = "/news/fragment/liveFragment")
public class LiveFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {
    /**
     * Created in initData and destroyed and nulled in onDestroy; requestLiveData dereferences it
     * without a check, so requests must only run between those two calls.
     */
    public LiveAppointWrapper.Presenter presenter;
    /**
     * Read from the "channel" argument and may be null; every use below checks for null first.
     */
    public ChannelBean channel;


    /**
     * Only one of header and ljHeader is created, by handleLiveMergeResult, and it is kept so that
     * later merge results update it instead of adding a second header.
     */
    public LiveFragmentRecycleViewHeader header;
    public LJLiveFragmentRecycleViewHeader ljHeader;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The bundle is dereferenced directly, so calling this with a null bundle throws
        // NullPointerException.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LiveAppointmentPresenter(context, this, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // For a channel whose getContentType() returns 1, pull-to-refresh is switched off; load
        // more is not changed here.
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportResume();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportResume();
        // The loading view stays up until handleLiveMergeResult or handleError replaces it with
        // content or the empty view.
        emptyLoadLayout.showLoading();
        requestLiveData();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        final float space = 12;
        // The 12 dp gap is converted to pixels; a header count of 1 matches the single header view
        // that handleLiveMergeResult adds at position 0.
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
                // Position 0 takes both of the 2 spans only when adapter.getHeaderLayoutCount() is non-zero. Every
                // other position takes one span, giving two cards per row.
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
        return new LiveOnPlaybackItemAdapter();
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
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast needs every adapter item to be a NewsItemBean, which holds because the grid is
        // only filled from NewsContentResult lists.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        if (channel == null) {
            NavigationHelper.openNewsItem(context, newsItemBean);
        } else {
            // With a channel, its id and name go along with the item, so the detail screen knows
            // which channel it was opened from.
            NavigationHelper.openNewsWithChannel(context, newsItemBean, null,
                    channel.getId(), channel.getName());
        }
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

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
        // The refresh path sends only pageNum; the load-more path also sends pageSize and the
        // fixed arguments 3 and 2. Both read isRefresh and pageNum as kept by the base class.
        if (isRefresh) {
            presenter.requestLiveListByState(pageNum);
        } else {
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    @Override
    public void handleLiveResult(NewsContentResult newsContentResult) {
        // Runs before the null check, so the refresh or load-more indicator stops even when no
        // result arrives.
        finishRefreshLayout();
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            adapter.addData(newsContentResult.getList());
        } else {
            // A null page is treated as the end of the data, so load more stops asking.
            noMoreData(true);
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData newsLiveMergeData) {
        // Only the refresh indicator is finished here, because this result answers a refresh.
        refreshLayout.finishRefresh();
        if (newsLiveMergeData == null) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        NewsContentResult liveOnPlayback = newsLiveMergeData.getLivePlaybackResult();
        NewsContentResult liveOnList = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePreviews = newsLiveMergeData.getLivePreviewListResult();
        // A section counts as empty when its result is null, its list is null, or its list has no
        // items.
        boolean isEmpty0 = (liveOnPlayback == null) || (liveOnPlayback.getList() == null) || (liveOnPlayback.getList().isEmpty());
        boolean isEmpty1 = (liveOnList == null) || (liveOnList.getList() == null) || (liveOnList.getList().isEmpty());
        boolean isEmpty2 = (livePreviews == null) || (livePreviews.getList() == null) || (livePreviews.getList().isEmpty());
        // The empty view appears only when all three sections are empty; an existing header is
        // left untouched on this return.
        if (isEmpty0 && isEmpty1 && isEmpty2) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        emptyLoadLayout.showContent();
        // Only the playback list goes into the grid; the live-on and preview lists reach the
        // screen only through the header's setNewsLiveMergeData.
        if (!isEmpty0) {
            // Paging follows the playback result, so later load-more pages append playback items.
            noMoreData(liveOnPlayback.noMoreData());
            adapter.setList(liveOnPlayback.getList());
            // 使用主题色的下拉刷新头
            if (TenantUtils.isThemeHeaderTenant() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeColor()) {
                // A new themed refresh header is built on every merge result that has playback
                // items, replacing the previous one.
                int mThemeColor = AppThemeInstance.getInstance().getThemeColor2();
                SmartRefreshHeaderView refreshHeader = new SmartRefreshHeaderView(context);
                refreshHeader.setThemeColor(mThemeColor);
                refreshHeader.setStatusTextColor(Color.WHITE);
                refreshHeader.setProgressColor(Color.WHITE);
                refreshLayout.setRefreshHeader(refreshHeader);
            }
        } else {
            // Clears cards from an earlier refresh, so an empty playback section does not leave
            // stale items under the header.
            adapter.setList(new ArrayList<>());
        }
        // When adapter.getHeaderLayout() is non-null, the existing header is given the new data in place.
        // Otherwise a header matching the tenant type is created once and passed to adapter.addHeaderView.
        if (adapter.getHeaderLayout() != null) {
            if (TenantUtils.isLJTenant() && ljHeader != null) {
                ljHeader.setNewsLiveMergeData(newsLiveMergeData);
            } else if (header != null) {
                header.setNewsLiveMergeData(newsLiveMergeData);
            }
        } else if (TenantUtils.isLJTenant() && ljHeader == null) {
            ljHeader = new LJLiveFragmentRecycleViewHeader(context);
            ljHeader.setNewsLiveMergeData(newsLiveMergeData);
            adapter.addHeaderView(ljHeader);
        } else if (header == null) {
            header = new LiveFragmentRecycleViewHeader(context, channel);
            header.setNewsLiveMergeData(newsLiveMergeData);
            adapter.addHeaderView(header);
        }
    }

    @Override
    public void handleError(boolean refresh, String errorMsg, int errorCode, String tag) {
        finishRefreshLayout();
        // The empty view appears only when there are no grid items and no header, so a failed load
        // more keeps what is already shown.
        if (adapter.getData().isEmpty() && adapter.getHeaderLayout() == null) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        }
    }

    private void reportPause() {
        if (channel != null) {
            // Sends false with the channel name on pause; reportResume sends true. Nothing is
            // reported without a channel.
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channel.getName());
        }
    }

    private void reportResume() {
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channel.getName());
        }
    }
}
