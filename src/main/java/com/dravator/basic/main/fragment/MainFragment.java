package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CpnViewPager;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.MagicIndicator2;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.basic.main.widget.MainChannelTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.ChannelFragmentFactory;
import app.filepicker.NavigationHelper;
import statistic.ChannelTab;

/**
 * One bottom tab of the main page, chosen by the tool type of its foot entry (FOOT_INDEX): a
 * channel bar with its channel pages for news tabs, otherwise the tool's own page.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BaseFragment implements MainNewsFragmentWrapper.View {

    public int footIndex;
    public AppTheme appTheme;
    public FootListBean footBean;

    public CustomTitleBar titleBar;
    public EmptyLayout emptyView;
    public CpnViewPager viewPager;
    public NewsFragmentStateAdapter pagerAdapter;
    public CommonNavigator navigator;
    public CommonNavigatorAdapter navigatorAdapter;

    /**
     * Set while a fullscreen channel (the live list, the fullscreen short videos) is shown: the
     * channel names turn white over it.
     */
    public boolean isLiveListFullScreen;
    public boolean isPlayFullScreen;

    /**
     * Set when the channel bar has no line indicator (createHeaderAdapter gives none): each
     * channel name then colours itself (bindChannelItem).
     */
    public boolean channelMarks;

    public final List<ChannelBean> channelList = new ArrayList<>();
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<ChannelTab> tabs = new ArrayList<>();

    /**
     * The home-data requests of the home pages that show more than the channels; set when first used.
     */
    public MainNewsFragmentWrapper.Presenter presenter;

    /**
     * Set once the first channel list is shown.
     */
    public boolean hasRendered;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            footIndex = bundle.getInt("FOOT_INDEX", 0);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        onViewCreated(rootView);
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        footBean = footList != null && footIndex >= 0 && footIndex < footList.size() ? footList.get(footIndex) : new FootListBean();
        // A home page with its own layout has no channel pager.
        if (viewPager != null) {
            setupPager();
        }
        initErrorLayout();
    }

    /**
     * The empty view's look and tap action on the home pages that set one.
     */
    public void initErrorLayout() {
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Finds the page's views in its content view.
     */
    public void onViewCreated(View contentView) {
        titleBar = contentView.findViewById(R.id.custom_title_bar);
        emptyView = contentView.findViewById(R.id.empty_view);
        viewPager = contentView.findViewById(R.id.view_pager);
    }

    /**
     * The channel pages' adapter on the pager, and the page-change step.
     */
    public void setupPager() {
        pagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadInitialData();
    }

    /**
     * The first load of the page: the tool's page, or the channel list.
     */
    public void loadInitialData() {
        String route = toolRoute(footBean.getToolType());
        if (route != null) {
            showToolPage(route);
        } else {
            initToolbar();
            setupThemeColors();
            requestChannels();
        }
    }

    /**
     * The page of a tool tab that has no channel bar, or null for the channel tabs.
     */
    public String toolRoute(String toolType) {
        if (TextUtils.isEmpty(toolType)) {
            return null;
        }
        switch (toolType) {
            case "serve":
                if (TenantUtils.useServicePageWithoutTitle()) {
                    return "/main/DGServiceFragment";
                } else if (TenantUtils.useServiceListPage()) {
                    return "/main/HJServiceListFragment";
                } else if (TenantUtils.useCustomServicePage()) {
                    return "/main/SjServiceFragment";
                } else if (TenantUtils.useGovernmentServicePage()) {
                    return "/main/GovernmentServiceFragment";
                }
                return "/main/serviceListFragment";
            case "personal":
                return "/me/meFragment";
            case "rft":
                return "/rft/rftFragment";
            case "wemedia":
                return "/subscribe/subscribeFragment";
            case "video":
                return "/news/videoFragment";
            case "paipai":
                return "/subscribe/PaiFragment";
            case "topic":
                return "/news/topicFragment";
            case "scene":
                return "/news/fragment/liveFragment";
            case "newScene":
                return "/news/fragment/liveNewFragment";
            case "lighthouse":
                return "/me/videoListFragment";
            case "community":
            case "bbs":
                return "/topics/InteractionTopicFragment";
            default:
                return null;
        }
    }

    /**
     * A single page, without the title bar.
     */
    public void showToolPage(String route) {
        titleBar.setVisibility(View.GONE);
        emptyView.setErrorType(4);
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation(hostContext);
        if (fragment == null) {
            emptyView.setErrorType(9);
            return;
        }
        fragmentList.clear();
        tabs.clear();
        fragmentList.add(fragment);
        tabs.add(new ChannelTab(footBean.getToolType(), null, footBean.getChannelId()));
        pagerAdapter.setTabs(tabs);
        pagerAdapter.setFragments(fragmentList);
    }

    /**
     * The search entry of the title bar and the add-channel icon.
     */
    public void initToolbar() {
        titleBar.searchLayout.setOnClickListener(v -> NavigationHelper.openFootSearch(footBean, 0, footIndex == 0));
        titleBar.navTop.ivAddChannel.setOnClickListener(v -> onAddChannelClick());
        applyTheme();
    }

    /**
     * The theme's look of the title bar: the search entry's hint.
     */
    public void applyTheme() {
        titleBar.searchHint.setText(AppThemeInstance.getInstance().getSearchFont());
    }

    public void requestChannels() {
        emptyView.setErrorType(2);
        if (footIndex == 0) {
            ChannelApi.requestHomeChannelList(this::handleChannelResult);
        } else {
            ChannelListParams params = new ChannelListParams();
            params.setPid(footBean.getChannelId());
            ChannelApi.requestChannelList(hostContext, params, this::handleChannelResult);
        }
    }

    public void handleChannelResult(ChannelListResult result) {
        if (!isAdded()) {
            return;
        }
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            emptyView.setErrorType(result == null ? 1 : 9);
            return;
        }
        emptyView.setErrorType(4);
        onChannelsLoaded(result.getList());
    }

    /**
     * The theme colours of the channel bar: the plain bar keeps its layout's colours, the tenants'
     * home pages paint theirs.
     */
    public void setupThemeColors() {
    }

    /**
     * Whether the status bar shows light icons over this page: over a fullscreen channel.
     */
    public boolean shouldUseWhiteStatusBar() {
        return isPlayFullScreen || isLiveListFullScreen;
    }

    /**
     * Empties the channel lists before a new channel list fills them.
     */
    public void initChannelLists() {
        channelList.clear();
        fragmentList.clear();
        titles.clear();
        tabs.clear();
    }

    public void onChannelsLoaded(List<ChannelBean> channels) {
        initChannelLists();
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channel = channels.get(i);
            channel.setIndex(i);
            channelList.add(channel);
            titles.add(channel.getName());
            tabs.add(new ChannelTab(footBean.getToolType(), channel.getName(), channel.getId()));
            fragmentList.add(createChannelFragment(channel));
        }
        pagerAdapter.setTabs(tabs);
        pagerAdapter.setFragments(fragmentList);
        viewPager.setOffscreenPageLimit(Math.max(1, Math.min(fragmentList.size(), 3)));
        setupNavigator();
        hasRendered = true;
        // A start that asked for this tab may also name its channel.
        if (getActivity() != null && getActivity().getIntent().getIntExtra("first_navigation_position", -1) == footIndex) {
            setCurrentChannel(getActivity().getIntent().getIntExtra("second_navigation", 0));
        }
    }

    /**
     * The page of one channel.
     */
    public Fragment createChannelFragment(ChannelBean channel) {
        return ChannelFragmentFactory.createFragment(hostContext, channel);
    }

    public void setupNavigator() {
        channelMarks = createHeaderAdapter() == null;
        navigator = new CommonNavigator(hostContext);
        navigatorAdapter = getNavigatorAdapter();
        navigator.setAdapter(navigatorAdapter);
        getMagicIndicator().setNavigator(navigator);
        ViewPagerHelper.bind(getMagicIndicator(), viewPager);
    }

    public CommonNavigatorAdapter getNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                if (channelMarks) {
                    Main2ChannelTitleView itemView = new Main2ChannelTitleView(context);
                    itemView.setText(titles.get(index));
                    itemView.setOnClickListener(v -> setCurrentChannel(index));
                    bindChannelItem(itemView, null, index);
                    return itemView;
                }
                MainChannelTitleView titleView = new MainChannelTitleView(context);
                titleView.setText(titles.get(index));
                boolean fullScreen = isPlayFullScreen || isLiveListFullScreen;
                titleView.setNormalColor(fullScreen ? Color.argb(153, 255, 255, 255) : getResources().getColor(R.color.black_40));
                titleView.setSelectedColor(fullScreen ? Color.WHITE : AppThemeInstance.getInstance().getThemeColor2());
                titleView.setOnClickListener(v -> setCurrentChannel(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createHeaderAdapter();
            }
        };
    }

    /**
     * The line under the selected channel name; null for a bar without one.
     */
    public IPagerIndicator createHeaderAdapter() {
        LinePagerIndicator indicator = new LinePagerIndicator(hostContext);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth((float) DensityUtils.dpToPx(16f));
        indicator.setLineHeight((float) DensityUtils.dpToPx(3f));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
        return indicator;
    }

    /**
     * A tap on an entry of the title bar's top nav: the search entry opens this tab's search,
     * a tool entry opens the bottom tab of that tool.
     */
    public void onTopNavClick(NavListBean nav) {
        String type = nav.getToolType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (AppTheme.ToolType.search.name().equals(type)) {
            NavigationHelper.openFootSearch(footBean, 0, footIndex == 0);
            return;
        }
        for (AppTheme.ToolType toolType : AppTheme.ToolType.values()) {
            if (toolType.name().equals(type)) {
                NavigationHelper.openMainByToolType(hostContext, toolType);
                return;
            }
        }
    }

    /**
     * The colours of a channel name on a bar without the line indicator; imageView is the name's
     * own mark, when it has one.
     */
    public void bindChannelItem(Main2ChannelTitleView itemView, View imageView, int pos) {
        boolean fullScreen = isPlayFullScreen || isLiveListFullScreen;
        itemView.setNormalColor(fullScreen ? Color.argb(153, 255, 255, 255) : getResources().getColor(R.color.black_40));
        itemView.setSelectedColor(fullScreen ? Color.WHITE : AppThemeInstance.getInstance().getThemeColor2());
    }

    public void setCurrentChannel(int pos) {
        if (pos >= 0 && pos < fragmentList.size()) {
            viewPager.setCurrentItem(pos, false);
        }
    }

    public void onPageChanged(int pos) {
        updateSwitchButton(pos);
        // Leaving a fullscreen short-video channel gives the channel names their colours back.
        if (isPlayFullScreen && !isLiveListFullScreen) {
            isPlayFullScreen = false;
            refreshChannelNavigator();
        }
    }

    /**
     * The button back to the main site's channels, on the home pages that have one; the plain
     * home has none.
     */
    public void updateSwitchButton(int position) {
    }

    /**
     * A channel was switched inside a tab (a district picked in a local channel): the tab that
     * holds it (its parent or itself) takes the new name.
     */
    public void updateChannelName(ChannelBean channelBean) {
        if (channelBean == null) {
            return;
        }
        for (int i = 0; i < channelList.size() && i < titles.size(); i++) {
            ChannelBean bean = channelList.get(i);
            if (TextUtils.equals(bean.getId(), channelBean.getPid()) || TextUtils.equals(bean.getId(), channelBean.getId())) {
                titles.set(i, channelBean.getName());
                bean.setName(channelBean.getName());
                refreshChannelNavigator();
                return;
            }
        }
    }

    /**
     * A login or logout: the home pages that show the user's own services load them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event != null) {
            updateChannelName(event.getChannelBean());
        }
    }

    public CommonNavigatorAdapter getChannelNavigatorAdapter() {
        return navigatorAdapter;
    }

    public MagicIndicator2 getMagicIndicator() {
        return titleBar.channelIndicator;
    }

    /**
     * Called by the fullscreen short-video channel when it is shown.
     */
    public void selectShortVideoFullscreenChannel() {
        isPlayFullScreen = true;
        refreshChannelNavigator();
    }

    public void refreshChannelNavigator() {
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the channel picker; the picked channel comes back as a ChannelSelectEvent.
     */
    public void onAddChannelClick() {
        if (channelList.isEmpty()) {
            return;
        }
        ARouter.getInstance().build("/main/selectChannelActivity")
                .withParcelableArrayList("channel", new ArrayList<>(channelList))
                .navigation(hostContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelected(ChannelSelectEvent event) {
        if (event == null || event.getChannelBean() == null) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            if (TextUtils.equals(channelList.get(i).getId(), event.getChannelBean().getId())) {
                setCurrentChannel(i);
                return;
            }
        }
    }
}
