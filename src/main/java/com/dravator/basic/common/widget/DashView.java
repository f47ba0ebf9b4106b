/*
 * Draws one dashed line through the centre of the view, with the stroke as thick as the view's
 * short side. The constructor sets up the paint once. After that only its colour (setDashColor)
 * and its stroke width (onDraw) change.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line across the view's width (or down its height when taller than wide), in one colour.
 */
public class DashView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        // Dashes are 4dp on and 3dp off, scaled by screen density; at density 2 that is 8px of
        // line then a 6px gap.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setDashColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean vertical = getHeight() > getWidth();
        // The line fills the short side, e.g. 300px wide by 2px high gives a 2px-thick horizontal
        // line; a square view counts as horizontal because the test is strictly greater.
        paint.setStrokeWidth(vertical ? getWidth() : getHeight());
        if (vertical) {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        } else {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
