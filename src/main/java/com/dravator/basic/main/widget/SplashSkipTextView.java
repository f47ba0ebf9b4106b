/*
 * Shows a splash-screen countdown as text that updates every 200 ms with the whole seconds left,
 * and tells a listener when time runs out. The fields counting, remainingTime and countDownTimer
 * are shared by start, pause, resume and stop, and each of these keeps them consistent with the
 * others. Clicks first stop a running countdown and then reach the listener the caller set.
 * supportSkipAD chooses between the skip and no-skip text formats. Detaching the view from its
 * window stops the countdown.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class SplashSkipTextView extends AppCompatTextView {

    public CountDownTimer countDownTimer;
    public long countdownDuration = 1000 * 5; // 默认5秒
    public boolean counting = false; // 是否正在计时中
    public long remainingTime = 0; // 剩余时间（毫秒）
    public String finishedText = " 跳过 0 s "; // 计时结束时显示的文字
    public String countingFormat = " 跳过 %d s ";
    public String finishedTextNoSkip = "  0 s ";
    public String countingFormatNoSkip = "  %d s ";
    public OnCountDownFinishListener onCountDownFinishListener;
    public boolean supportSkipAD = true;
    public OnClickListener userClickListener;

    public SplashSkipTextView(@NonNull Context context) {
        this(context, null);
    }

    public SplashSkipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashSkipTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickHandler(context, attrs);
    }

    public final void initClickHandler(Context context, AttributeSet attrs) {
        // 设置点击监听器
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. 如果正在计时，停止计时
                if (counting) {
                    stopCountdown();
                }


                // 2. 调用用户设置的点击监听器
                if (userClickListener != null) {
                    userClickListener.onClick(v);
                }
            }
        });
    }

    public void pauseCountdown() {
        // Unlike stopCountdown, pausing keeps remainingTime at the last tick value so that
        // resumeCountdown can continue from there.
        if (counting && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            counting = false;
        }
    }

    public void resumeCountdown() {
        // Does nothing after stopCountdown or onFinish, since both set remainingTime to 0.
        if (!counting && remainingTime > 0) {
            startCountdownFor(remainingTime);
        }
    }

    public void startCountdown() {
        startCountdownFor(countdownDuration);
    }

    public final void startCountdownFor(long duration) {
        // Cancels any running timer first, so two timers never write the text at the same time.
        if (counting) {
            stopCountdown();
        }

        counting = true;
        remainingTime = duration;

        // The seconds shown are millisUntilFinished / 1000, rounded down, so 4,800 ms displays 4.
        // The text is not changed until the first tick.
        countDownTimer = new CountDownTimer(duration, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                setText(String.format(Locale.getDefault(), supportSkipAD ? countingFormat : countingFormatNoSkip, millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                setText(supportSkipAD ? finishedText : finishedTextNoSkip);
                // State is reset before the listener runs, so the listener may start a new
                // countdown.
                counting = false;
                remainingTime = 0;
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onCountDownFinish();
                }
            }
        }.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops timer callbacks from updating a view that is no longer attached.
        stopCountdown();
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        counting = false;
        remainingTime = 0;
    }

    /**
     * Setting a duration also starts a countdown of that length at once, replacing any running
     * one.
     */
    public void setCountdownDuration(long duration) {
        countdownDuration = duration;
        remainingTime = duration;
        startCountdown();
    }

    /**
     * Only the skip-mode strings can be changed; the no-skip strings keep their defaults.
     */
    public void setCountingFormat(String format) {
        this.countingFormat = format;
    }

    public void setFinishedText(String text) {
        this.finishedText = text;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.userClickListener = listener;
    }

    public void setOnCountDownFinishListener(@Nullable OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
    }

    /**
     * The flag is read on every tick and on finish, so a change shows from the next update.
     */
    public void setSupportSkipAD(boolean supportSkipAD) {
        this.supportSkipAD = supportSkipAD;
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }
}
