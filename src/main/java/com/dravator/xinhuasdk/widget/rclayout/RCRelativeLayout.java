/*
 * Clips the layout's children to rounded corners through a RoundClipHelper whose stroke width
 * stays 0, so no border is drawn; a radius of 0 or less leaves the children unclipped.
 */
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
        super(context, attrs);
    }

    public void setRadius(int radius) {
        helper.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping here covers only the children; the layout's own background is drawn before
        // dispatchDraw and keeps square corners.
        helper.draw(canvas, getWidth(), getHeight(), () -> super.dispatchDraw(canvas));
    }
}
