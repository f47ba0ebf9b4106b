/*
 * Supplies two pages titled from the titles array. Each page is a fragment obtained from ARouter
 * by path, with the page index passed as the int argument type, so page 0 gets type 0 and page 1
 * gets type 1.
 */
package com.dravator.basic.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;

public class LiveAppointmentPagerAdapter extends FragmentNoStatePagerAdapter {

    public final String[] titles = {"未开始", "已开始"};

    public LiveAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // navigation() returns an Object, so this cast requires the route to resolve to a
        // Fragment.
        return (Fragment) ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0 or 1 to stay inside the two-element titles array.
        return titles[position];
    }
}
