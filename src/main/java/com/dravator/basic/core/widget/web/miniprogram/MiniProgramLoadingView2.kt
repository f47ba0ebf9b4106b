package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import java.util.Locale
import net.dravator.miniprogram.ProgressOverlay

/**
 * Shown over the web view while a mini program's package downloads: its name, a bar and the
 * percentage.
 */
class MiniProgramLoadingView2(context: Context, appBean: AppBean) : ProgressOverlay(context, appBean.appName) {

    /** [percent] from 0 to 100, shown as a whole number. */
    fun updateProgress(percent: Double) {
        progressBar?.progress = percent.toInt()
        percentText?.text = String.format(Locale.US, "%d%%", percent.toInt())
    }
}
