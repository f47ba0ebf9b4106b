/*
 * Sealed progress events for opening a mini program: metadata loaded, download start, download
 * percent, and ready URL.
 */
package com.dravator.basic.core.widget.web.miniprogram

sealed class MiniProgramState {

  data class BeanLoaded(val appBean: AppBean) : MiniProgramState()

  data class DownloadStart(val appBean: AppBean) : MiniProgramState()

  data class DownloadProgress(val percent: Double) : MiniProgramState()

  data class Ready(val url: String?) : MiniProgramState()

}
