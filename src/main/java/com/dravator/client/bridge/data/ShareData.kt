package com.dravator.client.bridge.data

import com.google.gson.annotations.JsonAdapter
import net.dravator.miniprogram.ShareTypeAdapter
import net.dravator.miniprogram.ShareTypes

/**
 * What a web page or mini program asks to share; platform null opens the share board.
 */
class ShareData(
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var imgUrl: String? = null,
    @JsonAdapter(ShareTypeAdapter::class)
    var platform: ShareTypes? = null,
)
