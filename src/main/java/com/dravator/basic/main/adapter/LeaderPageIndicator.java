/*
 * A line indicator for leader tabs, with a fixed 30dp by 2dp line in the app theme colour.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import density.DensityUtil;

public class LeaderPageIndicator extends LinePagerIndicator {

    public LeaderPageIndicator(Context context) {
        super(context);
        // MODE_EXACTLY makes the line the width given to setLineWidth, not the width of the tab.
        setMode(MODE_EXACTLY);
        setLineHeight(DensityUtil.dpToPx(context, 2.0));
        setLineWidth(DensityUtil.dpToPx(context, 30.0));
        setColors(AppThemeInstance.getInstance().getThemeColorValue());
    }
}
