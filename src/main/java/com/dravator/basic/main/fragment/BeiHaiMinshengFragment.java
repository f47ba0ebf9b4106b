/*
 * Fragment that shows channels as swipeable pages with a tab strip above them. initBundle stores a
 * page to open later, and initWidget finds the views and moves the tab container below the status
 * bar. initData then requests the channel list. The callback either shows the empty state or
 * rebuilds four parallel lists in setChannels. setUpTabs then wires a new pager adapter and
 * MagicIndicator navigator to those lists, and any pending page is selected once the adapter
 * exists.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import statistic.ChannelTab;

import app.filepicker.ChannelFragmentFactory;

import density.DensityUtil;

import app.filepicker.IndicatorBinder;

@Route(path = "/main/BeiHaiMinshengFragment")
public class BeiHaiMinshengFragment extends BaseFragment {

    public EmptyLayout emptyLayout;
    public HuiZhouHomeViewPager contentPager;
    /**
     * titles, channels, fragments and channelTabs are refilled together by setChannels, so one
     * index names the same channel in each list.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public List<ChannelBean> channels = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public CommonNavigator navigator;
    public NewsFragmentStateAdapter viewPagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<ChannelTab> channelTabs = new ArrayList<>();
    /**
     * Holds the last non-empty channel result; an empty or failed reply leaves the earlier value
     * in place.
     */
    public ChannelListResult channelResult;
    public int currentIndex = 0;
    /**
     * A value of -1 means no page is waiting. It is set from the bundle and reset to -1 only by a
     * successful selectPage.
     */
    public int pendingPage = -1;
    public int lastPosition = 0;

    /**
     * Creates a new adapter and navigator on every call, so a reload replaces the previous ones.
     * The fragments and channelTabs lists must be filled before this runs.
     */
    private void setUpTabs() {
        viewPagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager());
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // on each swipe.
        contentPager.setOffscreenPageLimit(2);
        viewPagerAdapter.setFragments(fragments);
        viewPagerAdapter.setTabs(channelTabs);
        contentPager.setAdapter(viewPagerAdapter);
        magicIndicator.setBackgroundResource(R.drawable.beihai_shape_home_tab_bg);
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, which after setChannels has the same size as
                // fragments.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a pill behind the title. Its height is 34dp minus 1dp on each
                // side, so 32dp, and its radius is half of that, 16dp. Both offsets are 1dp,
                // leaving a 1dp inset inside the 34dp band.
                float unSelectedLineSpace = DensityUtil.dpToPx(context, 34.0);
                float lineLp = DensityUtil.dpToPx(context, 1.0);
                float lineHeight = unSelectedLineSpace - (lineLp * 2);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(lineLp);
                indicator.setXOffset(lineLp);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                // Title text is #333333 by default and white for the Qinjian tenant. The clip
                // colour comes from the app theme.
                int normalColorResId = Color.parseColor("#333333");
                if (TenantUtils.isQinjianTenant()) {
                    normalColorResId = Color.WHITE;
                }
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(position));
                titleView.setTextColor(normalColorResId);
                titleView.setClipColor(AppThemeInstance.getInstance().getThemeColor2());
                titleView.setPadding(DensityUtil.dpToPx(context, 17.0), 0, DensityUtil.dpToPx(context, 17.0), 0);
                // Tapping a tab moves the pager to the same position. The pager's page changes
                // reach the indicator through IndicatorBinder.bind below.
                titleView.setOnClickListener(v -> {
                    onTabClick(position, v);
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }

            private void onTabClick(int position, View view) {
                contentPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(navigator);
        IndicatorBinder.bind(magicIndicator, contentPager);
    }

    // Sets the pager's current index via reflection without triggering a page change
    private void setCurrentItemSilently(int position) {
        try {
            // Writes ViewPager's private mCurItem field directly, so no adapter, scroll or
            // listener work runs. This works only while contentPager is a ViewPager that declares
            // this field. Any failure is printed and the position is left unchanged.
            java.lang.reflect.Field field = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(contentPager, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleChannelResult(ChannelListResult result) {
        // Type 4 replaces the 25 set by requestChannelData. On a null or empty list the pager is
        // hidden and type 9 is set instead.
        emptyLayout.setErrorType(4);
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            channelResult = result;
            setChannels(result.getList());
        } else {
            contentPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * 功能描述:获取参数
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reads the tab index to open once channels arrive, or -1 when the key is absent. A null
        // bundle would throw here.
        pendingPage = bundle.getInt("second_navigation", -1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requestChannelData calls emptyLayout, so initWidget must already have found it when this
        // runs.
        requestChannelData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        contentPager = rootView.findViewById(R.id.view_pager);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        magicIndicator = rootView.findViewById(R.id.magicIndicator);
        // The cast to FrameLayout.LayoutParams assumes the container's parent is a FrameLayout.
        // Setting topMargin to the status bar height keeps the tabs below the bar.
        FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl_tab_container);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        fl.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beihai_minsheng;
    }

    public Fragment createChannelFragment(ChannelBean channel) {
        return ChannelFragmentFactory.create(context, channel);
    }

    /**
     * Clears all four lists and refills them in the order of channelList. For example, three
     * channels give three titles, fragments and tabs at indexes 0 to 2.
     */
    public void setChannels(List<ChannelBean> channelList) {
        channels.clear();
        titles.clear();
        fragments.clear();
        channelTabs.clear();
        for(ChannelBean bean : channelList) {
            channels.add(bean);
            titles.add(bean.getName());
            fragments.add(createChannelFragment(bean));
            channelTabs.add(new ChannelTab(null, bean.getName(), bean.getId()));
        }
        setUpTabs();
        // Only a pending page above 0 is applied here; 0 is where the pager already starts. If the
        // page is out of range, for example 5 with three channels, selectPage ignores it and
        // pendingPage keeps 5.
        if (pendingPage > 0) {
            selectPage(pendingPage);
        }
    }

    public void requestChannelData() {
        // Type 25 stays shown until handleChannelResult replaces it with the reply.
        emptyLayout.setErrorType(25);
        ChannelListParams channelListParams = new ChannelListParams();
        // The tenant picks the channel code; any other tenant sends the params with no code set.
        if (TenantUtils.isMinshengTenant()) {
            channelListParams.setCode("bhminsheng");
        }  else if (TenantUtils.isQinjianTenant()) {
            channelListParams.setCode("qhdqinjian");
        }
        channelListParams.setUseCache(true);
        channelListParams.setUseLocalSort(false);
        requestChannels(channelListParams);
    }

    public final void requestChannels(ChannelListParams channelListParams) {
        // handleChannelResult uses emptyLayout and contentPager, so both must still be set when
        // the reply arrives.
        ChannelApi.requestChannelList(context, channelListParams, new ChannelApi.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                handleChannelResult(result);
            }
        });
    }

    public void selectPage(int page) {
        if (contentPager == null) {
            return;
        }
        // A null adapter, before setUpTabs has run, counts as size 0, so every page is ignored and
        // stays pending.
        int size = contentPager.getAdapter() == null ? 0 : contentPager.getAdapter().getCount();
        if (page >= 0 && page < size) {
            // Jumps without animation, and clears the pending value only after the jump.
            contentPager.setCurrentItem(page, false);
            pendingPage = -1;
        }
    }

    public void setCurrentPosition(int pos) {
        if (pos < 0) {
            return;
        }
        // With no fragments yet, the index is written straight into the pager field, so no adapter
        // or listener work runs. Otherwise the pager switches to pos without animation.
        if (fragments.size() == 0) {
            setCurrentItemSilently(pos);
        } else {
            if (contentPager != null) {
                contentPager.setCurrentItem(pos, false);
            }
        }
    }
}
