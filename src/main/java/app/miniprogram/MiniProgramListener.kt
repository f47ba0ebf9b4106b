/*
 * Callback interface through which a loaded AppBean, a progress percentage and a URL are reported.
 */
package app.miniprogram

import com.dravator.basic.core.widget.web.miniprogram.AppBean

interface MiniProgramListener {

    fun onAppLoaded(appBean: AppBean?)
    fun onProgress(percent: Double)
    fun onUrl(url: String?)
}
