/*
 * Drives an endless automatic scroll of a horizontal RecyclerView: it smooth-scrolls to position
 * 0, waits, then slowly scrolls to the last item, and starts over once the end is reached.
 * startCarousel, scrollToTop, scrollToEndIfIdle and smoothScrollToEnd hand off to each other
 * through delayed posts on the view. One shared scroll listener restarts the cycle at the end or
 * after a user drag, and one touch listener turns taps into the adapter's item click. The object
 * keeps a single scroller and one instance of each listener for every RecyclerView it drives, each
 * created on first use.
 */
package com.dravator.basic.core.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 无限轮播滚动工具类
 * 先回到顶部，再平滑滚动到列表末尾，到达末尾后重新开始
 * 用户拖拽时停止自动滚动，松手后恢复
 */
object CarouselSmoothOnceUtil {

    // ==================== 公开 API ====================

    /**
     * 开始无限轮播
     * @param recyclerView RecyclerView 实例
     *
     * 使用方式：
     * ```kotlin
     * CarouselSmoothOnceUtil.startCarousel(recyclerView)
     * ```
     */
    fun startCarousel(recyclerView: RecyclerView) {
        // The first scroll back to the top waits the default 1000 ms.
        recyclerView.postDelayedRunnable {
            scrollToTop(recyclerView)
        }
    }

    // ==================== 内部状态管理 ====================

    /** 共享的滚动器实例 */
    private var sharedScroller: InfiniteSmoothScroller? = null

    // ==================== 滚动发起逻辑 ====================

    /**
     * 延迟执行任务
     * @param delay 延迟毫秒数，默认为 1000ms
     * @param runnable 要执行的任务
     */
    fun RecyclerView.postDelayedRunnable(
        delay: Long = 1000,
        runnable: () -> Unit
    ) {
        postDelayed({ runnable.invoke() }, delay)
    }

    /**
     * 为指定的 RecyclerView 创建或获取滚动器实例
     * @param recyclerView RecyclerView 实例
     * @return InfiniteSmoothScroller 实例
     */
    private fun getOrCreateScroller(recyclerView: RecyclerView): InfiniteSmoothScroller {
        // The scroller is built with the context of whichever RecyclerView asks first and is
        // reused for all later calls.
        if (sharedScroller == null) {
            sharedScroller = InfiniteSmoothScroller(recyclerView.context)
        }
        return sharedScroller!!
    }

    /**
     * 滚动到顶部 - 第一个item滑入屏幕
     * @param recyclerView RecyclerView 实例
     */
    private fun scrollToTop(recyclerView: RecyclerView) {
        // After 1000 ms the end scroll is attempted; if the scroll to the top is still running,
        // scrollToEndIfIdle keeps re-posting until it finishes.
        recyclerView.smoothScrollToPosition(0)
        // 延迟后恢复滚动到末尾
        recyclerView.postDelayedRunnable {
            scrollToEndIfIdle(recyclerView)
        }
    }

    /**
     * 在空闲状态下发起滚动
     * @param recyclerView RecyclerView 实例
     */
    fun scrollToEndIfIdle(recyclerView: RecyclerView) {
        // Throws if no layout manager is set.
        val layoutManager = recyclerView.layoutManager!!

        // 如果当前有滚动动画进行中，不发起新的滚动
        if (layoutManager.isSmoothScrolling) {
            // 滚动动画结束后再尝试
            recyclerView.postDelayedRunnable {
                // Rechecks every 1000 ms for as long as a smooth scroll keeps running.
                scrollToEndIfIdle(recyclerView)
            }
            return
        }
        // Even when idle, the end scroll is posted with zero delay instead of running inline, so
        // it runs after the current message.
        recyclerView.postDelayedRunnable(0) {
            smoothScrollToEnd(recyclerView, layoutManager)
        }
    }

    /**
     * 平滑滚动到列表末尾 - 最后一个item滑入屏幕
     * @param recyclerView RecyclerView 实例
     * @param layoutManager LayoutManager 实例
     */
    private fun smoothScrollToEnd(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val scroller = getOrCreateScroller(recyclerView)
        // Example: 5 items give lastPosition 4; 0 or 1 items give -1 or 0 and return here, so a
        // list that short never scrolls and no listeners are attached.
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        val lastPosition = itemCount - 1
        if (lastPosition <= 0) return

        // 设置目标位置，并根据当前位置决定延迟时间
        scroller.targetPosition = lastPosition
        // Waits 1000 ms when the first visible item is 0, holding the start for a second, and
        // starts at once otherwise; the target and the drag state are checked again when the post
        // runs.
        recyclerView.postDelayedRunnable(
            if (findFirstVisiblePosition(layoutManager) == 0) 1000 else 0
        ) {
            // 开始平滑滚动
            if (scroller.targetPosition > 0 &&
                recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING
            ) {
                layoutManager.startSmoothScroll(scroller)
            }
        }

        // 附加监听器
        attachListeners(recyclerView)
    }

