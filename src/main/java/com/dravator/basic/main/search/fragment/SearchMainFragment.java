/*
 * Shows search results as channel tabs in a ViewPager with a MagicIndicator tab strip.
 * onCreateView binds the views and reads the arguments, then takes the channel list from the
 * ChannelApi cache or requests it. handleChannelResult turns that list into three index-aligned
 * lists (titles, fragments and channelTabs), hands them to a BaseFragmentAdapter and binds the
 * strip. The filter button opens SelectReleaseDateDialog, and ReleaseDateListener posts the chosen
 * range as a SearchEvent. The static defaultPosition is written by the page-change listener and
 * decides which tab a later result opens on.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import statistic.ChannelTab;

/**
 * 搜索结果显示的fragment
 */
public class SearchMainFragment extends BaseAbsFragment implements MainNewsFragmentWrapper.View {
    private ImageView addChannelIv;
    private TextView filterView;
    private ViewPager viewPager;
    private EmptyLayout emptyLayout;
    private View dividerView;

    private MagicIndicator magicIndicator;
    private BaseFragmentAdapter adapter;
    /**
     * Tab titles, kept at the same indexes as fragments and channelTabs. This is a new list on
     * every result, and indicatorAdapter reads its size for the tab count.
     */
    private List<String> titles;

    /**
     * Shared by every instance and kept across results. The page-change listener stores the last
     * selected tab here, and the next channel result reopens on that index when it still exists.
     */
    public static int defaultPosition;

    /**
     * This list object is reused and cleared on each result, and BaseFragmentAdapter receives it
     * either at construction or through replaceData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Statistic entries passed to the adapter through setStatisticItems, one for each tab.
     */
    private List<ChannelTab> channelTabs = new ArrayList<>();
    
    private String channelId;// 频道id
    private String searchKey;// 搜索关键字
    private boolean isHomeNews;
    /**
     * initFromArguments overwrites this value. Bundle.getBoolean returns false when the key is
     * absent, so the overload that takes a SearchEvent ends up with the filter hidden.
     */
    private boolean isShowFilter = true;
    /**
     * Date range passed to every child search fragment and given to the date dialog as its
     * starting selection. It is null when the fragment is made through the filter-visible
     * newInstance, because getSerializable then finds no key.
     */
    private SearchEvent searchEvent; // 日期

