// Stands in for FlycoTabLayout's SlidingTabLayout: a scrolling row of the pager's page titles, the selected one coloured and underlined.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selectColor = Color.BLACK;
    private int unselectColor = Color.GRAY;
    private int current;
    private boolean tabSpaceEqual;
    private int indicatorStartColor;
    private int indicatorEndColor;
    private boolean gradient;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as tl_indicator_color or tl_textSelectColor are not read here, unlike
     * the library, which styles the tabs from them; colours start black and gray and change only
     * through the setters.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectColor);
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        gradient = false;
        indicatorPaint.setShader(null);
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Tabs share the strip's width equally instead of each taking its title's width. */
    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
        notifyDataSetChanged();
    }

    /** The indicator runs from this colour at its left to the end colour at its right. */
    public void setIndicatorStartColor(int color) {
        indicatorStartColor = color;
        gradient = true;
        invalidate();
    }

    public void setIndicatorEndColor(int color) {
        indicatorEndColor = color;
        gradient = true;
        invalidate();
    }

    public void clearTabs() {
        tabs.removeAllViews();
        current = 0;
        invalidate();
    }

    /**
     * A pager without an adapter just leaves the strip empty here, where the library throws
     * IllegalStateException.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(tab, tabSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        current = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == current ? selectColor : unselectColor);
        }
        View tab = tabs.getChildAt(current);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        float height = 2 * getResources().getDisplayMetrics().density;
        if (gradient) {
            indicatorPaint.setShader(new LinearGradient(tab.getLeft(), 0, tab.getRight(), 0,
                    indicatorStartColor, indicatorEndColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }
}
