/*
 * Scrolls a single line of text once from its start to its end, using a linear ValueAnimator that
 * drives scrollTo, or loops it forever in SCROLL_FOREVER mode. startMarquee posts the run so the
 * view has a width. Each run cancels the previous animator, reports onMarqueeStart, and at the end
 * reports onMarqueeFinish, or onMarqueeStop when the text already fits and the run only waits
 * STAY_MILLIS. pauseMarquee and resumeMarquee act on the current animator.
 */
package com.dravator.basic.core.widget.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行滚动一遍的文本：开始时回调 onMarqueeStart，滚到末尾回调 onMarqueeFinish，放得下时停留片刻后回调
 * onMarqueeStop；滚动方式 SCROLL_FOREVER 时一直循环滚动；可暂停和继续
 */
public class Marquee2TextView extends AppCompatTextView {

    public interface OnMarqueeListener {
        default void onMarqueeStart() {
        }

        void onMarqueeFinish();

        /**
         * 文字放得下、无需滚动：默认同 onMarqueeFinish
         */
        default void onMarqueeStop() {
            onMarqueeFinish();
        }
    }

    // 一直循环滚动
    public static final int SCROLL_FOREVER = 100;
    // 滚动一遍
    public static final int SCROLL_ONCE = 101;

    // 每毫秒滚动的 dp
    private static final float SPEED_DP_PER_MS = 0.05f;
    // 文字放得下时停留的时间
    private static final long STAY_MILLIS = 2000;

    private OnMarqueeListener onMarqueeListener;
    private ValueAnimator animator;
    private int scrollMode = SCROLL_ONCE;

    public Marquee2TextView(Context context) {
        this(context, null);
    }

    public Marquee2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Keeps the text on one unwrapped line so it can run past the view width and be scrolled
        // sideways.
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeListener(OnMarqueeListener onMarqueeListener) {
        this.onMarqueeListener = onMarqueeListener;
    }

    /**
     * SCROLL_FOREVER 或 SCROLL_ONCE，下次 startMarquee 起生效
     */
    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void startMarquee() {
        // Posted so getWidth() is read after layout instead of possibly being 0.
        post(this::runMarquee);
    }

    public void pauseMarquee() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resumeMarquee() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    private void runMarquee() {
        cancelMarquee();
        // Resets the scroll so each run starts at the first character.
        scrollTo(0, 0);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The number of pixels by which the text runs past the space inside the padding; zero or
        // less means it fits.
        float distance = getPaint().measureText(String.valueOf(getText())) - available;
        // The speed is turned into pixels per millisecond by density; e.g. 300 px at density 3
        // gives 300 / (0.05 * 3) = 2000 ms.
        long duration = distance > 0
                ? (long) (distance / (SPEED_DP_PER_MS * getResources().getDisplayMetrics().density))
                : STAY_MILLIS;
        animator = ValueAnimator.ofFloat(0f, Math.max(0f, distance));
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Looping applies only when there is something to scroll. In that case onAnimationEnd
        // comes only after a cancel, which the listener ignores, so no finish is reported.
        if (distance > 0 && scrollMode == SCROLL_FOREVER) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(a -> scrollTo((int) (float) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() fires onAnimationCancel before onAnimationEnd; this flag keeps a cancelled
            // run from reporting a finish or a stop.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || onMarqueeListener == null) {
                    return;
                }
                if (distance > 0) {
                    onMarqueeListener.onMarqueeFinish();
                } else {
                    onMarqueeListener.onMarqueeStop();
                }
            }
        });
        if (onMarqueeListener != null) {
            onMarqueeListener.onMarqueeStart();
        }
        animator.start();
    }

    private void cancelMarquee() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the view leaves the window.
        cancelMarquee();
    }
}
