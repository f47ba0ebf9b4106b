/*
 * Applies a default grey to the progress and arrow drawables at construction. The setters below
 * recolour views and drawables the header inherits from the library.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic header whose text, progress and background
 * colours the screens set.
 */
public class SmartRefreshHeaderView extends ClassicsHeader {
    /**
     * The progress colour applied by the constructor and available to screens that want to restore
     * it.
     */
    public static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#666666");

    public SmartRefreshHeaderView(Context context) {
        super(context);
        setProgressColor(DEFAULT_PROGRESS_COLOR);
    }

    public void setProgressColor(int color) {
        // Each drawable is null-checked separately, so one that is missing is skipped and the
        // other still takes the colour.
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
    }

    /**
     * The title and last-update line share one colour; the last-update text is skipped when it is
     * null.
     */
    public void setStatusTextColor(int color) {
        mTitleText.setTextColor(color);
        if (mLastUpdateText != null) {
            mLastUpdateText.setTextColor(color);
        }
    }

    /** Background behind the header. */
    public void setThemeColor(int color) {
        setPrimaryColor(color);
    }
}
