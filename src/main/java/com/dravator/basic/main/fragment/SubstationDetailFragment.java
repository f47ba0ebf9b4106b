/*
 * Shows a channel's page: a banner carousel, a grid of fixed sub-channels and a tab pager of the
 * other sub-channels, for the channel read from the fragment bundle. On lazy resume it creates the
 * presenter and calls loadChannels. loadChannels fetches the channel list, then either requests
 * banner news and splits the list in showChannels, or hides the app bar and shows the channel
 * itself as the only tab. Banner news comes back through handleBannerResult. Both paths end in
 * updateEmptyState, which shows the empty view only when banner, grid and tabs are all empty. Pull
 * to refresh repeats both requests, and load more is off.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.adapter.SubstationRecAdapter;
import com.dravator.basic.main.adapter.SubstationTabAdapter;
import com.dravator.basic.main.databinding.ActivitySubstationDetailBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends BaseRecyclerViewFragment<ActivitySubstationDetailBinding>
        implements NewsFragmentWrapper.View {

    /**
     * Bundle key used both to read this fragment's channel and to pass a clicked sub-channel to
     * the news page.
     */
    public static final String INTENT_CHANNEL = "channel";

    /**
     * loadChannels dereferences this without a check, so the bundle must carry the channel.
     */
    public ChannelBean channel;
    /**
     * Backs tabAdapter. It is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    public ArrayList<ChannelBean> channelTabs;
    public NewsFragmentPresenter presenter;
    public SubstationTabAdapter tabAdapter;

    /**
     * Layout params of the app bar's first child, whose scroll flags showChannels switches.
     */
    public AppBarLayout.LayoutParams appBarParams;
    public View appBarChild;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Starting span count only; showChannels sets the real count once the channels are known.
        return new GridLayoutManager(context, 4);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SubstationRecAdapter();
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable(INTENT_CHANNEL);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // initTabs runs before any request, so channelTabs and tabAdapter exist when the channel
        // callback arrives.
        super.initWidget(savedInstanceState);
        initTabs();
        refreshLayout.setEnableLoadMore(false);

        appBarChild = viewBinding.appBar.getChildAt(0);
        appBarParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // A tapped grid item opens the news page for that sub-channel through the router.
        ChannelBean channel = (ChannelBean) adapter.getItem(position);
        ARouter.getInstance().build("/main/NewsActivity").withParcelable(INTENT_CHANNEL, channel).navigation();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The presenter is created on the first lazy resume only; later resumes reuse it but
        // reload the channels every time.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        loadChannels();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Relies on onLazyLoadResume having created the presenter. Requests page 1 of banner news,
        // then reloads the channel list.
        presenter.requestNewsData(true, false, false, false, channel, 1);

        loadChannels();
    }

    public void updateEmptyState() {
        // The page is empty only when all three conditions hold. For example, no banner and no
        // grid but two tabs still shows content.
        if (viewBinding.carouselView.getVisibility() != View.VISIBLE && adapter.getItemCount() == 0 && channelTabs.size() <= 0) {
            emptyLoadLayout.showEmpty();
        } else {
            emptyLoadLayout.showContent();
        }
    }

    private void showBanner(List<NewsItemBean> list) {
        if (list == null) {
            return;
        }

        // Copies each item's carousel image URL into its carousel image field before the list goes
        // to the carousel view.
        for (NewsItemBean itemBean : list) {
            String carouselImgUrl = itemBean.getCarouselImgUrl();
            itemBean.setCarouselImg(carouselImgUrl);
        }

        if (!list.isEmpty()) {
            viewBinding.carouselView.setup(context, list, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getThemeColor2());
        }

    }

    public void showChannels(List<ChannelBean> list) {

        // Fixed channels go to the grid, the rest become tabs
        List<ChannelBean> gridList = new ArrayList<>();
        List<ChannelBean> tabList = new ArrayList<>();
        // isFixed 1 puts a channel in the grid; any other value makes it a tab. For example, 7
        // channels with 3 fixed give 3 grid items and 4 tabs.
        for (ChannelBean channelBean : list) {
            if (channelBean.getIsFixed() == 1) {
                gridList.add(channelBean);
            } else {
                tabList.add(channelBean);
            }
        }
        // Fewer than 2 fixed channels keep 4 spans; otherwise the count is the item count capped
        // at 5. So 1 item uses 4 spans, 3 items use 3, and 8 items use 5, in rows of 5 and 3.
        if (gridList.size() < 2) {
            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(4);
        } else {
            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(Math.min(gridList.size(), 5));
        }
        if (gridList.isEmpty()) {
            viewBinding.vDivider.setVisibility(View.GONE);
            viewBinding.recyclerView.setVisibility(View.GONE);
        } else {
            viewBinding.vDivider.setVisibility(View.VISIBLE);
            viewBinding.recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setList(gridList);

        // Tabs are rebuilt from scratch. With tabs, the header scrolls away; without them, it
        // stays fixed.
        channelTabs.clear();
        if (!tabList.isEmpty()) {
            channelTabs.addAll(tabList);
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
        appBarChild.setLayoutParams(appBarParams);
        // Old tab views are cleared before the adapter change is announced.
        viewBinding.slidingTab.clearTabs();
        tabAdapter.notifyDataSetChanged();
    }

    public final void initTabs() {
        channelTabs = new ArrayList<>();
        // Uses the child fragment manager so tab pages are nested in this fragment.
        tabAdapter = new SubstationTabAdapter(getChildFragmentManager(), channelTabs);
        viewBinding.viewPager.setAdapter(tabAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorColor(AppThemeInstance.getInstance().getThemeColor2());
    }

    /**
     * Left empty because the presenter is created directly in onLazyLoadResume.
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

    }

    public void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        // Requests the sub-channel list for this channel, with caching enabled.
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        ChannelApi.requestChannelList(context, params, new ChannelApi.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    // The full page appears only when sub-channels are on and the presenter
                    // exists; otherwise the else branch shows the single-tab layout.
                    if (presenter != null && (channelListResult.getIsShowSub() == 1)) {
                        emptyLoadLayout.showLoading();
                        viewBinding.appBar.setVisibility(View.VISIBLE);
                        presenter.requestNewsData(true, false, false, false, channel, 1);
                        List<ChannelBean> list = channelListResult.getList();
                        if (list != null && !list.isEmpty()) {
                            // The tab strip is hidden when at most one channel becomes a tab. Fixed
                            // channels that end up in the grid are not counted.
                            int tabCount = 0;
                            for (ChannelBean bean : list) {
                                if (bean.getIsFixed() != 1) {
                                    tabCount++;
                                }
                            }
                            // Example: 3 channels with 2 fixed give 1 tab, so the strip is hidden.
                            viewBinding.slidingTab.setVisibility(tabCount <= 1 ? View.GONE : View.VISIBLE);
                            showChannels(list);
                        } else {
                            // The sub-channel list is missing or empty.
                            emptyLoadLayout.showEmpty();
                        }
                    } else {
                        // No sub channels: show the channel itself as the only tab
                        viewBinding.appBar.setVisibility(View.GONE);
                        channelTabs.clear();
                        channelTabs.add(channel);
                        viewBinding.slidingTab.clearTabs();
                        tabAdapter.notifyDataSetChanged();
                    }
                }
                // Runs even for a null result, so the empty state is always recomputed and the
                // refresh indicator always stops.
                updateEmptyState();
                finishRefreshLayout();
            }

        });
    }

    @Override
    public void handleError(boolean isRefresh, String msg, int code, String moduleName) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        // The carousel is visible only when it has items. updateEmptyState comes after because it
        // reads that visibility.
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            viewBinding.carouselView.setVisibility(View.VISIBLE);
            showBanner(list);
        } else {
            viewBinding.carouselView.setVisibility(View.GONE);
        }

        updateEmptyState();
    }

}
