/*
 * Serves a replaceable list of fragments to a ViewPager by index.
 */
package com.dravator.basic.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ServiceContentPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;

    public List<Fragment> fragments = new ArrayList<>();

    public ServiceContentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        // Old fragments are removed from the manager, and the transaction is run at once so they
        // are gone before the new list is served. The argument must be a different list from
        // fragments, because that list is cleared before copying.
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
