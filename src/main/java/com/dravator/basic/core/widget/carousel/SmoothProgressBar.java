/*
 * Draws a horizontal progress bar whose progress is a float, so callers can advance it in
 * fractional steps for smooth motion. The full rounded track is drawn first in translucent white.
 * The filled part is then drawn over it in white, its width scaled by progress / max.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播进度条：进度可取小数，随动画平滑前进；圆角轨道上画已完成部分
 */
public class SmoothProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // Clamped to at least 1 so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 2 dp tall; resolveSize lets an exact height, or a smaller at-most height,
        // from the parent win.
        int defaultHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Reuses rect with only its right edge moved; e.g. width 300, progress 25 and max 100 give
        // right = 75.
        rect.right = getWidth() * progress / max;
        // At zero progress only the track is drawn.
        if (rect.right > 0) {
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
