package com.dravator.basic.common.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A fragment pager adapter whose pages keep no saved state of their own.
 */
public abstract class FragmentNoStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentNoStatePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
