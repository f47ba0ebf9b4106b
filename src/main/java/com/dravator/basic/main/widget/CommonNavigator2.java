/*
 * A CommonNavigator that puts a configurable gap between neighbouring tabs by setting their left
 * margins before each measure.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The channel navigator of the child-channel bars.
 */
public class CommonNavigator2 extends CommonNavigator {
    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
    }

    /** Space (px) between two neighbouring tabs. */
    public int getTabSpacing() {
        return tabSpacing;
    }

    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
        // Margins are applied in onMeasure, so a new layout pass is needed for the new spacing to
        // show.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LinearLayout titles = getTitleContainer();
        // Starts at the second tab so the first keeps no left margin: with three tabs and 12 px
        // spacing the margins are 0, 12, 12.
        for (int i = 1; i < titles.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) titles.getChildAt(i).getLayoutParams()).leftMargin = tabSpacing;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
