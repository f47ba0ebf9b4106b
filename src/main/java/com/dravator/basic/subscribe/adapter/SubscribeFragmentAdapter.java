/*
 * Pager adapter that takes its pages from a fragment list and its tab titles from a parallel
 * titles list. setFragments replaces the page set: it removes the old fragments from the fragment
 * manager, refills the list and notifies the pager. Because getItemPosition returns POSITION_NONE,
 * that notification makes the pager drop and rebuild every page.
 */
package com.dravator.basic.subscribe.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragmentAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;
    public List<String> titles;

    public SubscribeFragmentAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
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
        // titles must hold an entry for every page position, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            // The removal is executed at once, before the list changes. Otherwise
            // FragmentPagerAdapter could find an old fragment by its tag for a position and
            // reattach it instead of calling getItem.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        if (fragments != null) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }
}
