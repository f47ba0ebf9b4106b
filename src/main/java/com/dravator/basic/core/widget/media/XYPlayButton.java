/*
 * Implements a play/pause toggle View that shows its state only through its background drawable.
 * The constructors read the start, stop and status attributes from the PlayButton styleable and
 * apply the status right away. Status 0 shows the stop drawable, status 1 shows the start
 * drawable, and any other value leaves the background unchanged. setStatus only stores the value,
 * so a caller has to call applyStatus or one of the two setters to redraw.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;

import com.dravator.basic.core.R;

public final class XYPlayButton extends View {

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * 播放背景资源ID
     */
    @DrawableRes
    public int startDrawable;

    /**
     * 暂停背景资源ID
     */
    @DrawableRes
    public int stopDrawable;

    /**
     * 当前播放状态
     */
    public int status;

    // 构造函数，接受一个Context参数
    public XYPlayButton(Context context) {
        this(context, null, 0);
    }

    // 构造函数，接受一个Context和一个AttributeSet参数
    public XYPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 构造函数，接受一个Context，一个AttributeSet和一个defStyleAttr参数
    public XYPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取TypedArray对象，用于获取自定义属性值
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayButton, defStyleAttr, 0);
        // 从TypedArray对象中获取属性值，如果不存在则使用默认值
        startDrawable = attributes.getResourceId(R.styleable.PlayButton_start, 0);
        // A missing attribute gives resource id 0, and setBackgroundResource(0) then removes the
        // background.
        stopDrawable = attributes.getResourceId(R.styleable.PlayButton_stop, 0);
        status = attributes.getInt(R.styleable.PlayButton_status, 0);
        // 释放TypedArray对象
        attributes.recycle();
        // Runs after recycle, so the view shows the state from XML as soon as it is constructed.
        applyStatus();
    }

    /**
     * 应用控制状态
     */
    public final void applyStatus() {
        // Only 0 and 1 are handled; other values fall through and leave the current background as
        // it is.
        switch (status) {
            case 0: {
                setPausedState();
                break;
            }
            case 1: {
                setPlayingState();
                break;
            }
        }
    }

    /**
     * 设置播放状态的方法
     * 该方法将当前状态设置为播放状态，并更新界面为开始状态
     */
    public final void setPlayingState() {
        // 更新状态为播放状态
        status = 1;
        // 更新界面为开始状态
        setBackgroundResource(startDrawable);
    }

    /**
     * 设置暂停状态的方法
     * 该方法将当前状态设置为暂停状态，并更新界面为暂停状态
     */
    public final void setPausedState() {
        // 更新状态为暂停状态
        status = 0;
        // 更新界面为暂停状态
        setBackgroundResource(stopDrawable);
    }

    // 获取当前的状态
    public final int getStatus() {
        // 返回当前的状态值
        return this.status;
    }

    // 设置当前的状态
    public final void setStatus(int status) {
        // 将当前的状态设置为传入的状态值
        this.status = status;
    }
}
