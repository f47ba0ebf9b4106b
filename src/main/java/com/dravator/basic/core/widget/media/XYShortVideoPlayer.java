/*
 * Short-video player on XYVerticalPlayer that, when the gesture switch is on, routes touches on a
 * full-screen overlay through GestureHelper: a tap toggles play, a long press or swipe down
 * switches to 2x, a lock keeps 2x after release, and a tip text reports what releasing will do. It
 * can also correct the shown height of landscape videos whose sample aspect ratio is below 1:
 * while needsSarUpdate is set, each surface update reads the ratio into sarRatio, and the height
 * and SAR getters report values based on it. Every speed change goes through
 * setPlaybackSpeedInternal, which keeps playbackSpeed matching the last speed set. Both switches
 * come from AppConfigUtils.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.utils.AppConfigUtils;
import gesture.GestureHelper;

/**
 * 短视频播放器 - 集成全屏手势管理（长按2x倍速）
 */
public class XYShortVideoPlayer extends XYVerticalPlayer implements GestureHelper.Listener {

    public View gestureOverlay; // 全屏手势浮层

    public TextView tipsView;

    /**
     * Created only when gestures are enabled at init; in this class it is only cleared on detach.
     */
    public Handler handler;

    /**
     * Null when gestures are disabled, in which case the overlay gets no touch listener.
     */
    public GestureHelper gestureHelper; // 手势管理器

    /**
     * Set and cleared by toggleSpeedLock; reset to false when a new source is prepared.
     */
    public boolean speedLocked = false; // 是否锁定2.0x
    public boolean longPressing = false; // 当前仍在长按中
    /**
     * Compared against in setPlaybackSpeedInternal so a repeated request does not call setSpeed
     * again.
     */
    public float playbackSpeed = 1.0f; // 当前播放倍速

    /**
     * 首帧出现后是否需要修正 SAR（由 init 按开关设置）
     */
    public boolean needsSarUpdate;

    /**
     * SAR 修正比例，0 表示无需修正
     */
    public float sarRatio = 0;

    public XYShortVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYShortVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Looked up after super.init so the layout is already inflated; showTips and hideTips need
        // tipsView.
        gestureOverlay = findViewById(R.id.view_gesture_overlay);
        tipsView = findViewById(R.id.tv_gesture_overlay_tips);

        // 根据设置开关决定是否启用手势管理器
        if (isGestureEnabled()) {
            handler = new Handler(Looper.getMainLooper());
            gestureHelper = new GestureHelper(context, this);
            gestureOverlay.setOnTouchListener((v, event) -> gestureHelper.handleTouch(v, event));
        }

        hideTips();

