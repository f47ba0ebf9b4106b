/*
 * Builds its whole view in code: a vertical LinearLayout with a small triangle ImageView above a
 * rounded TextView, both filled with the same tip colour. The popup is as wide as its parent and
 * as tall as its content. setArrowOffsetX moves only the arrow sideways, and setContent replaces
 * the text.
 */
package com.dravator.basic.me.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravator.basic.common.utils.DensityUtils
import razerdp.basepopup.BasePopupWindow

/**
 * A tip below its anchor: a dark rounded text box with an upward arrow at a screen x
 * (setArrowOffsetX), so the arrow points at the anchor.
 */
class PopupArrow(context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * One size drives both arrow dimensions: this full width and half of it as height.
     */
    private val arrowSize = DensityUtils.dp2px(context, 10f).toInt()
    private val arrowView = ImageView(context)
    private val contentView = TextView(context)

    init {
        val tipColor = Color.parseColor("#CC000000")
        val path = Path().apply {
            // The triangle is drawn in a 1x1 unit box, with its base along the bottom and its tip
            // at the top centre.
            moveTo(0f, 1f)
            lineTo(0.5f, 0f)
            lineTo(1f, 1f)
            close()
        }
        // PathShape with standard size 1x1 scales that unit path to whatever bounds the drawable
        // gets.
        arrowView.setImageDrawable(ShapeDrawable(PathShape(path, 1f, 1f)).apply {
            paint.color = tipColor
            paint.style = Paint.Style.FILL
            // 10dp wide and 5dp high, the same as the layout params given to arrowView below.
            intrinsicWidth = arrowSize
            intrinsicHeight = arrowSize / 2
        })
        val padding = DensityUtils.dp2px(context, 10f).toInt()
        contentView.setTextColor(Color.WHITE)
        contentView.textSize = 12f
        contentView.setPadding(padding, padding, padding, padding)
        contentView.background = GradientDrawable().apply {
            setColor(tipColor)
            // The radius is half the padding, about 5dp.
            cornerRadius = padding / 2f
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(arrowView, LinearLayout.LayoutParams(arrowSize, arrowSize / 2))
            addView(contentView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The text box sits at the end of the full-width row, with padding-sized margins
                // so it stays off both edges.
                gravity = Gravity.END
                marginStart = padding
                marginEnd = padding
            })
        }
        setContentView(root)
    }

    /** Puts the arrow's tip at this x on the screen. */
    fun setArrowOffsetX(x: Int) {
        // translationX moves the arrow's left edge, so half its width is subtracted to put the tip
        // on x; e.g. x = 200 with a 30px arrow gives 185.
        arrowView.translationX = (x - arrowSize / 2).toFloat()
    }

    fun setContent(text: CharSequence?) {
        contentView.text = text
    }
}
