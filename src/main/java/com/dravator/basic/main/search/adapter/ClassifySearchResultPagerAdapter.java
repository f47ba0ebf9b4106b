package com.dravator.basic.main.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.main.search.fragment.ClassifySearchNewsFragment;
import com.dravator.basic.main.search.fragment.ClassifySearchShortVideoFragment;

/**
 * The result pages of a classified search, one per content type: all, articles, galleries,
 * short videos, lives and policies (the last page is the one the policy search opens).
 */
public class ClassifySearchResultPagerAdapter extends FragmentPagerAdapter {

    public static final String[] TITLES = {"综合", "新闻", "图集", "视频", "直播", "政策"};
    /** The content type each page asks for; null asks for every type. */
    public static final String[] CONTENT_TYPES = {null, "1", "2", "4", "7", "lj_policy"};

    public final String searchKey;

    public ClassifySearchResultPagerAdapter(Fragment fragment, String searchKey) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.searchKey = searchKey;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if ("4".equals(CONTENT_TYPES[position])) {
            return ClassifySearchShortVideoFragment.newInstance(searchKey);
        }
        return ClassifySearchNewsFragment.newInstanceWithType(searchKey, CONTENT_TYPES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
