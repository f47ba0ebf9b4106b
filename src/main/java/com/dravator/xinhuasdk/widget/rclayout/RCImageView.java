/*
 * Draws an image clipped to rounded corners, with an optional border on top, through one
 * RoundClipHelper. Each setter stores its value in the helper and calls invalidate so the next
 * draw uses it.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (radius in px) and an optional border.
 */
public class RCImageView extends AppCompatImageView {
    private final RoundClipHelper helper = new RoundClipHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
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
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs inside the helper's saved and clipped canvas, so the image is clipped,
        // and the stroke drawn after the restore covers its edge.
        helper.draw(canvas, getWidth(), getHeight(), () -> super.onDraw(canvas));
    }
}
