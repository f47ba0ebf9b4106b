package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPAppBean

/**
 * Steps of opening a mini program that MiniAppLoader reports to its caller.
 */
sealed class LaunchState

/** The app.json of the program is read. */
class BeanLoaded(val appBean: MPAppBean) : LaunchState()

/** The package download begins. */
class DownloadStart(val appBean: MPAppBean) : LaunchState()

/** Download progress in percent. */
class PageProgressState(val progress: Double) : LaunchState()

/** The page to load: the unzipped index file, or the given URL when there is no package; null: none. */
class LaunchSuccess(val url: String?) : LaunchState()
