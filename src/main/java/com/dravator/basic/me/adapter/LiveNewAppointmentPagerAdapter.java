/*
 * Supplies a two-tab pager. Each tab is a LiveNewAppointmentFragment fetched through ARouter, with
 * the page position passed as the int extra type. The page count and the page titles both come
 * from titles, so adding a title adds a page.
 */
package com.dravator.basic.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;

/**
 * 新版直播预约 ViewPager 适配器
 * 管理两个Tab：未开始和已开始
 */
public class LiveNewAppointmentPagerAdapter extends FragmentNoStatePagerAdapter {

    public final String[] titles = new String[]{"未开始", "已开始"};

    public LiveNewAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position becomes the fragment's type, so the first tab receives 0 and the second 1.
        // The cast relies on the route resolving to a Fragment.
        return (Fragment) ARouter.getInstance().build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
