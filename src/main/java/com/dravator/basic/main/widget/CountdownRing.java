/*
 * Draws a small ring with a shrinking arc and the whole seconds left, driven by a CountDownTimer
 * that updates leftMillis every 50 ms and redraws. startCountdown sets the total, while pause and
 * resume cancel and recreate the timer from the time left. finish guards the finish listener with
 * the finished flag so it runs only once.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.basic.common.utils.DensityUtils;

/**
 * A countdown ring over a start page: the seconds left in its middle, its arc shrinking as
 * they pass; the end of the time calls the finish listener once.
 */
public class CountdownRing extends View {

    public interface OnCountdownFinishListener {
        void onFinish();
    }

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public OnCountdownFinishListener finishListener;
    public CountDownTimer timer;
    public long totalMillis;
    public long leftMillis;
    public boolean finished;

    public CountdownRing(Context context) {
        this(context, null);
    }

    public CountdownRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = DensityUtils.dpToPx(2f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(80, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dpToPx(13f));
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }

    public void startCountdown(int seconds) {
        // Cancels any running timer first so two timers never update the same view.
        pauseCountdown();
        totalMillis = seconds * 1000L;
        leftMillis = totalMillis;
        finished = false;
        startTimer();
    }

    public void pauseCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void resumeCountdown() {
        // Resumes only an unfinished countdown with time left and no timer already running, so
        // repeated calls start no second timer.
        if (!finished && timer == null && leftMillis > 0) {
            startTimer();
        }
    }

    public void resetCountdown() {
        pauseCountdown();
        // Refills the ring to the full time without starting the timer or clearing finished.
        leftMillis = totalMillis;
        invalidate();
    }

    public void startTimer() {
        // The timer counts down from leftMillis, which lets resumeCountdown continue where
        // pauseCountdown stopped.
        timer = new CountDownTimer(leftMillis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick may leave a little time, so the end sets zero explicitly before
                // drawing.
                leftMillis = 0;
                invalidate();
                finish();
            }
        }.start();
    }

    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        pauseCountdown();
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 36 dp square, within the limits of the measure specs.
        int size = (int) DensityUtils.dpToPx(36f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the stroke is not cut off at the view's
        // edges, and centres the square in a non-square view.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(arcRect, ringPaint);
        // Sweep in degrees from the share of time left: with 5000 ms total and 2500 ms left it is
        // 180; a zero total gives 0 instead of dividing by zero.
        float sweep = totalMillis == 0 ? 0 : 360f * leftMillis / totalMillis;
        canvas.drawArc(arcRect, -90, sweep, false, arcPaint);
        // Rounds up to whole seconds: 4001 ms shows 5, 1000 ms shows 1, 0 shows 0.
        String seconds = String.valueOf((leftMillis + 999) / 1000);
        // Moves the baseline so the text is centred vertically around the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(seconds, getWidth() / 2f, baseline, textPaint);
    }
}
