/*
 * Draws one dot per page in a row, centred horizontally and vertically, with the dot at the
 * selected index in circleColor and the rest in unSelectColor. It serves as a pager navigator, but
 * only onPageSelected changes the highlighted dot. Scroll callbacks are ignored, so the highlight
 * jumps from dot to dot instead of sliding.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器：每页一个圆点，当前页用选中色
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    /**
     * Both colours default to 0, fully transparent, until they are set.
     */
    private int circleColor;
    private int unSelectColor;
    private int currentIndex;

    public CircleNavigator(Context context) {
        super(context);
        // The default radius is 3 dp, converted to pixels.
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // Count and radius change the size, so they request a new layout; the colour setters only
        // need a redraw.
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are one diameter apart; e.g. 3 dots of radius 6 need 3 * 12 + 2 * 12 = 60 px.
        int width = circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * radius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom() + radius * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        // 圆点间距为一个直径，整体水平居中
        int total = circleCount * radius * 2 + (circleCount - 1) * radius * 2;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : unSelectColor);
            canvas.drawCircle(x, y, radius, paint);
            // Moving by 4 radii steps over one diameter for the dot and one for the gap.
            x += radius * 4;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
