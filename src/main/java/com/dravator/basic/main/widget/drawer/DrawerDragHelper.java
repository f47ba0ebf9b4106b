/*
 * Turns a container's touch stream into horizontal drawer drags and forwards the results to a
 * DrawerDragCallback. onInterceptTouchEvent records the ACTION_DOWN point in startX, startY and
 * lastX. It takes over a move only when the motion is mostly horizontal, goes past touch slop, is
 * not claimed by a scrollable child, and heads toward an enabled drawer. onTouchEvent then reuses
 * those coordinates to choose a side, report drag offsets and, on release, open or close the
 * drawer by distance or fling speed. isDragging, activeGravity, shouldOpen and the velocity
 * tracker last for one gesture and are reset on ACTION_UP or ACTION_CANCEL.
 */
package com.dravator.basic.main.widget.drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 基于触摸事件实现侧边栏 Drawer 的拖拽逻辑助手类
 */
public class DrawerDragHelper {

    /**
     * 拖拽相关的回调接口，用于通知 DrawerLayout 执行实际操作
     */
    public interface DrawerDragCallback {
        /**
         * 拖拽启动时被调用（仅触发一次）
         */
        void onDragStart();

        /**
         * 移动侧滑栏的回调
         * @param gravity 当前拖拽边（Gravity.LEFT 或 Gravity.RIGHT）
         * @param dx 拖拽偏移量（已减去触发阈值）
         */
        void moveDrawer(int gravity, float dx);

        /**
         * 打开侧滑栏
         * @param gravity 要打开的边
         */
        void openDrawer(int gravity);

        /**
         * 关闭侧滑栏
         * @param gravity 要关闭的边
         */
        void closeDrawer(int gravity);

        /**
         * 判断侧滑栏是否已打开
         * @param gravity 要判断的边
         * @return 打开返回 true
         */
        boolean isDrawerOpen(int gravity);

        /**
         * 判断侧滑栏是否启用
         * @param gravity 要判断的边
         * @return 启用返回 true
         */
        boolean isDrawerEnabled(int gravity);

        /**
         * 获取主内容区域容器
         * @return 主内容的 View
         */
        @NonNull
        View getDrawerMainContainer();
    }

    // 上下文和回调接口
    @NonNull public final Context context;
    @NonNull public final DrawerDragCallback callback;

    // 最小触发拖拽的水平滑动距离（像素）
    public final int minDragPx;
    // 滑动超过该阈值时决定是否打开侧边栏（像素）
    public final int openThresholdPx;
    // 快速滑动的速度阈值
    public final int flingVelocityPx;
    // 系统默认的轻微滑动阈值
    public final int touchSlop;

    // 当前激活的侧边栏，Gravity.LEFT/Gravity.RIGHT
    public int activeGravity = Gravity.NO_GRAVITY;
    // 当前是否正在拖拽中
    public boolean isDragging = false;
    // 是否应打开侧滑栏
    public boolean shouldOpen = false;

    // 初始触摸点坐标
    public float startX, startY;
    // 上一个触摸点的 x 坐标
    public float lastX;

    // 拖拽速度跟踪器
    @Nullable public VelocityTracker velocityTracker = null;

    public DrawerDragHelper(@NonNull Context context, @NonNull DrawerDragCallback callback) {
        this.context = context;
        this.callback = callback;
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = vc.getScaledTouchSlop();
        // At density 3, the 8 dp, 80 dp and 150 dp thresholds become 24 px, 240 px and 450 px per
        // second.
        this.minDragPx = dpToPx(8);
        this.openThresholdPx = dpToPx(80);
        this.flingVelocityPx = dpToPx(150);
    }

