/*
 * Draws a countdown ring: a faint full circle as the track, and an orange arc that grows clockwise
 * from the top while a linear animator drives progress from 0 to 1 over the given seconds, with a
 * label centred inside. start replaces any earlier run, pause and resume act only on a running or
 * paused animator, and release, also called on detach, cancels the run and clears the ring. The
 * finish callback runs only when the animation ends without being cancelled.
 */
package com.dravator.basic.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 阅读奖励倒计时圆环：圆环随时间走满，中间显示奖励文字；走满时回调，可暂停、继续和释放
 */
public class IntegralRewardCountDownRing extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    /**
     * Fraction of the ring filled, 0 to 1; onDraw sweeps 360 degrees times this value.
     */
    private float progress;
    private String label = "";

    public IntegralRewardCountDownRing(Context context) {
        this(context, null);
    }

    public IntegralRewardCountDownRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(Color.argb(0x40, 0, 0, 0));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.rgb(0xff, 0x6a, 0x00));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.rgb(0xff, 0x6a, 0x00));
    }

    /**
     * 开始倒计时
     *
     * @param seconds  倒计时秒数
     * @param label    圆环中间的文字
     * @param onFinish 走满时回调
     */
    public void start(int seconds, String label, Runnable onFinish) {
        // Cancels any previous run first; that run's listener sees the cancel, so its callback
        // never fires.
        release();
        this.label = label == null ? "" : label;
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Duration in milliseconds, e.g. 15 seconds gives 15000; the long literal keeps the
        // product in long arithmetic.
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-run flag: the animator calls onAnimationEnd after a cancel too, and this flag
            // keeps that end from counting as finishing.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onFinish != null) {
                    onFinish.run();
                }
            }
        });
        animator.start();
    }

    public void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void release() {
        if (animator != null) {
            // Only update listeners are removed; the end listener stays, and its cancelled flag is
            // what stops the callback.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by one stroke width so the stroke is not clipped at the view edges; e.g.
        // 3 dp at density 2 gives 6 px on each side.
        float inset = ringPaint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(rect, trackPaint);
        // Starts at -90 degrees, which is 12 o'clock; progress 0.25 gives a 90-degree sweep to 3
        // o'clock.
        canvas.drawArc(rect, -90f, 360f * progress, false, ringPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the middle by half the glyph box.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(label, getWidth() / 2f, baseline, textPaint);
    }
}
