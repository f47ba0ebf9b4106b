/*
 * Extends ImageCarouselView with touch handling that decides whether the parent may intercept a
 * gesture, applied only when TouchPolicy reports both support and enablement. On each gesture it
 * tracks one active pointer. Once movement passes the system touch slop, it classifies the drag as
 * horizontal or vertical and sets the parent's permission to match. Apart from an invalid pointer
 * index, which returns false, each event then goes to the superclass.
 */
package com.dravator.basic.core.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import policy.TouchPolicy

import kotlin.math.abs

open class ControlTouchCarouselView : ImageCarouselView {

    private var horizontalDragging = false
    private var verticalDragging = false

    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * This is the system touch slop in pixels, scaled for the display; movement must exceed it
     * before a direction is chosen.
     */
    private val touchSlop: Float


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * This pointer's coordinates drive direction detection; the value stays -1 until the first
     * ACTION_DOWN.
     */
    private var activePointerId = -1
    private fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (TouchPolicy.isSupported(context) && TouchPolicy.isEnabled()) {
            // Disallow parent to intercept touch events until the drag direction is known.
            val pointerIndex: Int
            when (ev.actionMasked) {
                // A new gesture records its start point and clears both direction flags.
                MotionEvent.ACTION_DOWN -> {
                    //手指
                    activePointerId = ev.getPointerId(0)
                    lastX = ev.x
                    lastY = ev.y
                    startX = lastX
                    startY = lastY
                    horizontalDragging = false
                    verticalDragging = false
                    requestParentDisallowIntercept(true)
                }
                // A new finger becomes the active pointer, and detection restarts from its
                // position, while the direction flags keep their state.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    pointerIndex = ev.actionIndex
                    activePointerId = ev.getPointerId(pointerIndex)
                    if (pointerIndex < 0 || pointerIndex >= ev.pointerCount) {
                        return false
                    }
                    lastX = ev.getX(pointerIndex)
                    lastY = ev.getY(pointerIndex)
                    startX = lastX
                    startY = lastY
                }
                MotionEvent.ACTION_MOVE -> {
                    //判断是否滑动
                    pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex < 0 || pointerIndex >= ev.pointerCount) {
                        return false
                    }
                    val x = ev.getX(pointerIndex)
                    // Distances are measured from lastX and lastY, which change only when a
                    // direction is chosen. They are therefore measured from the start point or the
                    // slop-adjusted point, not from the previous event.
                    val xDiff = abs(x - lastX)
                    val y = ev.getY(pointerIndex)
                    val yDiff = abs(y - lastY)
                    // When a direction is chosen, its last coordinate is set to exactly one slop
                    // from the start, toward the drag. Example: with a slop of 16, a touch down at
                    // x=100, and a move to x=130, y=105, xDiff 30 beats both 16 and 5, so the drag
                    // is horizontal and lastX becomes 116. A later move that passes the slop more
                    // vertically can switch the drag to vertical, and the reverse also holds.
                    if (!horizontalDragging && xDiff > touchSlop && xDiff > yDiff) {
                        horizontalDragging = true
                        if (x - startX > 0) {
                            lastX = startX + touchSlop
                        } else {
                            lastX = startX - touchSlop
                        }
                        lastY = y
                        verticalDragging = false
                    } else if (!verticalDragging && yDiff > touchSlop && yDiff > xDiff) {
                        verticalDragging = true
                        lastX = x
                        if (y - startY > 0) {
                            lastY = startY + touchSlop
                        } else {
                            lastY = startY - touchSlop
                        }
                        horizontalDragging = false
                    }
                    if (horizontalDragging) {
                        // Horizontal drag: let the parent intercept.
                        requestParentDisallowIntercept(false)
                    } else if (verticalDragging) {
                        // Vertical drag: keep the parent from intercepting.
                        requestParentDisallowIntercept(true)
                    }
                }
                // If the active finger lifts, the other of the first two pointers becomes active
                // and detection restarts from its position.
                MotionEvent.ACTION_POINTER_UP -> {
                    pointerIndex = ev.actionIndex
                    if (ev.getPointerId(pointerIndex) == activePointerId) {
                        val newIndex = if (pointerIndex == 0) 1 else 0
                        activePointerId = ev.getPointerId(newIndex)
                        lastX = ev.getX(newIndex)
                        lastY = ev.getY(newIndex)
                        startX = lastX
                        startY = lastY
                    }
                }
                // At the end of the gesture the flags clear, and the parent may intercept again.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    horizontalDragging = false
                    verticalDragging = false
                    requestParentDisallowIntercept(false)
                }
                else -> {
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
