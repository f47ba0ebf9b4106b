package com.dravator.module_uar.bean.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a page reports to the statistics: the content it shows and where it was opened from.
 */
@Parcelize
class PageInfoBean @JvmOverloads constructor(
    var title: String? = null,
    var id: String? = null,
    var contentId: String? = null,
    var contentType: Int = 0,
    var dataType: Int = 0,
    var channelId: String? = null,
    var channelName: String? = null,
    var columnId: String? = null,
    var siteId: String? = null,
    var mediaId: String? = null,
    var url: String? = null,
    var baseUrl: String? = null,
    var serverUrl: String? = null,
    var coverImage: String? = null,
    var publishTime: String? = null,
    var createTime: String? = null,
    var source: String? = null,
    var pageId: String? = null,
    var pageName: String? = null,
    var pageTitle: String? = null,
    var pageType: Int = 0,
    var pageUrl: String? = null,
    var duration: Long = 0,
    var status: Int = 0,
) : Parcelable
