/*
 * Adapts three lambdas to MiniProgramListener so loadApp callers can join CallbackRegistry.
 * onAppLoaded requires a non-null bean, and onUrl passes null through when download or unzip
 * fails.
 */
package com.dravator.basic.core.widget.web.miniprogram

import app.miniprogram.MiniProgramListener

/**
 * 小程序回调实现类，简化回调处理
 */
class MiniProgramCallback(
    private val startCallback: (AppBean) -> Unit,
    private val progressCallback: (Double) -> Unit,
    private val endCallback: (String?) -> Unit
) : MiniProgramListener {

    override fun onAppLoaded(appBean: AppBean?) {
        startCallback(appBean!!)
    }

    override fun onProgress(progress: Double) {
        progressCallback(progress)
    }

    override fun onUrl(url: String?) {
        endCallback(url)
    }
}
