/*
 * Pages through a caller-supplied list of fragments with titles and lets the whole set be swapped
 * later. Swapping removes every old fragment from the FragmentManager in one transaction. Because
 * getItemPosition returns POSITION_NONE, the pager drops and re-creates all pages after
 * notifyDataSetChanged. Pages leaving the pager are hidden rather than removed, and they are shown
 * again when instantiated.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ADFragmentAdapter extends FragmentNoStatePagerAdapter {

    public List<String> titles;
    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();

    public ADFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.titles = titleList;
        this.fragmentManager = fm;
        updateFragments(fragmentList, titleList);
    }


    public void updateFragments(List<Fragment> fragments, List<String> titleList) {
        this.titles = titleList;
        // On the call from the constructor the field still holds its empty initial list, so the
        // transaction removes nothing.
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Running the removal at once makes the old fragments leave before the pager asks for
            // the new ones.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page's fragment instead of removing it, and instantiateItem shows it again.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (TextUtils.isEmpty(titles.get(position))) {
            return "";
        }
        return titles.get(position);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 获取adapter中的fragment，注意使用FragmentNoStatePagerAdapter
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
