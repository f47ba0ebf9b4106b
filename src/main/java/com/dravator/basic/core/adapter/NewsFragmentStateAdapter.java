/*
 * ViewPager adapter over a replaceable list of fragments, where only the current fragment is
 * resumed. setFragments removes the previous fragments from the FragmentManager, swaps in the new
 * list and notifies the pager. getItemPosition and getItemId then make the pager drop and recreate
 * its pages. primaryFragment tracks the fragment the pager last made current.
 */
package com.dravator.basic.core.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.basic.core.widget.TestFragment;

import java.util.ArrayList;
import java.util.List;

import statistic.ChannelTab;

/**
 * fragment状态适配器
 */

public class NewsFragmentStateAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<ChannelTab> tabs = new ArrayList<>();
    public FragmentManager fragmentManager;
    public Fragment primaryFragment;

    @SuppressLint("WrongConstant")
    public NewsFragmentStateAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }


    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }


    public void setTabs(List<ChannelTab> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the list get a fresh placeholder TestFragment instead of throwing.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : TestFragment.newInstance("", "");
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < fragments.size()) {
            // Ids come from the fragment's hashCode, so a new fragment at the same position gets a
            // different id from the one it replaced.
            return fragments.get(position).hashCode();
        }
        return position;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {

        // Every page is reported as gone on notifyDataSetChanged, so all pages are rebuilt after a
        // swap.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getPrimaryFragment() != object) {
            primaryFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // 返回null取消保存fragment状态
        return null;
    }

    public void setFragments(List<Fragment> f) {
        // A null or empty list is ignored, and the current fragments stay in place.
        if (f != null && !f.isEmpty()) {
            if (fragments != null&&fragmentManager.getFragments().size() > 0) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                ft.commitAllowingStateLoss();
                // Pending removals run synchronously, so the old fragments are gone before the new
                // list reaches the pager.
                fragmentManager.executePendingTransactions();
            }
            fragments.clear();
            fragments.addAll(f);
            notifyDataSetChanged();
        }
    }
}
