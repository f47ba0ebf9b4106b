/*
 * Reports a tap as too fast when it comes less than a minimum interval (500 ms by default) after
 * the last accepted tap; rejected taps don't move that time forward.
 */
package com.dravator.basic.common.utils

/**
 * 防重复点击
 */
object FastClickGuard {
    private var lastClickTime = 0L

    fun isFastClick(): Boolean = isFastClickWithin(500L)

    fun isFastClickWithin(minIntervalMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastClickTime < minIntervalMillis) {
            true
        } else {
            lastClickTime = now
            false
        }
    }
}
