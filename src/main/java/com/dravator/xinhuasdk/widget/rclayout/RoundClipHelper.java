package com.dravator.xinhuasdk.widget.rclayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Rounded-corner clipping and an optional stroke, shared by the RC views.
 */
final class RoundClipHelper {
    float radius;
    int strokeWidth;
    int strokeColor;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundClipHelper() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Draws the view's content clipped to the rounded rectangle of the view size, then the stroke. */
    void draw(Canvas canvas, int width, int height, Runnable content) {
        int count = canvas.save();
        if (radius > 0) {
            rect.set(0, 0, width, height);
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        content.run();
        canvas.restoreToCount(count);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            float half = strokeWidth / 2f;
            rect.set(half, half, width - half, height - half);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
    }
}
