package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shown over the web view while a mini program's package downloads: its name, a bar and the
 * percentage.
 */
class MiniProgramLoadingView2(context: Context, appBean: AppBean) : LinearLayout(context) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val percentText = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply {
            text = appBean.appName
            gravity = Gravity.CENTER
        })
        progressBar.max = 100
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        percentText.gravity = Gravity.CENTER
        addView(percentText)
        updateProgress(0.0)
    }

    /** [percent] from 0 to 100. */
    fun updateProgress(percent: Double) {
        progressBar.progress = percent.toInt()
        percentText.text = String.format("%.0f%%", percent)
    }
}
