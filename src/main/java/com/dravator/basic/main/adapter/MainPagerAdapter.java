/*
 * Supplies the fragments for the main screen's bottom tabs, one per FootListBean. getItem picks an
 * ARouter path, which is a tenant-specific home page for tab 0 and the generic main fragment
 * otherwise. It passes a tab index, caches the fragment by position and extends a parallel list of
 * ChannelTab statistics entries. destroyItem hides fragments instead of removing them.
 * instantiateItem shows them again and registers each one with FragmentVisibilityManager, using
 * the statistics entry at its position.
 */
package com.dravator.basic.main.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import statistic.ChannelTab;
import statistic.FragmentVisibilityManager;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * A null list gives a count of zero. getItem reads this list by position, so it must not
     * shrink while pages exist.
     */
    public final List<FootListBean> footList;
    public final FragmentManager fragmentManager;
    /**
     * This cache is filled only when getItem runs, so getFragment returns null for any position
     * whose fragment this adapter instance has not built.
     */
    public final HashMap<Integer, Fragment> fragmentCache;
    /**
     * Index i holds the statistics entry for tab i, built from that tab's tool type.
     */
    public final List<ChannelTab> statList;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<FootListBean> footList) {
        // With this behaviour only the current page's fragment is moved to resumed; the other
        // fragments stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        this.footList = footList;
        statList = new ArrayList<>();
        fragmentCache = new HashMap<>();
    }

    public Fragment getFragment(int pos) {
        return fragmentCache.get(pos);
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Hiding instead of calling super keeps the fragment added to the manager, so the next
        // instantiateItem for that position finds it by tag. commitAllowingStateLoss lets this run
        // after state has been saved.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return footList == null ? 0 : footList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String path;
        // 首页按租户选择对应的首页 Fragment
        if (position == 0) {
            // The tenant checks run in this order and the first match wins. A tenant that matches
            // none of them uses the generic main fragment.
            if (TenantUtils.isTenantV()) {
                path = "/main/MainJingMenFragment";
            } else if (TenantUtils.isTenantT()) {
                path = "/main/MainJiYunFragment";
            } else if (TenantUtils.isTenantG1()) {
                path = "/main/MainPZHFragment";
            } else if (TenantUtils.isTenantLowerL()) {
                path = "/main/MainBeiHaiFragment";
            } else if (TenantUtils.isTenantI1()) {
                path = "/main/MainQinLaiFragment";
            } else if (TenantUtils.isTenantU1()) {
                path = "/main/MainWAXCFragment";
            } else if (TenantUtils.isTenantG()) {
                path = "/main/MainHuiZhouFragment";
            } else if (TenantUtils.isTenantF()) {
                path = "/main/MainHouJieFragment";
            } else if (TenantUtils.isTenantX()) {
                path = "/main/MainMASFragment";
            } else if (TenantUtils.isTenantLowerP()) {
                path = "/main/MainDGFragment";
            } else if (TenantUtils.isTenantC0()) {
                path = "/main/MainZZGYFragment";
            } else if (TenantUtils.isTenantL1()) {
                path = "/main/MainSHSJFragment";
            } else if (TenantUtils.isTenantLowerN()) {
                path = "/main/MainCanKaoFragment";
            } else if (TenantUtils.isTenantN()) {
                path = "/main/MainJXXW2Fragment";
            } else if (TenantUtils.isTenantLowerT()) {
                path = "/main/MainEerDuoSiFragment";
            } else if (TenantUtils.isTenantC()) {
                path = "/main/MainZhuoZhouFragment";
            } else if (TenantUtils.isTenantLowerD()) {
                path = "/main/MainYiWuFragment";
            } else if (TenantUtils.isTenantLowerU()) {
                path = "/main/MainFNBFragment";
            } else if (TenantUtils.isTenantGroupA()) {
                path = "/main/MainNTHFragment";
            } else if (TenantUtils.isTenantLowerO()) {
                path = "/main/MainCQLJFragment";
            } else if (TenantUtils.isTenantM()) {
                path = "/main/MainJXNMFragment";
            } else if (TenantUtils.isTenantQ()) {
                path = "/main/MainJYQHFragment";
            } else if (TenantUtils.isTenantZ()) {
                path = "/main/MainNMZXFragment";
            } else if (TenantUtils.isTenantP1()) {
                path = "/main/MainWDXCFragment";
            } else if (TenantUtils.isTenantL()) {
                path = "/main/MainGSHFragment";
            } else if (TenantUtils.isTenantA()) {
                path = "/main/MainHLWDFragment";
            } else if (TenantUtils.isTenantB0()) {
                path = "/main/MainSanMenFragment";
            } else if (TenantUtils.isTenantZ1()) {
                path = "/main/MainZJJFragment";
            } else if (TenantUtils.isTenantLowerG()) {
                path = "/main/MainAQFragment";
            } else if (TenantUtils.isTenantLowerK()) {
                path = "/main/MainBSGCFragment";
            } else if (TenantUtils.isTenantU()) {
                path = "/main/MainJNHFragment";
            } else if(TenantUtils.isTenantR1()) {
                path = "/main/MainWXSJZFragment";
            } else if (TenantUtils.isTenantT1()) {
                path = "/main/MainWZFragment";
            } else if (TenantUtils.isTenantD0()) {
                path = "/main/MainZWFragment";
            } else {
                path = "/main/MainFragment";
            }

        } else {
            path = "/main/MainFragment";
        }
        FootListBean footListBean = footList.get(position);
        int pos = position;
        // 外链为 innerPage://home?tab=n 时，使用其指定的底部栏序号
        if (AppTheme.ToolType.outlink.name().equals(footListBean.getToolType())) {
            String linkCode = footListBean.getOutLinkCode();
            if (!TextUtils.isEmpty(linkCode) && linkCode.startsWith("innerPage:")) {
                Uri uri = Uri.parse(linkCode);
                // The host is checked first because an opaque link such as "innerPage:home" has no
                // host, and getQueryParameterNames throws for opaque URIs.
                if (TextUtils.equals(uri.getHost(), "home") && uri.getQueryParameterNames().contains("tab")) {
                    String tab = uri.getQueryParameter("tab");
                    try {
                        pos = Integer.parseInt(tab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // FOOT_INDEX carries pos, which differs from position when a link names another tab.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(path)
                .withInt("FOOT_INDEX", pos).navigation();
        fragmentCache.put(position, fragment);
        // Indexed by position; grows only up to the highest position built so far.
        while (statList.size() <= position) {
            // Missing entries are backfilled in order. If getItem(2) runs first, entries for tabs
            // 0, 1 and 2 are added from footList.
            statList.add(new ChannelTab(footList.get(statList.size()).getToolType()));
        }
        return fragment;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so the pager
        // sends each page through destroyItem and instantiateItem again.
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment the manager already holds for this position and calls
        // getItem only when none exists.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        // Showing the fragment undoes the hide done in destroyItem.
        fragmentManager.beginTransaction().show(createdFragment).commitAllowingStateLoss();
        // A fragment that is reused before getItem has reached this position has no statistics
        // entry, so it is only logged. getPageTitle isn't overridden, so the log shows the
        // PagerAdapter default.
        if(statList.size() > position) {
            FragmentVisibilityManager.getInstance().register(createdFragment.hashCode(), statList.get(position));
        }else{
            LogUtils.debug("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return createdFragment;
    }
}
