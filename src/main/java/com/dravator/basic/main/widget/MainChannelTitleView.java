package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.RomUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Colour-transition tab title that can also switch to bold when selected.
 */
public class MainChannelTitleView extends ColorTransitionPagerTitleView {

    public boolean needBold = false;
    public final Typeface originalTypeface;

    public MainChannelTitleView(final Context context) {
        super(context);
        setTextSize(18);
        // Captured after setTextSize, which leaves the typeface untouched, so onDeselected() restores the
        // typeface in use before bolding.
        originalTypeface = getTypeface();
    }

    @Override
    public void onEnter(final int index, final int totalCount, final float enterPercent, final boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

    }

    @Override
    public void onDeselected(final int index, final int totalCount) {
        super.onDeselected(index, totalCount);
        if (needBold) {
            // When any of these three checks holds, the typeface swap is posted to the UI thread
            // queue. Otherwise the paint's fake-bold flag flips immediately. onDeselected() and onSelected() must use
            // the same condition, or bold set one way is never undone.
            if (RomUtils.isXiaomi() || RomUtils.isVivo() || RomUtils.isOppo()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(originalTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onSelected(final int index, final int totalCount) {
        super.onSelected(index, totalCount);
        if (needBold) {
            if (RomUtils.isXiaomi() || RomUtils.isVivo() || RomUtils.isOppo()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onLeave(final int index, final int totalCount, final float leavePercent, final boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }
}
