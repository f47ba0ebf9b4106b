/*
 * Carries one mini program's naming, version, sharing and display settings; only introduction,
 * timestamp and isPreview can be reassigned after construction.
 */
package com.dravator.basic.core.widget.web.miniprogram

import androidx.annotation.Keep

/**
 * Shields the class and its members from shrinker removal or renaming.
 */
@Keep
data class AppBean(
    val appName: String,
    val appUrl: String,
    var introduction: String?,
    val code: String,
    val icon: String,
    val miniAppId: String,
    val miniVersionId: String,
    var timestamp: Long,
    val version: String,
    val versionSerNo: Int,
    val zipUrl: String,
    val shareInfo: String,
    val shareUrl:String,
    val sharePoster:String,
    val showNav:Int, //显示导航
    val bgColor:String,
    val capsuleStyle:Int,
    var isPreview: Boolean,

)
