package net.dravator.miniprogram.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What MiniProgramActivity opens: the page url, the bar title and the title-bar type.
 */
@Parcelize
class MPWebBean(
    private val url: String?,
    var title: String? = null,
    var type: Int = 4,
) : Parcelable {
    fun getUrl(): String = url ?: ""
}
