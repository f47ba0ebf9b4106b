/*
 * Carries a mini program's listing data: name, links, version, share details and display settings;
 * introduction, timestamp and isPreview can be changed after creation.
 */
package net.dravator.miniprogram.beans

data class MPAppBean(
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
    val shareUrl: String,
    val sharePoster: String,
    val showNav: Int,
    val bgColor: String,
    val capsuleStyle: Int,
    var isPreview: Boolean
)
