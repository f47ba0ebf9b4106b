/*
 * Runs a countdown with a single tick Runnable on the main looper. start cancels any pending tick,
 * records the total from now to endTime, and runs a tick at once. Each tick reports the time left
 * and reposts itself until endTime passes. The view sets no text itself and only reports through
 * the listener. Detaching stops the ticks, and only another start resumes them.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文本：到 endTime 为止每秒回调 onTick，结束时回调 onFinish；离开窗口时停止
 */
public class CountdownTextView extends AppCompatTextView {

    public interface OnCountdownListener {
        void onFinish();

        void onTick(long remainingMillis, long totalMillis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private long totalMillis;
    private OnCountdownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // An endTime never set (0) or already past gives 0 or less, so start reports onFinish
            // at once and posts nothing.
            long remaining = endTime - System.currentTimeMillis();
            if (remaining <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(remaining, totalMillis);
            }
            // 对齐到下一个整秒
            long delay = remaining % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountdownTextView setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public CountdownTextView setOnCountdownListener(OnCountdownListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 重新开始倒计时（复用的列表项先取消上一次的）
     */
    public void start() {
        handler.removeCallbacks(tick);
        // Clamped at 0, so a past endTime gives a total of 0 rather than a negative one.
        totalMillis = Math.max(0, endTime - System.currentTimeMillis());
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