    /**
     * Overload with an explicit filter flag and no date range.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews, boolean isShowFilter){
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", searchKey);
        bundle.putBoolean("is_home_news", isHomeNews);
        bundle.putBoolean("isShowFilter", isShowFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Overload that carries a preset date range. It stores no isShowFilter, so the filter button
     * is hidden.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews, SearchEvent searchEvent){
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", searchKey);
        bundle.putBoolean("is_home_news", isHomeNews);
        bundle.putSerializable("search_event", searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab-strip adapter. It is only attached by initIndicator, which runs only after
     * handleChannelResult has assigned titles, so getCount does not see a null list in the shown
     * flow.
     */
    private CommonNavigatorAdapter indicatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Title colours come from the theme's ChannelNav style in day mode and from fixed
            // colour resources in night mode. When the style is null, the view keeps its own
            // default colours.
            MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context);
            simplePagerTitleView.setNeedBold(true);
            if (null != magicIndicator) {
                simplePagerTitleView.setTextSize(TenantUtils.isTenantLowerG() ? 16 : 15);
                ChannelNavFont menu = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if(menu!= null){
                    if(NightModeUtils.getInstance().isNightMode()){
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    }else{
                        simplePagerTitleView.setNormalColor(ResourceUtils.parseColor(menu.getDefaultColor()));
                        simplePagerTitleView.setSelectedColor(ResourceUtils.parseColor(menu.getActiveColor()));
                    }
                }
            }
            simplePagerTitleView.setText(titles.get(index));
            // Tapping a title jumps straight to that page with no scroll animation.
            simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The line indicator takes the theme colour. For the lower-g tenant it is also offset
            // 4dp on the Y axis.
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            if(null != magicIndicator) {
                linePagerIndicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
            }
            if (TenantUtils.isTenantLowerG()){
                linePagerIndicator.setYOffset(SizeUtils.dp2px(4.0F));
            }
            return linePagerIndicator;
        }

        private void selectTab(int index, View view) {
            viewPager.setCurrentItem(index, false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run first, because initFromArguments touches those views and may call
        // handleChannelResult synchronously from the cache before this method returns.
        View contentView = inflater.inflate(R.layout.fragment_main_news, container, false);
        initViews(contentView);
        initFromArguments();
        return contentView;
    }

    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator_search);
        addChannelIv = view.findViewById(R.id.add_channel_iv);
        filterView = view.findViewById(R.id.tv_filter);
        viewPager = view.findViewById(R.id.view_pager);
        emptyLayout = view.findViewById(R.id.empty_view);
        dividerView = view.findViewById(R.id.view_divider);
    }

    /**
     * getArguments() is used without a null check, so the fragment must be created through one of
     * the newInstance overloads.
     */
    private void initFromArguments() {
        channelId = getArguments().getString("channelId");
        searchKey = getArguments().getString("search_key");
        searchEvent = (SearchEvent) getArguments().getSerializable("search_event");
        isHomeNews = getArguments().getBoolean("is_home_news");
        isShowFilter = getArguments().getBoolean("isShowFilter");

        addChannelIv.setVisibility(View.GONE);
        filterView.setVisibility(isShowFilter ? View.VISIBLE : View.GONE);
        if (TenantUtils.isTenantLowerG()){
            dividerView.setVisibility(View.VISIBLE);
        }
        if (isShowFilter){
            magicIndicator.setBackgroundColor(Color.WHITE);
            magicIndicator.setHorizontalFadingEdgeEnabled(true);
            magicIndicator.setFadingEdgeLength(SizeUtils.dp2px(20.0F));
        }

        emptyLayout.setErrorType(2);

        // Channel source, in order: a cached result with a non-empty id is used directly, and a
        // cached result with an empty id is fetched again. With no cache entry, the home channel
        // id goes through requestHomeChannelList and any other id goes through requestChannelList.
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelId);
        params.setUseCache(true);
        if (ChannelApi.hasCachedChannel(params.getPid())){
            ChannelListResult result = ChannelApi.getCachedChannel(params.getPid());
            if (TextUtils.isEmpty(result.getId())){
                ChannelApi.requestChannelList(hostContext, params, this::handleChannelResult);
            }else {
                handleChannelResult(result);
            }
        }else {
            if (TextUtils.equals(ChannelApi.getHomeChannelId(), params.getPid())) {
                ChannelApi.requestHomeChannelList(this::handleChannelResult);
            }else {
                ChannelApi.requestChannelList(hostContext, params, this::handleChannelResult);
            }
        }

        // The dialog is given the current searchEvent, so it opens on the range this fragment was
        // created with.
        filterView.setOnClickListener((view) -> {
            showReleaseDateDialog(view);
        });
    }

    /**
     * ViewPagerHelper.bind keeps the strip's selection and scroll in step with the pager. A new
     * CommonNavigator is built on each call, replacing the previous one.
     */
    private void initIndicator() {
        if (null != magicIndicator) {
            CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
            commonNavigator.setAdapter(indicatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }


    }

    private void showReleaseDateDialog(View view) {
        new SelectReleaseDateDialog(requireContext(), searchEvent)
                .setOnDateSelectListener(new ReleaseDateListener(this))
                .show();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press for the host to handle.
        return false;
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {

    }

    /**
     * Called from initFromArguments with a cached result, or later as the ChannelApi callback, so
     * it may run after the view is gone. The isAdded and host checks before building the adapter
     * cover that case.
     */
    @Override
    public void handleChannelResult(ChannelListResult result) {
        // A null or empty list still produces one untitled tab: a SearchNewsFragment for channelId
        // itself, marked virtual when isHomeNews is set. The strip is hidden because it would show
        // only a blank title.
        if (null == result || null == result.getList() || result.getList().isEmpty()) {
            titles = new ArrayList<>();
            fragments.clear();
            titles.add("");
            channelTabs.clear();
            channelTabs.add(new ChannelTab(null, "", channelId));
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(channelId);
            channelBean.setVirtual(isHomeNews);
            fragments.add(SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent));

            if (null == adapter) {
                // getChildFragmentManager needs an attached fragment. When it is detached, the
                // method returns and the ViewPager gets no adapter.
                if(getHost() == null || !isAdded()) {
                    return;
                }
                adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                adapter.replaceData(fragments, titles);
            }
            adapter.setStatisticItems(channelTabs);
            viewPager.setAdapter(adapter);
            initIndicator();

            // Every call adds one more listener to the same ViewPager. Each listener only copies
            // the selected index into defaultPosition.
            addPageChangeListener();

            emptyLayout.setErrorType(4);

            magicIndicator.setVisibility(View.GONE);
        } else {            
            titles = new ArrayList<>();
            fragments.clear();
            channelTabs.clear();
            //1.显示综合
            if (isHomeNews && !TenantUtils.isTenantJ1()) {
                titles.add("综合");
                channelTabs.add(new ChannelTab(null, "", ""));
                fragments.add(SearchNewsFragment.newInstanceByChannelId(channelId, searchKey, searchEvent));
                if (TenantUtils.isTenantLowerT()) {
                    titles.add("节目");
                    channelTabs.add(new ChannelTab(null, "", ""));
                    fragments.add(SearchProgramFragment.newInstance(channelId, searchKey, searchEvent));
                }
            }
            for (ChannelBean channelBean : result.getList()) {
                String name = channelBean.getAlias();
                String description = channelBean.getDescription();
                // Channels whose alias is in this list, or whose description contains "innerTest",
                // never get a tab.
                if ("mmpoliticalleader".equals(name) || "qmppublish".equals(name) || "qmpmy".equals(name)
                        || "gy_mywz".equals(name) || "flycard".equals(name) || "xinhua_24_1_temp".equals(name)
                        || "bendi".equals(name)
                        || (!TextUtils.isEmpty(description) && description.contains("innerTest"))) {
                    continue;
                }
                Fragment fragment = null;
                // For tenant J1, an "other" source type gets a plain news search fragment without
                // going through the switch.
                if (TenantUtils.isTenantJ1() && "other".equals(channelBean.getSourceType())) {
                    fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                } else {
                    // Any path that leaves fragment null adds no tab for the channel. That covers
                    // "party", unknown types, topic or inner channels with isOpenRecommend == 1,
                    // channelType 5, and rft types other than 3 and 4.
                    switch (channelBean.getSourceType()) {
                        case "topic":
                        case "inner":
                            if (channelBean.getIsOpenRecommend() == 1) {
                                break;
                            } else {
                                // isShowSub == 0 picks by channelType: 3 gets the short-video
                                // search, 5 gets nothing, and every other value gets the news
                                // list. A non-zero isShowSub only separates type 3 from the rest.
                                if (channelBean.getIsShowSub() == 0) {
                                    new Bundle().putParcelable("channel", channelBean);
                                    if (channelBean.getChannelType() == 2) {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    } else if (channelBean.getChannelType() == 3) {
                                        fragment = SearchNewsShortVideoFragment.newInstance(channelBean.getId(),
                                                channelBean.getName(), searchKey, searchEvent);
                                    } else if (channelBean.getChannelType() == 4) {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    } else if (channelBean.getChannelType() == 5) {
                                        fragment = null;
                                    }  else {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    }
                                    break;
                                } else {
                                    if (channelBean.getChannelType() == 3) {
                                        fragment = SearchNewsShortVideoFragment.newInstance(channelBean.getId(),
                                                channelBean.getName(), searchKey, searchEvent);
                                        break;
                                    } else {// 默认普通新闻列表布局
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                        break;
                                    }
                                }
                            }
                        case "live"://直播
                            if (TenantUtils.isTenantD()) {
                                // Tenant D uses the newer live search route. Other tenants use the
                                // older live fragment.
                                fragment = (Fragment) ARouter.getInstance().build("/news/LiveNewSearchFragment").withString("searchKey", searchKey).navigation();
                            } else {
                                fragment = (Fragment) ARouter.getInstance().build("/news/liveFragment").withString("searchKey", searchKey).navigation();
                            }
                            break;
                        case "newlive":
                            fragment = (Fragment) ARouter.getInstance().build("/news/LiveNewSearchFragment").withString("searchKey", searchKey).navigation();
                            break;
                        case "rft":
                            // rftType 3 maps to route type 1 and rftType 4 maps to route type 2.
                            if (channelBean.getRftType() == 3) {
                                fragment = (BaseAbsFragment) ARouter.getInstance().build("/rft/rftSerachFragment")
                                        .withString("searchKey", searchKey).withInt("type", 1)
                                        .navigation();
                            } else if (channelBean.getRftType() == 4) {
                                fragment = (BaseAbsFragment) ARouter.getInstance().build("/rft/rftSerachFragment")
                                        .withString("searchKey", searchKey).withInt("type", 2)
                                        .navigation();

                            }


                            break;
                        case "paipai":// 派派
                        case "mppp":
                            // The PaiFragment route receives the channel's id, alias and JSON path
                            // plus the keyword, all in one bundle.
                            Bundle bundlePaipai = new Bundle();
                            bundlePaipai.putString("channelId", channelBean.getId());
                            bundlePaipai.putString("channel_alias", channelBean.getAlias());
                            bundlePaipai.putString("json_path", channelBean.getJsonPath());
                            bundlePaipai.putString("keyword", searchKey);
                            fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundlePaipai).navigation();

                            break;
                        case "mp":
                            fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment").withString("searchKey", searchKey).withInt("type", 2).navigation();
                            break;
                        case "party":
                            break;
                        default:
                            break;
                    }
                }
                // Titles, statistics and fragments are appended together, so index i refers to the
                // same channel in all three lists.
                if(null != fragment) {
                    titles.add(channelBean.getName());
                    channelTabs.add(new ChannelTab(null, channelBean.getName(), channelBean.getId()));
                    fragments.add(fragment);
                }
            }

            if (null == adapter) {
                if(getHost() == null || !isAdded()) {
                    return;
                }

                // Unlike the empty-list path, this path also gives up when hostActivity is missing
                // or destroyed.
                if(null == hostActivity || hostActivity.isDestroyed()) {
                    return;
                }
                adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                adapter.replaceData(fragments, titles);
            }
            adapter.setStatisticItems(channelTabs);
            viewPager.setAdapter(adapter);
            // A remembered index can exceed the new tab count. For example, a last tab of 4 with
            // only 3 tabs in the new result resets to 0.
            if (defaultPosition >= fragments.size()) {
                defaultPosition = 0;
            }
            // 通过反射直接设置当前页
            setCurrentItemReflectively(defaultPosition);

            // The indicator is rebuilt after the adapter is set, so getCount reads the new titles.
            initIndicator();

            addPageChangeListener();
            //直接进入其他 频道
            if (defaultPosition > 0) {
                viewPager.setCurrentItem(defaultPosition);
                // The strip is told the page directly, so its highlight matches the restored tab.
                // Index 0 needs neither call.
                magicIndicator.onPageSelected(defaultPosition);
            }

            emptyLayout.setErrorType(4);

            if (null != fragments && fragments.size() == 1) {
                // A single tab hides the strip, and any other count shows it.
                magicIndicator.setVisibility(View.GONE);
            } else {
                magicIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleError(boolean isEmpty, String message, int code, String stateMessage) {

    }

    public final void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the index in the shared static field, so it outlives this fragment and
                // applies to the next result built by any instance.
                defaultPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Writes ViewPager's private mCurItem field directly, which skips setCurrentItem's scrolling
     * and page callbacks. If reflection fails for any reason, the stack trace is printed and the
     * current item is left unchanged.
     */
    private void setCurrentItemReflectively(int defaultPosition) {
        try {
            Field mCurItem = ViewPager.class.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(viewPager, defaultPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
