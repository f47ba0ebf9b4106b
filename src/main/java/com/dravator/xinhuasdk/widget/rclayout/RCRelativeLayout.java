package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners (radius in px).
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RoundClipHelper helper = new RoundClipHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public void setRadius(float radius) {
        helper.radius = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = helper.clip(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
        helper.stroke(canvas, getWidth(), getHeight());
    }
}
