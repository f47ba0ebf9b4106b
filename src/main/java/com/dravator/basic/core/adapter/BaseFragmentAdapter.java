/*
 * Pager adapter over a fragment list supplied by the caller. destroyItem hides pages instead of
 * detaching them, and instantiateItem shows them again. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged after replaceData rebuilds every page. A page whose
 * position has a ChannelTab in statisticItems is registered with FragmentVisibilityManager when it
 * is instantiated.
 */
package com.dravator.basic.core.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import statistic.ChannelTab;
import statistic.FragmentVisibilityManager;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * getCount and getItem read this list directly, so it must be non-null before the pager asks
     * for pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Indexed by page position; a null or shorter list only skips registration for the pages it
     * does not cover.
     */
    public List<ChannelTab> statisticItems;

    public FragmentManager fragmentManager;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page is resumed; the other pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        fragmentManager = fm;
        // this.fragments is still the empty initial list here, so the first call commits a remove
        // transaction with nothing in it.
        replaceData(fragments, titles);
    }


    /**
     * All old fragments are removed in one transaction that is run at once with
     * executePendingTransactions. The FragmentManager therefore no longer holds them when
     * notifyDataSetChanged makes the pager instantiate the new list.
     */
    public void replaceData(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setStatisticItems(List<ChannelTab> statisticItems) {
        this.statisticItems = statisticItems;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragmentManager.beginTransaction()
                .hide((Fragment) object)
                .commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty or null title list yields ""; a non-empty list shorter than the page count
        // throws.
        if (titles == null || titles.isEmpty()) {
            return "";
        }
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super reuses a fragment the manager already holds or adds getItem(position); the
        // separate show commit undoes the hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
        // Registration is keyed by the fragment's hashCode; pages without a ChannelTab are only
        // logged with their title.
        if (fragment != null && statisticItems != null && statisticItems.size() > position) {
            FragmentVisibilityManager.getInstance().register(fragment.hashCode(), statisticItems.get(position));
        }else{
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;

    }
}
