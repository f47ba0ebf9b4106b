/*
 * Draws one line of text that, when wider than the view, scrolls sideways in a loop by drawing a
 * hidden inner TextView at a shifting offset. The inner view copies the text, color and size set
 * here. It is measured at unbounded width in onMeasure and laid out at that full width in
 * onLayout. A Choreographer frame callback moves the offset and invalidates on each frame, and
 * onDraw or drawRtl wraps the offset and draws a second copy after the gap. When autoStart is set,
 * scrolling restarts on attach and after each layout of the inner view, and it stops on detach.
 */
package com.dravator.basic.core.widget.marquee

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withTranslation
import com.dravator.basic.core.R
import viewstyle.TextViewUtils

@Suppress("unused")
class Marquee3TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private lateinit var textView: TextView
    /**
     * Gap in pixels between the end of the text and the next copy. It comes from marquee_space and
     * defaults to 250.
     */
    private var spacing = 250
    /**
     * Horizontal shift in pixels: it goes negative for left-to-right layouts and positive for
     * right-to-left ones.
     */
    private var offset = 0f
    private var autoStart = true
    private val frameCallback by lazy { MarqueeFrameCallback(this) }
    private var refreshRate = 60
    /**
     * Pixels moved per frame at 60 Hz.
     */
    private var speed = 1f
    /**
     * Stops requestLayout from adding a second listener before the inner view's next layout.
     */
    private var layoutListenerPending = false

    init {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.Marquee3TextView)
            spacing = ta.getDimensionPixelSize(R.styleable.Marquee3TextView_marquee_space, 250)
            val speed = ta.getFloat(R.styleable.Marquee3TextView_marquee_speed, 0.5f)
            autoStart = ta.getBoolean(R.styleable.Marquee3TextView_marquee_start, true)
            // For example, a speed of 0.5 dp at density 2 gives 1 px per frame.
            this.speed = dpToPx(speed, context)
            ta.recycle()
        } else {
            speed = dpToPx(0.5f, context)
        }
        // initAttrs runs after the superclass constructor, so setters called during that
        // constructor find this field unset. That is why the setters check isInitialized.
        textView = TextView(context, attrs)
        textView.layoutParams = ViewGroup.LayoutParams(-2, -2)
        textView.maxLines = 1

        maxLines = 1
    }


    fun updateRefreshRate() {
        val rate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The !! throws if the context has no display.
            context.display!!.refreshRate
        } else {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.refreshRate
        }
        // Truncates the rate, so 59.94 Hz becomes 59.
        refreshRate = rate.toInt()
    }

    fun startScroll() {
        // measuredWidth comes from the last onMeasure. Before the first measure it is 0, so this
        // returns early.
        if (textView.measuredWidth <= width) {
            return
        }
        autoStart = true
        updateRefreshRate()
        // Removing before posting keeps repeated calls from queuing two callbacks, which would
        // double the speed.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun stopScroll() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    private fun resetOffset() {
        offset = 0f
        stopScroll()
    }

    private fun restart() {
        resetOffset()
        startScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) {
            restart()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScroll()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inner view gets its full text width, not this view's width. This layout is what
        // triggers the listener added in requestLayout.
        textView.layout(left, top, left + textView.measuredWidth, bottom)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // UNSPECIFIED lets the inner view measure the whole line without truncation.
        textView.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec)
    }

    /**
     * super.onDraw is not called, so only the inner view's text is painted.
     */
    override fun onDraw(canvas: Canvas) {
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            drawRtl(canvas)
            return
        }
        if (textView.measuredWidth <= width) {
            textView.draw(canvas)
        } else {
            // For example, with text width 500 and spacing 250, an offset of -751 becomes -1. That
            // is where the second copy was, so the loop shows no jump.
            if (offset < -textView.measuredWidth - spacing) {
                offset += (textView.measuredWidth + spacing)
            }
            canvas.withTranslation(x = offset) {
                textView.draw(this)
            }
            // Draw a second copy after the gap so the scroll loops seamlessly
            if (offset + textView.measuredWidth - width < 0) {
                canvas.withTranslation(x = textView.measuredWidth + offset + spacing) {
                    textView.draw(this)
                }
            }
        }
    }

    fun drawRtl(canvas: Canvas) {
        if (textView.measuredWidth <= width) {
            // Text that fits is right-aligned.
            canvas.withTranslation(x = (canvas.width - textView.measuredWidth).toFloat()) {
                textView.draw(this)
            }
        } else {
            // Mirrors the left-to-right wrap with a positive offset.
            if (offset > textView.measuredWidth + spacing) {
                offset -= (textView.measuredWidth + spacing)
            }
            // At offset 0 the text's right edge lines up with the canvas's right edge, and the
            // offset shifts it right.
            canvas.withTranslation(x = -(textView.measuredWidth - canvas.width) + offset) {
                textView.draw(this)
            }
            // The copy on the left is drawn once the text's left end has moved inside the view.
            if (offset - (textView.measuredWidth - width) > 0) {
                canvas.withTranslation(x = -textView.measuredWidth - spacing + offset - (textView.measuredWidth - canvas.width)) {
                    textView.draw(this)
                }
            }
        }
    }

    override fun requestLayout() {
        // After a text or style change, the listener resets the offset and restarts once the inner
        // view is next laid out, so scrolling starts again from the beginning.
        if (autoStart && !layoutListenerPending) {
            layoutListenerPending = true
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    layoutListenerPending = false
                    restart()
                    textView.removeOnLayoutChangeListener(this)
                }
            })
        }


        super.requestLayout()
    }

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        // Skips mirroring while the superclass constructor is still running.
        if (!::textView.isInitialized) return
        textView.text = text
        requestLayout()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        if (!::textView.isInitialized) return
        TextViewUtils.setTextColor(textView, color)
        requestLayout()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!::textView.isInitialized) return
        textView.setTextSize(unit, size)
        requestLayout()
    }

    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    // Moves the offset one step per frame, scaled so the speed is independent of the refresh rate
    private class MarqueeFrameCallback(private val view: Marquee3TextView) : Choreographer.FrameCallback {

        override fun doFrame(frameTimeNanos: Long) {
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // For example, at 120 Hz with speed 1 the step is 0.5 px per frame. That keeps 60
                // px per second, the same as at 60 Hz.
                view.offset += (60f / view.refreshRate) * view.speed
            } else {
                view.offset -= (60f / view.refreshRate) * view.speed
            }
            view.invalidate()
            // The callback reposts itself every frame until stopScroll removes it.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    companion object
}