    /**
     * dp 转 像素
     */
    public final int dpToPx(int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 80 dp at density
        // 1.33 gives 106.4 + 0.5, which becomes 106.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断触摸事件是否能被子 View 消耗（如横向 RecyclerView、ViewPager）
     * 递归检查子Views
     */
    public final boolean canChildScroll(View v, boolean checkV, int dx, int x, int y) {
        // Children are checked from last to first, so views drawn on top are tested first. Only
        // visible children that contain the point are searched, recursively, with the point moved
        // into each child's coordinates. The root itself is never tested because it is called with
        // checkV false.
        if (v instanceof ViewGroup) {
            final ViewGroup g = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = g.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = g.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    // Adding the parent's scroll offset turns the touch point into content
                    // coordinates before comparing it with the child's bounds.
                    final int px = x + scrollX;
                    final int py = y + scrollY;
                    if (px >= child.getLeft() && px < child.getRight()
                            && py >= child.getTop() && py < child.getBottom()) {
                        if (canChildScroll(child, true, dx, px - child.getLeft(), py - child.getTop())) {
                            return true;
                        }
                    }
                }
            }
        }
        // 检查当前控件是否可以横向滚动
        return checkV && v.canScrollHorizontally(-dx);
    }

    /**
     * 根据滑动方向判断是否可拖拽侧滑栏
     */
    @SuppressLint("RtlHardcoded")
    public final boolean canDragInDirection(float dx) {
        // A rightward swipe (dx > 0) pulls the left drawer and a leftward one pulls the right
        // drawer. dx of 0 gives false.
        return (dx > 0 && callback.isDrawerEnabled(Gravity.LEFT))
                || (dx < 0 && callback.isDrawerEnabled(Gravity.RIGHT));
    }

    /**
     * 判断是否已有侧边栏打开
     */
    @SuppressLint("RtlHardcoded")
    public final boolean isAnyDrawerOpen() {
        return callback.isDrawerOpen(Gravity.LEFT) || callback.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * 判断是否拦截触摸事件，决定是否接管拖拽逻辑
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down is never intercepted, so children still get the gesture's start. The stored
                // points are the origin for both methods.
                startX = lastX = x;
                startY = y;
                return false;

            case MotionEvent.ACTION_MOVE:
                // The per-move delta from lastX is what the child-scroll check uses. The total
                // offset from the start decides interception. For example, with a 24 px slop, 30
                // px right and 10 px down is intercepted if the left drawer is enabled.
                float dx = x - lastX;
                //判断是否child可以消耗事件，如果可以，不拦截，留着给child处理
                if (canChildScroll(callback.getDrawerMainContainer(), false, (int) dx, (int) x, (int) y)) {
                    return false;
                }
                // lastX advances only on moves no child claims.
                lastX = x;
                dx = x - startX;
                float dy = y - startY;
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canDragInDirection(dx);
        }
        return false;
    }

    /**
     * 处理触摸事件，执行拖拽逻辑
     */
    @SuppressLint("RtlHardcoded")
    public boolean onTouchEvent(MotionEvent ev) {
        final float x = ev.getX();

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - startX;
                // No drag starts from the content while any drawer is already open.
                if (isAnyDrawerOpen() || !canDragInDirection(dx)) {
                    return false;
                }
                final float movement = Math.abs(dx);
                // Once dragging has begun, moves keep being handled even if the distance falls
                // back under minDragPx.
                if (movement > minDragPx || isDragging) {
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);

                    boolean wasStart = isDragging;
                    isDragging = true;
                    // Recomputed on every move, so the last distance before release decides the
                    // default outcome.
                    shouldOpen = movement > openThresholdPx;

                    if (activeGravity == Gravity.NO_GRAVITY) {
                        // 第一次滑动，决定左右拖拽
                        activeGravity = dx > 0 ? Gravity.LEFT : Gravity.RIGHT;
                    } else if ((activeGravity == Gravity.LEFT && dx < 0) || (activeGravity == Gravity.RIGHT && dx > 0)) {
                        //如果拖拽期间不是同方向移动（还原），放弃拖拽
                        startX = x;
                        return false;
                    }

                    // 通知 DrawerLayout 执行移动
                    callback.moveDrawer(activeGravity, movement - minDragPx);
                    // onDragStart fires once per gesture, after the first moveDrawer.
                    if (!wasStart) {
                        callback.onDragStart();
                    }
                }
                return isDragging;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    if (velocityTracker != null) {
                        // Velocity is in pixels per second. A fast rightward fling opens a left
                        // drawer and closes a right one, and a leftward fling does the reverse.
                        // Speeds within ±flingVelocityPx leave the distance-based choice. For
                        // example, with 450 px/s, vx 600 on the left drawer opens it and vx -600
                        // closes it.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vx = velocityTracker.getXVelocity();
                        final boolean isLeft = activeGravity == Gravity.LEFT;
                        //快速滑动生效
                        if (vx > flingVelocityPx) {
                            shouldOpen = isLeft;
                        } else if (vx < -flingVelocityPx) {
                            shouldOpen = !isLeft;
                        }
                    }
                    if (shouldOpen) {
                        callback.openDrawer(activeGravity);
                    } else {
                        callback.closeDrawer(activeGravity);
                    }
                }
                // Runs on every up or cancel, even without a drag, so the next gesture starts
                // clean.
                isDragging = false;
                activeGravity = Gravity.NO_GRAVITY;
                shouldOpen = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }
        // Other actions, such as down, return true, so later events of the gesture keep arriving
        // here.
        return true;
    }

}
