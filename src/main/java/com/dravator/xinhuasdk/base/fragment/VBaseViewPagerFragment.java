/*
 * Tab page whose content is a view pager paired with a tab strip. initWidget hides the inherited
 * title bar and divider, builds an adapter from getPageInfos and links the tabs so each tab title
 * comes from the adapter. The adapter creates each page fragment from its PageInfo class name and
 * arguments, and it records whichever page the pager makes primary.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.xinhuasdk.databinding.FragmentBaseViewpagerBinding;

import presenter.BasePresenter2;

public abstract class VBaseViewPagerFragment extends VBaseTitleFragment<FragmentBaseViewpagerBinding, BasePresenter2> {
    public abstract PageInfo[] getPageInfos();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hidden after the parent's initWidget, which assigns these views.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        //初始化适配器
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPageInfos());
        binding.baseViewPager.setAdapter(adapter);
        //将tabLayout和viewPager做关联，这种方式会调用adapter的getPageTitle(int position)方法获取标题，一一对应上
        binding.tabNav.setupWithViewPager(binding.baseViewPager);
        // Starts on the first page.
        binding.baseViewPager.setCurrentItem(0, true);
    }


    /**
     * 页面信息
     */
    public static class PageInfo {
        public static Class getFragmentClass(PageInfo pageInfo) {
            throw null;
        }

        public static Bundle getFragmentArgs(PageInfo pageInfo) {
            throw null;
        }

        public static String getFragmentTitle(PageInfo pageInfo) {
            throw null;
        }
    }

    /**
     * 自己创建的类，继承自FragmentPagerAdapter，返回具体的fragment对象和设置tab标签
     */
    public class BaseViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Each entry supplies one page, so the array length is the tab count.
         */
        public PageInfo[] pageInfos;

        /**
         * The page most recently made primary by the pager, or null before that first happens.
         */
        public Fragment currentFragment;

        public BaseViewPagerAdapter(FragmentManager fm, PageInfo[] pageInfos) {
            super(fm);
            this.pageInfos = pageInfos;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return pageInfos.length;
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            PageInfo pageInfo = pageInfos[position];
            // Builds the page fragment by class name with its arguments; the pager calls this only
            // for pages it has not created yet.
            return Fragment.instantiate(getContext(), PageInfo.getFragmentClass(pageInfo).getName(), PageInfo.getFragmentArgs(pageInfo));
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes notifyDataSetChanged drop and rebuild the visible
            // pages instead of keeping the old ones.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            PageInfo pageInfo = pageInfos[position];
            return PageInfo.getFragmentTitle(pageInfo);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                // Updated on each primary-item change, so it tracks the page currently in front.
                currentFragment = (Fragment) object;
            }
        }
    }
}
