/*
 * A white vertical column centred in its space: the app name, a horizontal bar out of 100 and a
 * percent label that starts at 0%. The bar and label are public fields, so the owner can update
 * them as download progress arrives.
 */
package net.dravator.miniprogram

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import net.dravator.miniprogram.beans.MPAppBean

/**
 * Shown over the web view while a mini program's package downloads: its name, a bar and the
 * percentage.
 */
open class ProgressOverlay(context: Context, appName: String?) : LinearLayout(context) {

    /**
     * Same overlay made from a bean, using its app name.
     */
    constructor(context: Context, appBean: MPAppBean) : this(context, appBean.appName)

    var progressBar: ProgressBar? = null
    var percentText: TextView? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        // 24 dp converted by screen density, e.g. 72 px at density 3.
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply {
            text = appName
            gravity = Gravity.CENTER
        })
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // A maximum of 100 matches progress reported in percent.
            max = 100
        }
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        percentText = TextView(context).apply {
            text = "0%"
            gravity = Gravity.CENTER
        }
        addView(percentText)
    }
}
