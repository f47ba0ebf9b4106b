package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.main.fragment.SplashAdFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告
 */
public class SplashAdFragmentPageAdapter extends FragmentStatePagerAdapter {

    public SplashAdFragmentPageAdapter(@NonNull FragmentManager fm, List<SplashADBean> splashAds) {
        // Only the visible page is resumed; the other pages stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        fragments.clear();
        this.splashAds = splashAds;
        // With an empty list no fragments are built and getCount returns 0.
        if (splashAds == null || splashAds.isEmpty()) return;
        // One fragment per ad is built in list order, so getItem(i) matches splashAds index i.
        for (SplashADBean splashAd : splashAds) {
            SplashAdFragment fragment = SplashAdFragment.newInstance(splashAd);
            fragments.add(fragment);
        }
    }

    public List<Fragment> fragments;

    public List<SplashADBean> splashAds;

    @Override
    public int getCount() {
        // The count comes from splashAds, which must keep the same size as fragments.
        return splashAds == null ? 0 : splashAds.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-fetch every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
