/*
 * A plain ViewPager subclass that adds only the two standard view constructors and changes no
 * behaviour.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The channel pager of the home pages.
 */
public class CpnViewPager extends ViewPager {

    public CpnViewPager(Context context) {
        super(context);
    }

    public CpnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
