/*
 * Scrolls a horizontal RecyclerView forward a few pixels each frame and jumps back to position 0
 * once it can scroll no further. The rolling map holds at most one task per list, and the task
 * reposts itself until stopRoll removes it.
 */
package com.dravator.basic.core.utils

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 横向列表匀速滚动工具类
 * 每帧向前滚动一点，到达末尾后回到开头继续；stopRoll 停止
 */
object CarouselSmoothUtil {

    /** 每帧滚动的 dp */
    private const val STEP_DP = 0.6f

    /** 帧间隔（毫秒） */
    private const val FRAME_MILLIS = 16L

    /** 正在滚动的列表及其任务 */
    private val rolling = WeakHashMap<RecyclerView, Runnable>()

    /**
     * 开始滚动，已在滚动的列表先停止再开始
     */
    fun startRoll(recyclerView: RecyclerView) {
        stopRoll(recyclerView)
        // At least 1 px per frame: density 2 gives 1.2 and density 3 gives 1.8, both truncated to
        // 1.
        val step = maxOf(1, (STEP_DP * recyclerView.resources.displayMetrics.density).toInt())
        // The task keeps no strong reference to the list; once the list is collected, run returns
        // without reposting.
        val ref = WeakReference(recyclerView)
        val task = object : Runnable {
            override fun run() {
                val view = ref.get() ?: return
                if (view.canScrollHorizontally(1)) {
                    view.scrollBy(step, 0)
                } else {
                    view.scrollToPosition(0)
                }
                view.postDelayed(this, FRAME_MILLIS)
            }
        }
        rolling[recyclerView] = task
        recyclerView.postDelayed(task, FRAME_MILLIS)
    }

    /**
     * 停止滚动
     */
    fun stopRoll(recyclerView: RecyclerView) {
        rolling.remove(recyclerView)?.let { recyclerView.removeCallbacks(it) }
    }
}