        // 一次性读取开关
        needsSarUpdate = AppConfigUtils.isVideoSarFixEnabled();
    }

    // -------- 生命周期管理 --------

    /**
     * 清理 Handler 消息
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isGestureEnabled() && handler != null && gestureHelper != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every newly prepared source starts at 1x, unlocked, with no tip.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        setPlaybackSpeedInternal(1.0f);
        speedLocked = false;
        hideTips();
    }

    // -------- GestureHelper.Listener 回调实现 --------

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        updateVideoSar();
    }

    /**
     * 判定并缓存 SAR 比例；拿到视频宽度后清零 needsSarUpdate 防止反复计算
     */
    public final void updateVideoSar() {
        if (!needsSarUpdate) return;

        // Rotated videos get no correction; needsSarUpdate stays set, so later surface updates
        // check again.
        if (mRotate == 90 || mRotate == 270) {
            sarRatio = 0;
            return;
        }

        int w = getGSYVideoManager().getCurrentVideoWidth();
        int h = getGSYVideoManager().getCurrentVideoHeight();
        // 元数据已返回，停止反复调用
        if (w > 0) needsSarUpdate = false;

        // Example: a 1920x1080 video with SAR 3/4 gives sarRatio 0.75, and getCurrentVideoHeight
        // then returns 1440 for a width of 1920. A SAR of 1/1 or 4/3 (numerator not below
        // denominator) or a portrait video gives 0, meaning no correction.
        if (w < h) {
            // 竖屏视频，恢复默认
            sarRatio = 0;
        } else {
            int n = getGSYVideoManager().getVideoSarNum();
            int d = getGSYVideoManager().getVideoSarDen();
            if (n > 0 && n < d) {
                sarRatio = (float) n / d;
            } else {
                sarRatio = 0;
            }
        }
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public void onTap() {
        // clickStartIcon toggles play and pause as the start button would.
        LogUtils.i("XYShortVideoPlayer", "onTap: 触发点击事件");
        clickStartIcon();
        hideTips();
    }

    @Override
    public void onSwipeDown() {
        // Marks the press as ongoing; the tip tells what releasing will do, while speed changes at
        // once to 2x if unlocked or back to 1x if locked.
        longPressing = true;
        if (!speedLocked) {
            // 未锁定：进入2.0x
            showTips("下滑松手锁定 2 倍速");
            setPlaybackSpeedInternal(2.0f);
        } else {
            // 已锁定：恢复1.0x
            showTips("下滑松手取消 2 倍速");
            setPlaybackSpeedInternal(1.0f);
        }

        if (mCurrentState == CURRENT_STATE_PAUSE) { // 暂停中的视频，触碰屏幕后恢复播放
            onVideoResume();
        }
    }

    @Override
    public void onNonLongPressMove(View v) {
        // Movement that is not a long press ends the gesture: unless locked the speed drops to 1x,
        // and the parent is allowed to intercept again so it can handle the movement.
        longPressing = false;
        hideTips();
        if (!speedLocked) {
            setPlaybackSpeedInternal(1.0f);
        }
        // 释放父容器拦截
        v.getParent().requestDisallowInterceptTouchEvent(false);
        LogUtils.i("XYShortVideoPlayer", "onNonLongPressMove: 非长按移动");
    }

    @Override
    public void onLongPressEnd(boolean wasLongPress) {
        longPressing = false;
        hideTips();
        // A released long press keeps 2x only when locked; otherwise it returns to 1x. A
        // non-long-press end leaves the speed unchanged.
        if (wasLongPress) {
            if (!speedLocked) {
                setPlaybackSpeedInternal(1.0f);
                LogUtils.i("XYShortVideoPlayer", "长按松手且未锁定，恢复1x");
            } else {
                // 已锁定：保持2x
                setPlaybackSpeedInternal(2.0f);
                LogUtils.i("XYShortVideoPlayer", "长按松手且已锁定，保持2x");
            }
        } else {
            LogUtils.i("XYShortVideoPlayer", "非长按手势结束（非点击，如父视图接管后触发的ACTION_UP）");
        }
    }

    @Override
    public void onLongPressSwipeUp() {
        // 屏蔽上滑锁定2x功能 - 上滑不做任何操作
        LogUtils.i("XYShortVideoPlayer", "onLongPressSwipeUp: 不执行锁定2x操作");
    }

    @Override
    public void requestParentIntercept(boolean disallow) {
        // Passes the helper's request on to this player's parent, letting it block or allow the
        // parent's touch interception.
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    // -------- GSY内部速度设置封装 --------
    private void setPlaybackSpeedInternal(float speed) {
        // Exact float comparison is reliable here because only the literals 1.0f and 2.0f are ever
        // passed.
        if (playbackSpeed != speed) {
            setSpeed(speed);
            playbackSpeed = speed;
            LogUtils.i("XYShortVideoPlayer", "Set playback speed to: " + speed);
        }
    }

    // -------- UI工具方法 --------
    public final void showTips(String tips) {
        tipsView.setText(tips);
        tipsView.setVisibility(VISIBLE);
        LogUtils.i("XYShortVideoPlayer", "显示提示: " + tips);
    }

    public final void hideTips() {
        tipsView.setVisibility(GONE);
        LogUtils.i("XYShortVideoPlayer", "隐藏提示");
    }

    public boolean isGestureEnabled() {
        // Read from config on every call, so init and onDetachedFromWindow each see the current
        // switch value.
        return AppConfigUtils.isShortVideoGestureEnabled();
    }

    /**
     * sarRatio 有效时按宽度和 SAR 比例计算显示高度
     */
    @Override
    public int getCurrentVideoHeight() {
        if (sarRatio > 0) {
            return (int) (getCurrentVideoWidth() * sarRatio);
        } else {
            return super.getCurrentVideoHeight();
        }
    }

    /**
     * sarRatio 无效时返回 0
     */
    @Override
    public int getVideoSarDen() {
        // With no correction both SAR parts report 0, so callers see no sample aspect ratio.
        if (sarRatio > 0) {
            return super.getVideoSarDen();
        } else {
            return 0;
        }
    }

    @Override
    public int getVideoSarNum() {
        if (sarRatio > 0) {
            return super.getVideoSarNum();
        } else {
            return 0;
        }
    }

    /**
     * 切换2x倍速锁定状态
     */
    @Override
    public void toggleSpeedLock() {
        // Locking does not change speed itself; the preceding swipe down already set 2x. Unlocking
        // drops to 1x at once.
        if (!speedLocked) {
            speedLocked = true;
            showTips("松手锁定 2 倍速");
            LogUtils.i("XYShortVideoPlayer", "已锁定2.0x倍速");
        } else {
            speedLocked = false;
            LogUtils.i("XYShortVideoPlayer", "已恢复1.0x倍速");
            setPlaybackSpeedInternal(1.0f);
            showTips("松手取消 2 倍速");
        }
    }
}
