/*
 * Adds bold weight on top of the colour change the parent makes when tabs switch; each override
 * calls super first so the colour transition still runs.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Colour-transition tab title whose text is bold while its tab is selected.
 */
public class TypefaceTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public TypefaceTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Typeface.DEFAULT restores normal weight but also replaces any custom typeface set on the
        // title earlier.
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