    // ==================== 监听器和回调 ====================

    /**
     * 附加滚动和触摸监听器
     * @param recyclerView RecyclerView 实例
     */
    private fun attachListeners(recyclerView: RecyclerView) {
        // Removing first keeps the shared listeners from being added twice to the same view when
        // every cycle reattaches them.
        detachListeners(recyclerView)

        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnItemTouchListener(touchListener)
    }

    /**
     * 移除滚动和触摸监听器
     * @param recyclerView RecyclerView 实例
     */
    private fun detachListeners(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnItemTouchListener(touchListener)
    }

    /**
     * 查找第一个可见item的位置
     * @param layoutManager LayoutManager 实例
     * @return 第一个可见item的位置
     */
    private fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        // Other layout managers return 0, which makes smoothScrollToEnd always wait 1000 ms for
        // them.
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val positions = IntArray(spanCount)
                layoutManager.findFirstCompletelyVisibleItemPositions(positions)
                // Only the first span's fully visible position is used; if no item in that span is
                // fully visible, RecyclerView reports -1 and the end scroll starts without delay.
                positions[0]
            }
            else -> 0
        }
    }

    /**
     * 用户滚动监听器
     */
    private class InfiniteScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Set when the user starts dragging and cleared at the next idle, to tell a user's stop
         * apart from the end of an automatic scroll.
         */
        private var wasDragged = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (wasDragged) {
                        // 用户拖拽结束后，延迟重新滚动到末尾
                        wasDragged = false
                        recyclerView.postDelayedRunnable {
                            scrollToEndIfIdle(recyclerView)
                        }
                    } else {
                        // 已到达末尾时，重新开始轮播
                        if (!recyclerView.canScrollHorizontally(1)) {
                            // An idle that does not follow a drag and finds no room to scroll
                            // right restarts the whole cycle, including the 1000 ms wait before
                            // the top scroll.
                            startCarousel(recyclerView)
                        }
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // 用户开始拖拽时，标记并阻止程序滚动
                    wasDragged = true
                    // The drag is marked before stopping, so the idle state that follows is
                    // treated as the end of a user drag.
                    recyclerView.stopSmoothScroll()
                }
            }
        }
    }

    /** 用户滚动监听器实例 */
    private val scrollListener: InfiniteScrollListener by lazy { InfiniteScrollListener() }

    /**
     * 停止平滑滚动
     */
    fun RecyclerView.stopSmoothScroll() {
        // Throws if the layout manager is null; stopScroll is called only while a smooth scroll is
        // running, so a plain drag is left alone.
        layoutManager!!.let {
            if (it.isSmoothScrolling) {
                stopScroll()
            }
        }
    }

    // ==================== 滚动器类 ====================

    /**
     * 无限轮播滚动器，固定滚动速度，不根据 item 数量调整
     */
    private class InfiniteSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            val MILLISECONDS_PER_INCH = 4000f
            // Speed is fixed per pixel, whatever the item count: at 440 dpi one pixel takes about
            // 9.09 ms, so a 1000 px distance takes about 9 s.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        /**
         * Overrides the base hook that notices the target view attaching, so that notice does
         * nothing here.
         */
        override fun onChildAttachedToWindow(child: View) {
        }
    }

    // ==================== 触摸监听器 ====================

    /**
     * 用户触摸监听器，单击 item 时触发适配器的点击回调
     */
    private class InfiniteTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        private var gestureDetector: GestureDetector? = null

        /**
         * Returns true only for a single tap on a child, which intercepts that gesture from the
         * RecyclerView.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val childView = rv.findChildViewUnder(e.x, e.y)

            // The detector is created on the first event with that view's context and reused
            // afterwards.
            if (gestureDetector == null) {
                gestureDetector = createGestureDetector(rv.context)
            }

            // Because of the short-circuit, the detector only sees events that land on a child; it
            // returns true on the up event of a single tap.
            if (childView != null && gestureDetector!!.onTouchEvent(e)) {
                // Only a BaseQuickAdapter with a click listener gets the callback, but the tap is
                // consumed either way.
                rv.getChildAdapterPosition(childView).also { position ->
                    (rv.adapter as? BaseQuickAdapter<*, *>)?.apply {
                        getOnItemClickListener()?.onItemClick(this, childView, position)
                    }
                }
                return true
            }

            return false
        }

        /**
         * 创建手势检测器
         * @param context 上下文
         * @return GestureDetector 实例
         */
        private fun createGestureDetector(context: Context): GestureDetector {
            return GestureDetector(context, SingleTapListener())
        }

        /**
         * 单击手势监听器，单击抬起时返回 true
         */
        private class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Returning true here is what makes the detector's onTouchEvent report the tap.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        }
    }

    /** 用户触摸监听器实例 */
    private val touchListener: InfiniteTouchListener by lazy { InfiniteTouchListener() }
}
