package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home channel pages of the Hui Zhou style homes (placed in their layouts).
 */
public class HuiZhouHomeViewPager extends ViewPager {

    public HuiZhouHomeViewPager(Context context) {
        super(context);
    }

    public HuiZhouHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
