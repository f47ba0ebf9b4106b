/*
 * Turns touch streams into Begin, Scale and End zoom events, either from a pinch or from a
 * one-finger drag anchored at a double-tap point or at the point where the stylus button is held.
 * onTouchEvent gives each event to a platform GestureDetector and derives a focus and span from
 * the pointers. It then moves the span baseline, and getScaleFactor compares the current span with
 * that baseline. The listener's Boolean replies decide whether a gesture starts and whether the
 * baseline advances.
 */
package app.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.annotation.UiThread
import numeric.NumericRounding
import kotlin.math.abs
import kotlin.math.hypot

/**
 * 缩放手势检测器
 */
class ScaleDetector @SuppressLint("ExecutorRegistration") constructor(
    private val context: Context,
    @get:Px @param:Px private val spanSlop: Int,
    @get:Px @param:Px private val minSpan: Int,
    private val listener: OnScaleListener
) {
    /** 缩放回调接口 */
    fun interface OnScaleListener {
        /**
         * Begin's reply sets inProgress, so false retries Begin on later events. Scale's reply
         * decides whether the current span becomes the new baseline. End's reply is ignored.
         */
        @UiThread
        fun onScaleEvent(zoomEvent: ScaleEvent): Boolean
    }

    /** 缩放事件基类 */
    sealed class ScaleEvent(
        @IntRange(from = 0) val eventTime: Long,
        @IntRange(from = 0) @Px val focusX: Int,
        @IntRange(from = 0) @Px val focusY: Int
    ) {
        class Begin(
            @IntRange(from = 0) eventTime: Long,
            @IntRange(from = 0) @Px focusX: Int,
            @IntRange(from = 0) @Px focusY: Int
        ) : ScaleEvent(eventTime, focusX, focusY)

        class End(
            @IntRange(from = 0) eventTime: Long,
            @IntRange(from = 0) @Px focusX: Int,
            @IntRange(from = 0) @Px focusY: Int,
            @FloatRange(from = 0.0, fromInclusive = false) val incrementalScaleFactor: Float
        ) : ScaleEvent(eventTime, focusX, focusY)

        class Scale(
            @IntRange(from = 0) eventTime: Long,
            @IntRange(from = 0) @Px focusX: Int,
            @IntRange(from = 0) @Px focusY: Int,
            @FloatRange(from = 0.0, fromInclusive = false) val incrementalScaleFactor: Float
        ) : ScaleEvent(eventTime, focusX, focusY)
    }

    private var inProgress = false
    private var eventTime = 0L
    private var previousEventTime = 0L

    /**
     * Spans of the latest event; the previous* fields are the baseline the factor is measured
     * against.
     */
    private var currentSpan = 0f
    private var currentSpanX = 0f
    private var currentSpanY = 0f

    private var previousSpan = 0f
    private var previousSpanX = 0f
    private var previousSpanY = 0f

    /**
     * Span at the last pointer change. Starting from rest needs the span to move more than
     * spanSlop from it.
     */
    private var initialSpan = 0f
    /**
     * Anchor for one-finger zoom; while tracking it replaces the pointer average as focus.
     */
    private var initialFocusX = 0f
    private var initialFocusY = 0f

    @Px
    private var focusX = 0
    @Px private var focusY = 0

    private var useGestureDetector = true
    private var quickScaleEnabled = true

    private var state = STATE_IDLE
    private lateinit var gestureDetector: GestureDetector

    // true 表示当前触点位于锚点上方
    private var isVertical = false

    /**
     * On a double tap, the second tap's position becomes the anchor, so a drag that follows it
     * zooms.
     */
    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                initialFocusX = e.x
                initialFocusY = e.y
                state = STATE_DOUBLE_TAP
                return true
            }
        })
    }

    @SuppressLint("ExecutorRegistration")
    constructor(context: Context, listener: OnScaleListener) : this(
        context = context,
        spanSlop = ViewConfiguration.get(context).scaledTouchSlop * 2,
        minSpan = 0,
        listener = listener
    )

    /**
     * While tracking, the factor is half the relative span change, and moving down always zooms
     * in. Below the anchor, prev 100 and cur 120 give |1-1.2|*0.5 = 0.1, so 1.1; above it the same
     * spans give 0.9. A baseline within spanSlop of the anchor gives 1. For a pinch the factor is
     * the plain ratio, so 300/200 gives 1.5.
     */
    fun getScaleFactor(): Float {
        return if (isTracking()) {
            // 手势方向判断
            val scaleUp = if (isVertical) {
                currentSpan < previousSpan
            } else {
                currentSpan > previousSpan
            }

            val scaleFactor = abs(1 - (currentSpan / previousSpan)) * 0.5f

            if (previousSpan <= spanSlop) {
                1.0f
            } else {
                if (scaleUp) 1f + scaleFactor else 1f - scaleFactor
            }
        } else {
            if (previousSpan > 0f) currentSpan / previousSpan else 1.0f
        }
    }

    /** 是否正在跟踪手势 */
    fun isTracking(): Boolean = state != STATE_IDLE

    @UiThread
    fun onTouchEvent(event: MotionEvent): Boolean {
        eventTime = event.eventTime
        val action = event.actionMasked

        if (useGestureDetector) {
            gestureDetector.onTouchEvent(event)
        }

        val pointerCount = event.pointerCount
        val isMouseStylus = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0

        // Quick scale ends as soon as the stylus button is released; double-tap zoom lasts until
        // UP or CANCEL.
        val streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL ||
                (state == STATE_QUICK_SCALE && !isMouseStylus)

        // A DOWN or a finished stream closes any running gesture with End. A finished stream also
        // clears tracking and stops here.
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            if (inProgress) {
                listener.onScaleEvent(ScaleEvent.End(eventTime, focusX, focusY, getScaleFactor()))
                inProgress = false
                initialSpan = 0f
                state = STATE_IDLE
            } else if (isTracking() && streamComplete) {
                inProgress = false
                initialSpan = 0f
                state = STATE_IDLE
            }
            if (streamComplete) return true
        }

        // 触控笔按键按下时启动快速缩放
        if (!inProgress &&
            quickScaleEnabled &&
            !isTracking() &&
            !streamComplete &&
            isMouseStylus
        ) {
            initialFocusX = event.x
            initialFocusY = event.y
            state = STATE_QUICK_SCALE
            initialSpan = 0f
        }

        // Pointer changes reset the baseline below, so adding or lifting a finger never shows as a
        // jump in scale.
        val configChange = action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN ||
                streamComplete

        val pointerUp = action == MotionEvent.ACTION_POINTER_UP
        // On POINTER_UP the lifting pointer is still in the event, so it is skipped and the
        // divisor is one less. That divisor stays at least 1.
        val skipIndex = if (pointerUp) event.actionIndex else -1

        // 初始化焦点和跨度
        val focusX: Float
        val focusY: Float
        val devSpanX: Float
        val devSpanY: Float

        // The local focusX and focusY shadow the fields. While tracking they are the fixed anchor;
        // otherwise they are the mean pointer position.
        if (isTracking()) {
            focusX = initialFocusX
            focusY = initialFocusY
            isVertical = event.y < focusY
        } else {
            var sumX = 0f
            var sumY = 0f
            val count = if (pointerUp) pointerCount - 1 else pointerCount
            for (i in 0 until pointerCount) {
                if (skipIndex == i) continue
                sumX += event.getX(i)
                sumY += event.getY(i)
            }
            focusX = sumX / count
            focusY = sumY / count
        }

        var devSpanXTemp = 0f
        var devSpanYTemp = 0f
        val count = if (pointerUp) pointerCount - 1 else pointerCount
        for (i in 0 until pointerCount) {
            if (skipIndex == i) continue
            devSpanXTemp += abs(event.getX(i) - focusX)
            devSpanYTemp += abs(event.getY(i) - focusY)
        }
        // This is twice the mean distance from focus. Pointers at x=100 and x=300 give focus 200
        // and (100+100)/2*2 = 200, which is their separation.
        devSpanX = devSpanXTemp / count * 2
        devSpanY = devSpanYTemp / count * 2

        // 计算当前跨度
        val spanValue = if (isTracking()) devSpanY else hypot(devSpanX, devSpanY)

        // The span is the pinch diagonal, or while tracking twice the finger's vertical distance
        // from the anchor. wasInProgress lets a pinch ended here restart on the same event.
        val wasInProgress = inProgress
        this.focusX = with(NumericRounding) { focusX.roundFloatToInt() }
        this.focusY = with(NumericRounding) { focusY.roundFloatToInt() }

        // The pinch ends when its span falls below minSpan or the pointers change. With
        // wasInProgress set, Begin can then fire again straight away.
        if (!isTracking() && inProgress && (spanValue < minSpan || configChange)) {
            listener.onScaleEvent(ScaleEvent.End(eventTime, this.focusX, this.focusY, getScaleFactor()))
            inProgress = false
            initialSpan = spanValue
        }

        // Equal current and previous spans make the first factor after a change exactly 1.
        if (configChange) {
            currentSpanX = devSpanX
            previousSpanX = devSpanX
            currentSpanY = devSpanY
            previousSpanY = devSpanY
            currentSpan = spanValue
            previousSpan = spanValue
            initialSpan = spanValue
        }

        val spanThreshold = if (isTracking()) spanSlop else minSpan

        if (!inProgress &&
            spanValue >= spanThreshold &&
            (wasInProgress || abs(spanValue - initialSpan) > spanSlop)
        ) {
            // Unless resuming, Begin also needs the span to move more than spanSlop from
            // initialSpan.
            currentSpanX = devSpanX
            previousSpanX = devSpanX
            currentSpanY = devSpanY
            previousSpanY = devSpanY
            currentSpan = spanValue
            previousSpan = spanValue
            previousEventTime = eventTime

            inProgress = listener.onScaleEvent(ScaleEvent.Begin(eventTime, this.focusX, this.focusY))
        }

        if (action == MotionEvent.ACTION_MOVE) {
            currentSpanX = devSpanX
            currentSpanY = devSpanY
            currentSpan = spanValue

            var updatePrev = true
            if (inProgress) {
                updatePrev = listener.onScaleEvent(ScaleEvent.Scale(eventTime, this.focusX, this.focusY, getScaleFactor()))
            }

            // If the listener declines, the baseline stays, so the next factor is measured from
            // the last accepted span.
            if (updatePrev) {
                previousSpanX = currentSpanX
                previousSpanY = currentSpanY
                previousSpan = currentSpan
                previousEventTime = eventTime
            }
        }

        return true
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_DOUBLE_TAP = 1
        private const val STATE_QUICK_SCALE = 2
    }
}
